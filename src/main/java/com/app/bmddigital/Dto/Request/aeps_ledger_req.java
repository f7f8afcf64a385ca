/*
 * Defines no members, so an instance is an object with no state.
 */
package com.app.bmddigital.Dto.Request;

public class aeps_ledger_req {
}
