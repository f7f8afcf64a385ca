/*
 * Declares a type with no fields or methods; an instance holds nothing to read.
 */
package com.app.bmddigital.Dto.Response;

public class bc_regInstant_res {
}
