/*
 * Declares a class with no fields or methods, so instances are empty.
 */
package com.app.bmddigital.Dto.Request;

public class pin_forgot_dto {
}
