/*
 * Nothing inside the braces: it carries no request data.
 */
package com.app.bmddigital.Dto.Request;

public class get_Verif_otp_req {
}
