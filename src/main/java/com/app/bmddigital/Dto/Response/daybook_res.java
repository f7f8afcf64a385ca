/*
 * Declares a type with no fields or methods; instances carry no data at all.
 */
package com.app.bmddigital.Dto.Response;

public class daybook_res {
}
