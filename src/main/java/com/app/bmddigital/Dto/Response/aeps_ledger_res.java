/*
 * Declares a class with no members, so instances are empty.
 */
package com.app.bmddigital.Dto.Response;

public class aeps_ledger_res {
}
