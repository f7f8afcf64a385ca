/*
 * Declares a response type with no members, so it holds no data.
 */
package com.app.bmddigital.Dto.Response;

public class getpayoutres_dto {
}
