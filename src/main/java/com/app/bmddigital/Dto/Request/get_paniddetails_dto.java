/*
 * No fields or methods are declared, so it holds no state.
 */
package com.app.bmddigital.Dto.Request;

public class get_paniddetails_dto {
}
