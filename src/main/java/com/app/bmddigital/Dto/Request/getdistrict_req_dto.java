package com.app.bmddigital.Dto.Request;

/**
 * No members are declared; the class body is empty.
 */
public class getdistrict_req_dto {
}
