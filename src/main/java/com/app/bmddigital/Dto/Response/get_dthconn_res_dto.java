package com.app.bmddigital.Dto.Response;

/** The DTH connection answer has the same MOBILEAPPLICATION as the other payments. */
public class get_dthconn_res_dto extends getmobilerechargeres_dto {
}
