/*
 * Declares a type with no fields or methods; instances carry no values.
 */
package com.app.bmddigital.Dto.Response;

public class get_mobile_verify_res {
}
