/*
 * Declares a member-less class whose instances hold no data at all.
 */
package com.app.bmddigital.Dto.Request;

public class validate_aadharotp_req {
}
