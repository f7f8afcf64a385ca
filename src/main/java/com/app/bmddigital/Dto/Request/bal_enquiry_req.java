/*
 * Holds nothing: the class body is empty, so no data is carried.
 */
package com.app.bmddigital.Dto.Request;

public class bal_enquiry_req {
}
