package com.app.bmddigital.Dto.Request;

/**
 * No members are declared, so an instance carries nothing.
 */
public class panCard_req {
}
