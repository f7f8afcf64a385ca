/*
 * Declares a type with no fields or methods; an instance holds nothing.
 */
package com.app.bmddigital.Dto.Response;

public class get_planid_res {
}
