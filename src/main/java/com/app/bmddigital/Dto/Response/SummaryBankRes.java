/*
 * An empty class with no members to read or set.
 */
package com.app.bmddigital.Dto.Response;

public class SummaryBankRes {
}
