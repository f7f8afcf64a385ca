/*
 * An empty class with no fields, constructors or methods to populate.
 */
package com.app.bmddigital.Dto.Request;

public class payout_dto {
}
