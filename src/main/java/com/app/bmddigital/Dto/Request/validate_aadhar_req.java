/*
 * An empty class with no members, so its instances carry no data.
 */
package com.app.bmddigital.Dto.Request;

public class validate_aadhar_req {
}
