/*
 * Declares a type with no fields or methods; instances hold no data.
 */
package com.app.bmddigital.Dto.Response;

public class getdisputelistres_dto {
}
