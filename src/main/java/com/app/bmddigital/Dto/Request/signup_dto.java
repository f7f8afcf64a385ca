/*
 * A class with no members, so its instances carry no state.
 */
package com.app.bmddigital.Dto.Request;

public class signup_dto {
}
