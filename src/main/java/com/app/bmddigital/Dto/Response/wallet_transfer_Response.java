/*
 * Declares an empty wallet transfer reply type that holds no data.
 */
package com.app.bmddigital.Dto.Response;

public class wallet_transfer_Response {
}
