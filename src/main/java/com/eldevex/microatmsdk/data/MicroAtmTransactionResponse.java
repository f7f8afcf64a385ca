package com.eldevex.microatmsdk.data;

/**
 * Held in SessionData; nothing reads or writes its contents yet.
 */
public class MicroAtmTransactionResponse {
}
