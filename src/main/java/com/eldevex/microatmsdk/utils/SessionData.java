/*
 * Holds the micro-ATM flow's shared state as public static fields that any class can read or
 * overwrite. There is no locking and no reset, so a value stays until it is replaced or the
 * process ends. BluetoothDeviceScanner, for one, writes status and statusMessage before telling
 * its activity that the reader is ready.
 */
package com.eldevex.microatmsdk.utils;

import com.eldevex.microatmsdk.data.CardDetails;
import com.eldevex.microatmsdk.data.EmvAidParamsRespModel;
import com.eldevex.microatmsdk.data.GetKekResponseModel;
import com.eldevex.microatmsdk.data.KeysResponseModel;
import com.eldevex.microatmsdk.data.MerchantMasterData;
import com.eldevex.microatmsdk.data.MerchantPermissionData;
import com.eldevex.microatmsdk.data.MicroAtmTransactionResponse;
import com.eldevex.microatmsdk.data.PosTxnResponse;
import com.eldevex.microatmsdk.data.TransactionInfoHistory;
import com.eldevex.microatmsdk.data.TxnLimitsRespModel;

import java.util.ArrayList;

public class SessionData {
    public static String authToken;
    public static String status;
    public static String statusMessage;
    public static String errorMessage;
    public static String responseText;
    public static EmvAidParamsRespModel emvAidParamsResponse;
    public static MerchantMasterData merchantMasterData;
    public static ArrayList<TransactionInfoHistory> transactionHistory;
    public static b7.a_2 lastResult;
    public static GetKekResponseModel getKekResponse;
    public static KeysResponseModel keysResponse;
    public static MicroAtmTransactionResponse microAtmTransactionResponse;
    public static String transactionId;
    public static CardDetails cardDetails;
    public static PosTxnResponse posTxnResponse;
    public static String rrn;
    public static MerchantPermissionData merchantPermissionData;
    /**
     * Both counters start at 0 until some code assigns them.
     */
    public static int retryCount;
    public static int maxRetries;
    public static TxnLimitsRespModel txnLimits;
}
