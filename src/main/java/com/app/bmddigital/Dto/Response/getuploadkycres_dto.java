/*
 * Declares an empty reply type; an instance carries no fields or data.
 */
package com.app.bmddigital.Dto.Response;

public class getuploadkycres_dto {
}
