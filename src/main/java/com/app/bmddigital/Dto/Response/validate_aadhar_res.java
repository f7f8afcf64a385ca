/*
 * Declares an empty reply type; it carries no fields or methods.
 */
package com.app.bmddigital.Dto.Response;

public class validate_aadhar_res {
}
