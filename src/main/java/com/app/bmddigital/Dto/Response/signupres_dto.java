/*
 * Declares an empty signup reply type that holds no data.
 */
package com.app.bmddigital.Dto.Response;

public class signupres_dto {
}
