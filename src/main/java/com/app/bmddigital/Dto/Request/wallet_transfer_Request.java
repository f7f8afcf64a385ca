/*
 * An empty class with no fields, constructors or methods.
 */
package com.app.bmddigital.Dto.Request;

public class wallet_transfer_Request {
}
