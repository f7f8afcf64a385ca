/*
 * Declares the Retrofit HTTP endpoints that the app calls on its back end, covering recharge and
 * bill payment, dmt transfers, aeps and matm, payment-gateway tokens, wallet and fund operations,
 * shopping, account and profile changes, and slab-margin administration. Retrofit builds the
 * implementation from the annotations, and each method returns an unexecuted Call that the caller
 * must run with execute or enqueue, once per Call object. Most methods take a header map plus a
 * request object that the client's converter writes as the request body. Relative paths resolve
 * against the client's base URL, paths with a leading slash resolve from the host root, and
 * methods with an @Url argument take their target from the caller. The interface keeps no state,
 * so any sequence such as requesting an OTP before verifying it is kept by the calling code.
 */
package app.api;

import com.app.bmddigital.Dto.Request.AepsBalReq;
import com.app.bmddigital.Dto.Request.AepsNR_BalReq;
import com.app.bmddigital.Dto.Request.BankListReq;
import com.app.bmddigital.Dto.Request.GetAddCartReq;
import com.app.bmddigital.Dto.Request.GetAddressReq;
import com.app.bmddigital.Dto.Request.GetCartReq;
import com.app.bmddigital.Dto.Request.GetCertificateReq;
import com.app.bmddigital.Dto.Request.GetProductDetail_Req;
import com.app.bmddigital.Dto.Request.GetProductReq;
import com.app.bmddigital.Dto.Request.GetQuantityReq;
import com.app.bmddigital.Dto.Request.OtpRequest;
import com.app.bmddigital.Dto.Request.PayementReq2;
import com.app.bmddigital.Dto.Request.RefundPayment_dto;
import com.app.bmddigital.Dto.Request.RefundPaymentotp_dto;
import com.app.bmddigital.Dto.Request.UserOnboardingReq;
import com.app.bmddigital.Dto.Request.VerifyOtpReq;
import com.app.bmddigital.Dto.Request.addbeneficiary_dto;
import com.app.bmddigital.Dto.Request.aeps_ledger_req;
import com.app.bmddigital.Dto.Request.aeps_transaction_req;
import com.app.bmddigital.Dto.Request.aepsbc_req_dto;
import com.app.bmddigital.Dto.Request.affiliate_req;
import com.app.bmddigital.Dto.Request.bal_enquiry_req;
import com.app.bmddigital.Dto.Request.bank_req;
import com.app.bmddigital.Dto.Request.bc_otp_dto;
import com.app.bmddigital.Dto.Request.bc_register_instant;
import com.app.bmddigital.Dto.Request.bill_fetch_req;
import com.app.bmddigital.Dto.Request.bill_payment_req;
import com.app.bmddigital.Dto.Request.cash_withdraw_req;
import com.app.bmddigital.Dto.Request.ccavenue_request;
import com.app.bmddigital.Dto.Request.daybook_req;
import com.app.bmddigital.Dto.Request.delete_benef_dto;
import com.app.bmddigital.Dto.Request.downloadreceipt_dto;
import com.app.bmddigital.Dto.Request.electricity_billPay_req;
import com.app.bmddigital.Dto.Request.fastag_billPay_req;
import com.app.bmddigital.Dto.Request.gas_billPay_req;
import com.app.bmddigital.Dto.Request.getBillPayment_req_dto;
import com.app.bmddigital.Dto.Request.getStates_req_dto;
import com.app.bmddigital.Dto.Request.get_Verif_otp_req;
import com.app.bmddigital.Dto.Request.get_dmtslabmarginlist_dto;
import com.app.bmddigital.Dto.Request.get_dthconn_dto;
import com.app.bmddigital.Dto.Request.get_dthplan_dto;
import com.app.bmddigital.Dto.Request.get_infodth_dto;
import com.app.bmddigital.Dto.Request.get_mobileVerif_otp_req;
import com.app.bmddigital.Dto.Request.get_offer_dto;
import com.app.bmddigital.Dto.Request.get_opreq;
import com.app.bmddigital.Dto.Request.get_paniddetails_dto;
import com.app.bmddigital.Dto.Request.get_payoutSlabmarginlist_dto;
import com.app.bmddigital.Dto.Request.get_plan_dto;
import com.app.bmddigital.Dto.Request.get_profitreport_dto;
import com.app.bmddigital.Dto.Request.get_refreshdto;
import com.app.bmddigital.Dto.Request.get_utype_dto;
import com.app.bmddigital.Dto.Request.getadddispute_dto;
import com.app.bmddigital.Dto.Request.getaddreq_dto;
import com.app.bmddigital.Dto.Request.getaddslab_dto;
import com.app.bmddigital.Dto.Request.getadduser_dto;
import com.app.bmddigital.Dto.Request.getbal_dto;
import com.app.bmddigital.Dto.Request.getbanklist_dto;
import com.app.bmddigital.Dto.Request.getchildledgerrep_dto;
import com.app.bmddigital.Dto.Request.getchildlist_dto;
import com.app.bmddigital.Dto.Request.getchildrecrep_dto;
import com.app.bmddigital.Dto.Request.getdeletebank_dto;
import com.app.bmddigital.Dto.Request.getdenommarginlist_dto;
import com.app.bmddigital.Dto.Request.getdisputelist_dto;
import com.app.bmddigital.Dto.Request.getdistrict_req_dto;
import com.app.bmddigital.Dto.Request.getforgetpass_dto;
import com.app.bmddigital.Dto.Request.getforgetpassotp_dto;
import com.app.bmddigital.Dto.Request.getfundrcvhistory_dto;
import com.app.bmddigital.Dto.Request.getfundtransfer_dto;
import com.app.bmddigital.Dto.Request.getfundtransferhistory_dto;
import com.app.bmddigital.Dto.Request.getledgerrep_dto;
import com.app.bmddigital.Dto.Request.getmarginrate_dto;
import com.app.bmddigital.Dto.Request.getmobilerecharge_dto;
import com.app.bmddigital.Dto.Request.getmoboperator_dto;
import com.app.bmddigital.Dto.Request.getnotification_dto;
import com.app.bmddigital.Dto.Request.getpaymentreq_dto;
import com.app.bmddigital.Dto.Request.getprofiledet_dto;
import com.app.bmddigital.Dto.Request.getrcvpaymentreq_dto;
import com.app.bmddigital.Dto.Request.getrechargereport_dto;
import com.app.bmddigital.Dto.Request.getslablist_dto;
import com.app.bmddigital.Dto.Request.getslabmarginlist_dto;
import com.app.bmddigital.Dto.Request.getupdate_denom_slabmargin_dto;
import com.app.bmddigital.Dto.Request.getupdatebank_dto;
import com.app.bmddigital.Dto.Request.getupdatechildprofile_dto;
import com.app.bmddigital.Dto.Request.getupdatemob_dto;
import com.app.bmddigital.Dto.Request.getupdatemobotp_dto;
import com.app.bmddigital.Dto.Request.getupdatepass_dto;
import com.app.bmddigital.Dto.Request.getupdateprofile_dto;
import com.app.bmddigital.Dto.Request.getupdateshopdto;
import com.app.bmddigital.Dto.Request.getupdateslab_dto;
import com.app.bmddigital.Dto.Request.getupdateslabmarginPayout_dto;
import com.app.bmddigital.Dto.Request.getupdateslabmargin_dto;
import com.app.bmddigital.Dto.Request.getupdateslabmargindmt_dto;
import com.app.bmddigital.Dto.Request.getupdateslabstatus_dto;
import com.app.bmddigital.Dto.Request.getupdateuserstatus_dto;
import com.app.bmddigital.Dto.Request.getupitoken_dto;
import com.app.bmddigital.Dto.Request.getuploadkyc_dto;
import com.app.bmddigital.Dto.Request.getuserpassword_dto;
import com.app.bmddigital.Dto.Request.ifsc_req;
import com.app.bmddigital.Dto.Request.insurance_billPay_req;
import com.app.bmddigital.Dto.Request.loan_billPay_req;
import com.app.bmddigital.Dto.Request.login_dto;
import com.app.bmddigital.Dto.Request.loginotp_dto;
import com.app.bmddigital.Dto.Request.order_detailreq_dto;
import com.app.bmddigital.Dto.Request.panActivation_req;
import com.app.bmddigital.Dto.Request.panCard_req;
import com.app.bmddigital.Dto.Request.payForId_dto;
import com.app.bmddigital.Dto.Request.paymenttransfer_dto;
import com.app.bmddigital.Dto.Request.payout_AccountDetails_req_dto;
import com.app.bmddigital.Dto.Request.payout_dto;
import com.app.bmddigital.Dto.Request.performer_request;
import com.app.bmddigital.Dto.Request.pg_request;
import com.app.bmddigital.Dto.Request.pin_forgot_dto;
import com.app.bmddigital.Dto.Request.pin_otp_dto;
import com.app.bmddigital.Dto.Request.placeorder_req_dto;
import com.app.bmddigital.Dto.Request.postpaid_billPay_req;
import com.app.bmddigital.Dto.Request.postpaidbill_fetch_req;
import com.app.bmddigital.Dto.Request.product_req_dto;
import com.app.bmddigital.Dto.Request.remitterDetails_dto;
import com.app.bmddigital.Dto.Request.remitter_otp_dto;
import com.app.bmddigital.Dto.Request.remittter_reg_dto;
import com.app.bmddigital.Dto.Request.signup_dto;
import com.app.bmddigital.Dto.Request.status_req;
import com.app.bmddigital.Dto.Request.status_req_cw;
import com.app.bmddigital.Dto.Request.submit_utr_req_dto;
import com.app.bmddigital.Dto.Request.summary_pre_req;
import com.app.bmddigital.Dto.Request.summary_req;
import com.app.bmddigital.Dto.Request.transactionhistory_dto;
import com.app.bmddigital.Dto.Request.updateLimit_dto;
import com.app.bmddigital.Dto.Request.updateStatus_req_dto;
import com.app.bmddigital.Dto.Request.upi_payout_dto;
import com.app.bmddigital.Dto.Request.validate_aadhar_req;
import com.app.bmddigital.Dto.Request.validate_aadharotp_req;
import com.app.bmddigital.Dto.Request.verifybeneficiary_dto;
import com.app.bmddigital.Dto.Request.wallet_transfer_Request;
import com.app.bmddigital.Dto.Response.AePSNR_Response;
import com.app.bmddigital.Dto.Response.AepsResponse;
import com.app.bmddigital.Dto.Response.AepsbcResDto;
import com.app.bmddigital.Dto.Response.BankListRes;
import com.app.bmddigital.Dto.Response.GetAddCartRes;
import com.app.bmddigital.Dto.Response.GetAddressRes;
import com.app.bmddigital.Dto.Response.GetCartRes;
import com.app.bmddigital.Dto.Response.GetCertificateRes;
import com.app.bmddigital.Dto.Response.GetOrderRes;
import com.app.bmddigital.Dto.Response.GetOrderdetailRes;
import com.app.bmddigital.Dto.Response.GetPinDetailRes;
import com.app.bmddigital.Dto.Response.GetProductDetailRes;
import com.app.bmddigital.Dto.Response.GetProductRes;
import com.app.bmddigital.Dto.Response.Getbanklistres;
import com.app.bmddigital.Dto.Response.OtpResponse;
import com.app.bmddigital.Dto.Response.SendFingerReq;
import com.app.bmddigital.Dto.Response.SummaryBankRes;
import com.app.bmddigital.Dto.Response.SummaryPreRes;
import com.app.bmddigital.Dto.Response.TokenResponse;
import com.app.bmddigital.Dto.Response.UserOnboardingRes;
import com.app.bmddigital.Dto.Response.account_payout_res;
import com.app.bmddigital.Dto.Response.add_benefres_dto;
import com.app.bmddigital.Dto.Response.adlist_res;
import com.app.bmddigital.Dto.Response.aeps_ledger_res;
import com.app.bmddigital.Dto.Response.aeps_transaction_res;
import com.app.bmddigital.Dto.Response.affiliate_res_dto;
import com.app.bmddigital.Dto.Response.balenquiryRes;
import com.app.bmddigital.Dto.Response.bank_res;
import com.app.bmddigital.Dto.Response.bc_otp_res;
import com.app.bmddigital.Dto.Response.bc_regInstant_res;
import com.app.bmddigital.Dto.Response.billPayment_res;
import com.app.bmddigital.Dto.Response.ccavenue_res;
import com.app.bmddigital.Dto.Response.daybook_res;
import com.app.bmddigital.Dto.Response.delete_benefres_dto;
import com.app.bmddigital.Dto.Response.dthinfo_res;
import com.app.bmddigital.Dto.Response.getStates_res_dto;
import com.app.bmddigital.Dto.Response.get_billFetch_res;
import com.app.bmddigital.Dto.Response.get_denomupdateslabmarginres_dto;
import com.app.bmddigital.Dto.Response.get_dmtslabmarginlistres_dto;
import com.app.bmddigital.Dto.Response.get_dthconn_res_dto;
import com.app.bmddigital.Dto.Response.get_dthplan_res_dto;
import com.app.bmddigital.Dto.Response.get_mobile_verify_res;
import com.app.bmddigital.Dto.Response.get_otp_verify_res;
import com.app.bmddigital.Dto.Response.get_payout_marginlistres_dto;
import com.app.bmddigital.Dto.Response.get_plan_res_dto;
import com.app.bmddigital.Dto.Response.get_planid_res;
import com.app.bmddigital.Dto.Response.get_profitreportres_dto;
import com.app.bmddigital.Dto.Response.get_refresh_res;
import com.app.bmddigital.Dto.Response.get_utype_res_dto;
import com.app.bmddigital.Dto.Response.getadddisputeres_dto;
import com.app.bmddigital.Dto.Response.getaddreqres_dto;
import com.app.bmddigital.Dto.Response.getaddslabres_dto;
import com.app.bmddigital.Dto.Response.getadduserres_dto;
import com.app.bmddigital.Dto.Response.getbaldemo_dto;
import com.app.bmddigital.Dto.Response.getbalres_dto;
import com.app.bmddigital.Dto.Response.getchildledgerrepres_dto;
import com.app.bmddigital.Dto.Response.getchildlistres_dto;
import com.app.bmddigital.Dto.Response.getchildrecrepres_dto;
import com.app.bmddigital.Dto.Response.getdenommarginlistres_dto;
import com.app.bmddigital.Dto.Response.getdisputelistres_dto;
import com.app.bmddigital.Dto.Response.getdistrict_res_dto;
import com.app.bmddigital.Dto.Response.getforgetpassotpres_dto;
import com.app.bmddigital.Dto.Response.getforgetpassres_dto;
import com.app.bmddigital.Dto.Response.getforgetpin_res;
import com.app.bmddigital.Dto.Response.getforgetpin_res_dto;
import com.app.bmddigital.Dto.Response.getfundrcvhistoryres_dto;
import com.app.bmddigital.Dto.Response.getfundtransferhistoryres_dto;
import com.app.bmddigital.Dto.Response.getfundtransferres_dto;
import com.app.bmddigital.Dto.Response.getledgerrepres_dto;
import com.app.bmddigital.Dto.Response.getmarginrateres_dto;
import com.app.bmddigital.Dto.Response.getmobilerechargeres_dto;
import com.app.bmddigital.Dto.Response.getmoboperatorres_dto;
import com.app.bmddigital.Dto.Response.getnotificationres_dto;
import com.app.bmddigital.Dto.Response.getpaymentreqres_dto;
import com.app.bmddigital.Dto.Response.getpayoutres_dto;
import com.app.bmddigital.Dto.Response.getprofiledetres_dto;
import com.app.bmddigital.Dto.Response.getrcvpaymentreqres_dto;
import com.app.bmddigital.Dto.Response.getrechargereportres_dto;
import com.app.bmddigital.Dto.Response.getslablistres_dto;
import com.app.bmddigital.Dto.Response.getslabmarginlistres_dto;
import com.app.bmddigital.Dto.Response.getupdateLimitres_dto;
import com.app.bmddigital.Dto.Response.getupdatebankres_dto;
import com.app.bmddigital.Dto.Response.getupdatechildprofileres_dto;
import com.app.bmddigital.Dto.Response.getupdatemobotpres_dto;
import com.app.bmddigital.Dto.Response.getupdatemobres_dto;
import com.app.bmddigital.Dto.Response.getupdatepassres_dto;
import com.app.bmddigital.Dto.Response.getupdateprofileres_dto;
import com.app.bmddigital.Dto.Response.getupdateshopres_dto;
import com.app.bmddigital.Dto.Response.getupdateslabmarginres_dto;
import com.app.bmddigital.Dto.Response.getupdateslabmarginres_payout_dto;
import com.app.bmddigital.Dto.Response.getupdateslabmarginresdmt_dto;
import com.app.bmddigital.Dto.Response.getupdateslabres_dto;
import com.app.bmddigital.Dto.Response.getupdateslabstatusres_dto;
import com.app.bmddigital.Dto.Response.getupdateuserstatusres_dto;
import com.app.bmddigital.Dto.Response.getuploadkycres_dto;
import com.app.bmddigital.Dto.Response.getuserpasswordres_dto;
import com.app.bmddigital.Dto.Response.ifsc_res;
import com.app.bmddigital.Dto.Response.loginres_dto;
import com.app.bmddigital.Dto.Response.offer_res;
import com.app.bmddigital.Dto.Response.panres_dto;
import com.app.bmddigital.Dto.Response.payForIdres_dto;
import com.app.bmddigital.Dto.Response.paymnet_transferres_dto;
import com.app.bmddigital.Dto.Response.performer_res;
import com.app.bmddigital.Dto.Response.pg_res;
import com.app.bmddigital.Dto.Response.productlist_res;
import com.app.bmddigital.Dto.Response.refundotp_res_dto;
import com.app.bmddigital.Dto.Response.remitterOtpres_dto;
import com.app.bmddigital.Dto.Response.remitter_detailsres_dto;
import com.app.bmddigital.Dto.Response.remitter_regres_dto;
import com.app.bmddigital.Dto.Response.signupres_dto;
import com.app.bmddigital.Dto.Response.statecity_dto;
import com.app.bmddigital.Dto.Response.statusRes;
import com.app.bmddigital.Dto.Response.submit_utr_res_dto;
import com.app.bmddigital.Dto.Response.transaction_historyres_dto;
import com.app.bmddigital.Dto.Response.updatestatus_res_dto;
import com.app.bmddigital.Dto.Response.upi_payout_res;
import com.app.bmddigital.Dto.Response.upires_dto;
import com.app.bmddigital.Dto.Response.upitokenres_dto;
import com.app.bmddigital.Dto.Response.validate_aadhar_res;
import com.app.bmddigital.Dto.Response.validate_aadharotp_res;
import com.app.bmddigital.Dto.Response.verify_benefres_dto;
import com.app.bmddigital.Dto.Response.wallet_transfer_Response;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit.create returns a proxy for this interface, and by default it parses each method's
 * annotations lazily. A malformed annotation on one method therefore throws the first time that
 * method is called, not when the client is built, unless eager validation is switched on.
 */
public interface ApiService {


    @POST("connection/DTHConnection")
    Call<get_dthconn_res_dto> dth_conn(@HeaderMap Map<String, String> options, @Body get_dthconn_dto get_dthconn);

    /**
     * The converter serializes the get_offer_dto body. offer_res is decoded into Response.body()
     * only for a 2xx status. On any other status body() is null and the server payload is found
     * only in errorBody().
     */
    @POST("other/GetRoffer")
    Call<offer_res> get_offer(@HeaderMap Map<String, String> options, @Body get_offer_dto get_offer_dto);

    /**
     * dthplan and get_plan below use separate request and response types. Changing get_dthplan_dto
     * or get_dthplan_res_dto affects only this path and leaves other/GetPlan alone.
     */
    @POST("other/DthPlan")
    Call<get_dthplan_res_dto> dthplan(@HeaderMap Map<String, String> options, @Body get_dthplan_dto get_dthplan_dto);

    @POST("other/GetPlan")
    Call<get_plan_res_dto> get_plan(@HeaderMap Map<String, String> options, @Body get_plan_dto get_plan_dto);

    /**
     * The path sits under billpayment, but the result is decoded into get_planid_res. That type is
     * not used by any other method here, so changing it affects only this call.
     */
    @POST("billpayment/PanIdDetail")
    Call<get_planid_res> get_paniddetails(@HeaderMap Map<String, String> options, @Body get_paniddetails_dto get_paniddetails_dto);

    @POST("other/DthCustomerInfo")
    Call<dthinfo_res> get_dthinfo(@HeaderMap Map<String, String> options, @Body get_infodth_dto get_infodth_dto);

    /**
     * Uses the same header-map and body pattern as the other lookups under the other/ prefix. The
     * result type get_refresh_res is used only here.
     */
    @POST("other/DthRefresh")
    Call<get_refresh_res> refreshDth(@HeaderMap Map<String, String> options, @Body get_refreshdto get_refreshdto);

    /**
     * The three beneficiary calls each have their own request and response pair. Adding, deleting
     * and verifying can be changed independently without affecting the other two.
     */
    @POST("dmt/BeneficiaryRegistration")
    Call<add_benefres_dto> add_beneficiary(@HeaderMap Map<String, String> options, @Body addbeneficiary_dto addbeneficiary_dto);

    @POST("dmt/DeleteBeneficiary")
    Call<delete_benefres_dto> deleteBeneficiary(@HeaderMap Map<String, String> options, @Body delete_benef_dto delete_benef_dto);

    @POST("dmt/VerifyBeneficiary")
    Call<verify_benefres_dto> verifyBeneficiary(@HeaderMap Map<String, String> options, @Body verifybeneficiary_dto verifybeneficiary_dto);

    /**
     * This uses the same transactionhistory_dto request and transaction_historyres_dto response as
     * fetchTransactionHistory further down. Changing either class changes both the money-transfer
     * history and the general history call.
     */
    @POST("dmt/DmtTransactionHistory")
    Call<transaction_historyres_dto> transaction_historydmt(@HeaderMap Map<String, String> options, @Body transactionhistory_dto transactionhistory_dto);

    /**
     * This call shares getfundrcvhistory_dto and getfundrcvhistoryres_dto with getfundrcvhistory
     * at FundReceiveHistory. A field change in either type shifts both the dmt history and the
     * general history.
     */
    @POST("dmt/DmtFundReceiveHistory")
    Call<getfundrcvhistoryres_dto> getdmtfundrcvhistory(@HeaderMap Map<String, String> options, @Body getfundrcvhistory_dto getfundrcvhistory_dto);

    /**
     * This call shares its request and response types with getfundtransferhistory at
     * FundTransferHistory. Editing either type changes both calls.
     */
    @POST("dmt/DmtFundTransferHistory")
    Call<getfundtransferhistoryres_dto> getdmtfundtransferhistory(@HeaderMap Map<String, String> options, @Body getfundtransferhistory_dto getfundtransferhistory_dto);

    /**
     * Loan repayment decodes into getmobilerechargeres_dto, the same result type used by mobile
     * recharge and by every bill-pay call below. That one class must keep fitting all of those
     * responses.
     */
    @POST("billpayment/LoanRepayment")
    Call<getmobilerechargeres_dto> loan(@HeaderMap Map<String, String> options, @Body loan_billPay_req loan_billPay_req);

    /**
     * Insurance and loan-repayment bill fetches share bill_fetch_req and get_billFetch_res with
     * the gas, fastag, landline and generic fetches. Only the path tells them apart.
     */
    @POST("billpayment/InsuranceBillFetch")
    Call<get_billFetch_res> fetchInsuranceBill(@HeaderMap Map<String, String> options, @Body bill_fetch_req bill_fetch_req);

    @POST("billpayment/LoanRepaymentBillFetch")
    Call<get_billFetch_res> fetchLoanRepaymentBill(@HeaderMap Map<String, String> options, @Body bill_fetch_req bill_fetch_req);

    /**
     * The insurance payment has its own request type, insurance_billPay_req, but reuses the shared
     * recharge result type.
     */
    @POST("billpayment/Insurance")
    Call<getmobilerechargeres_dto> insurance(@HeaderMap Map<String, String> options, @Body insurance_billPay_req insurance_billPay_req);

    /**
     * electricity_billPay_req is also the body for landline at LandlineBillPay. Adding a field to
     * it sends that field on both paths.
     */
    @POST("billpayment/ElectricityBillPay")
    Call<getmobilerechargeres_dto> electricity_billpay(@HeaderMap Map<String, String> options, @Body electricity_billPay_req electricity_billPay_req);

    /**
     * The gas fetch and the gas payment follow the same fetch-then-pay pairing as the other
     * utilities. The fetch result type is shared and the payment request type is gas-specific.
     */
    @POST("billpayment/GasBillFetch")
    Call<get_billFetch_res> get_gasbillfetch(@HeaderMap Map<String, String> options, @Body bill_fetch_req bill_fetch_req);

    @POST("billpayment/GasBillPay")
    Call<getmobilerechargeres_dto> gas(@HeaderMap Map<String, String> options, @Body gas_billPay_req gas_billPay_req);


    /**
     * This is the generic bill fetch. It takes the same bill_fetch_req as the utility-specific
     * fetches and posts it to billpayment/BillFetch.
     */
    @POST("billpayment/BillFetch")
    Call<get_billFetch_res> get_bill(@HeaderMap Map<String, String> options, @Body bill_fetch_req bill_fetch_req);

    /**
     * The bill-payment operator list has its own request and response types. It does not share
     * them with the mobile operator list at GetMobileRechargeOperator.
     */
    @POST("billpayment/GetBillPaymentOperator")
    Call<billPayment_res> getbillpayment_operator(@HeaderMap Map<String, String> options, @Body getBillPayment_req_dto getbillPayment_req_dto);

    /**
     * The landline fetch uses the shared fetch types. The matching payment below reuses the
     * electricity request class instead of a landline class.
     */
    @POST("billpayment/LandlineBillFetch")
    Call<get_billFetch_res> get_landline(@HeaderMap Map<String, String> options, @Body bill_fetch_req bill_fetch_req);

    /**
     * Any change to electricity_billPay_req also changes what this landline payment sends.
     */
    @POST("billpayment/LandlineBillPay")
    Call<getmobilerechargeres_dto> landline(@HeaderMap Map<String, String> options, @Body electricity_billPay_req electricity_billPay_req);

    /**
     * The postpaid fetch is the one fetch here that does not take bill_fetch_req; it uses
     * postpaidbill_fetch_req. It still decodes into the shared get_billFetch_res.
     */
    @POST("billpayment/PostpaidBillFetch")
    Call<get_billFetch_res> fetchPostpaidBill(@HeaderMap Map<String, String> options, @Body postpaidbill_fetch_req postpaidbill_fetch_req);

    @POST("billpayment/PostpaidBillPay")
    Call<getmobilerechargeres_dto> payPostpaidBill(@HeaderMap Map<String, String> options, @Body postpaid_billPay_req postpaid_billPay_req);

    /**
     * PAN activation returns panres_dto. The coupon purchase on the next path returns the shared
     * recharge result instead.
     */
    @POST("billpayment/PanActivation")
    Call<panres_dto> get_panactivation(@HeaderMap Map<String, String> options, @Body panActivation_req panActivation_req);

    @POST("billpayment/PancardCoupon")
    Call<getmobilerechargeres_dto> pancard(@HeaderMap Map<String, String> options, @Body panCard_req panCard_req);

    /**
     * Fastag has a fetch and a pay call, like gas. The pay call uses fastag_billPay_req.
     */
    @POST("billpayment/FastagBillFetch")
    Call<get_billFetch_res> get_fastagbillfetch(@HeaderMap Map<String, String> options, @Body bill_fetch_req bill_fetch_req);

    @POST("billpayment/FastagPay")
    Call<getmobilerechargeres_dto> fastag(@HeaderMap Map<String, String> options, @Body fastag_billPay_req fastag_billPay_req);

    /**
     * The generic bill payment pairs with get_bill above. It sends bill_payment_req and decodes
     * into the shared recharge result type.
     */
    @POST("billpayment/BillPayment")
    Call<getmobilerechargeres_dto> billPayment(@HeaderMap Map<String, String> options, @Body bill_payment_req bill_payment_req);

    /**
     * Adding a bank account and deleting one both decode into getupdatebankres_dto. The delete
     * call uses a separate request type, getdeletebank_dto.
     */
    @POST("AddBankAccount")
    Call<getupdatebankres_dto> addbank(@HeaderMap Map<String, String> options, @Body getupdatebank_dto getupdatebank_dto);

    @POST("AddBankAccount/deleteAccount")
    Call<getupdatebankres_dto> delete_bankaccount(@HeaderMap Map<String, String> options, @Body getdeletebank_dto getdeletebank_dto);

    /**
     * The dispute, fund-request, slab and user creation calls each post their own request type to
     * a top-level path under the base URL.
     */
    @POST("AddDispute")
    Call<getadddisputeres_dto> addDispute(@HeaderMap Map<String, String> options, @Body getadddispute_dto getadddispute_dto);

    @POST("AddFundRequest")
    Call<getaddreqres_dto> addfundreq(@HeaderMap Map<String, String> options, @Body getaddreq_dto getaddreq_dto);

    @POST("AddSlab")
    Call<getaddslabres_dto> addslab(@HeaderMap Map<String, String> options, @Body getaddslab_dto getaddslab_dto);

    @POST("AddUser")
    Call<getadduserres_dto> adduser(@HeaderMap Map<String, String> options, @Body getadduser_dto getadduser_dto);

    /**
     * This is a GET with no parameters, so it sends no per-call headers and no body.
     */
    @GET("AdList")
    Call<adlist_res> ad_list();

    @POST
    Call<loginres_dto> login(@Url String url, @Body login_dto login_dto);

    /**
     * Same rules as login: the caller supplies the URL, and no per-call headers are sent.
     */
    @POST
    Call<loginres_dto> loginotp(@Url String url, @Body loginotp_dto loginotp_dto);

    @POST
    Call<upires_dto> postToUrl(@HeaderMap Map<String, String> options, @Url String url);

    /**
     * A leading slash resolves from the host root. With a base URL whose path is /a/b/, this call
     * posts to /mobile/pg/RazorpayPgTokenRequest, while the relative pg/UpiGatewayTokenRequest
     * below posts to /a/b/pg/UpiGatewayTokenRequest.
     */
    @POST("/mobile/pg/RazorpayPgTokenRequest")
    Call<pg_res> requestRazorpayToken(@HeaderMap Map<String, String> options, @Body pg_request pg_request);

    /**
     * Absolute path, like requestRazorpayToken: any path in the base URL is ignored.
     */
    @POST("/mobile/pg/CcavenueToken")
    Call<ccavenue_res> requestCcavenueToken(@HeaderMap Map<String, String> options, @Body ccavenue_request ccavenue_request);

    /**
     * The header parameter is declared as HashMap rather than Map, so callers must pass a HashMap.
     * Retrofit treats the entries exactly as it does for a Map.
     */
    @POST("pg/UpiGatewayTokenRequest")
    Call<TokenResponse> requestUpiGatewayToken(@HeaderMap HashMap<String, String> options, @Body PayementReq2 upi_gateway_request);

    /**
     * The bank list and IFSC lookups are two independent dmt calls, each with its own request and
     * response type.
     */
    @POST("dmt/GetDmtBank")
    Call<bank_res> get_bank(@HeaderMap Map<String, String> options, @Body bank_req bank_req);

    @POST("dmt/GetIfscCode")
    Call<ifsc_res> get_ifsc(@HeaderMap Map<String, String> options, @Body ifsc_req ifsc_req);

    /**
     * Neither OTP call at VerifyMobileOtp and GetMobileOtp takes a header map, so the request body
     * is all they send. They are separate from sendOtp and verifyOtp further down, which do take
     * headers and share OtpResponse.
     */
    @POST("VerifyMobileOtp")
    Call<get_otp_verify_res> verify_mobile_otp(@Body get_Verif_otp_req mobverif);

    @POST("GetMobileOtp")
    Call<get_mobile_verify_res> send_otp(@Body get_mobileVerif_otp_req mobverif);

    /**
     * Sender registration and its OTP request at GetSenderRegisterOtp use different response
     * types. The two calls are not linked here, so the caller carries any value returned by one
     * into the other.
     */
    @POST("dmt/SenderRegister")
    Call<remitter_regres_dto> remitter_reg(@HeaderMap Map<String, String> options, @Body remittter_reg_dto remittter_reg_dto);

    /**
     * Both refund calls decode into refundotp_res_dto, so one response class serves both the
     * refund request and its verifyOtp step.
     */
    @POST("dmt/RefundPayment")
    Call<refundotp_res_dto> refundPayment(@HeaderMap Map<String, String> options, @Body RefundPayment_dto refundPayment_dto);

    @POST("dmt/RefundPayment/verifyOtp")
    Call<refundotp_res_dto> verifyRefundOtp(@HeaderMap Map<String, String> options, @Body RefundPaymentotp_dto refundPaymentotp_dto);

    @POST("dmt/GetSenderRegisterOtp")
    Call<remitterOtpres_dto> remitter_otp(@HeaderMap Map<String, String> options, @Body remitter_otp_dto remitter_otp_dto);

    /**
     * The sender lookup returns remitter_detailsres_dto. Its request type, remitterDetails_dto, is
     * used only on this path.
     */
    @POST("dmt/GetSenderInfo")
    Call<remitter_detailsres_dto> getsender_info(@HeaderMap Map<String, String> options, @Body remitterDetails_dto remitterDetails_dto);

    /**
     * The transfer request and response types here are not used by any other method.
     */
    @POST("dmt/PaymentTransfer")
    Call<paymnet_transferres_dto> paymentTransfer(@HeaderMap Map<String, String> options, @Body paymenttransfer_dto paymenttransfer_dto);

    /**
     * The child recharge and child ledger reports use separate types from the user's own
     * RechargeReport and LadgerReport calls.
     */
    @POST("ChildRechargeReport")
    Call<getchildrecrepres_dto> getChildRechargeReport(@HeaderMap Map<String, String> options, @Body getchildrecrep_dto getchildrecrep_dto);

    /**
     * The receipt download decodes into GetCertificateRes, the same type returned by
     * getcertificate at DownloadCertificate. A change to that class affects both downloads.
     */
    @POST("dmt/DmtTransactionHistory/downloadreceipt")
    Call<GetCertificateRes> downloadReceipt(@HeaderMap Map<String, String> options, @Body downloadreceipt_dto downloadreceipt_dto);


    @POST("ChildLadgerReport")
    Call<getchildledgerrepres_dto> getChildLedgerReport(@HeaderMap Map<String, String> options, @Body getchildledgerrep_dto getchildledgerrep_dto);

    /**
     * The child list, the child profile update and the day book each post a dedicated request type
     * under the base URL.
     */
    @POST("ChildList")
    Call<getchildlistres_dto> get_childlist(@HeaderMap Map<String, String> options, @Body getchildlist_dto getchildlist_dto);

    @POST("UpdateChildProfile")
    Call<getupdatechildprofileres_dto> updateChildProfile(@HeaderMap Map<String, String> options, @Body getupdatechildprofile_dto getupdatechildprofile_dto);

    @POST("DayBook")
    Call<daybook_res> daybook(@HeaderMap Map<String, String> options, @Body daybook_req daybook_req);

    /**
     * The dispute list pairs with addDispute above by path prefix only. The two use unrelated
     * request and response types.
     */
    @POST("DisputeList")
    Call<getdisputelistres_dto> get_disputelist(@HeaderMap Map<String, String> options, @Body getdisputelist_dto getdisputelist_dto);

    @POST("DownloadCertificate")
    Call<GetCertificateRes> getcertificate(@HeaderMap Map<String, String> options, @Body GetCertificateReq getCertificateReq);

    /**
     * The balance fetch sends getbal_dto and decodes getbalres_dto. It is unrelated to
     * getbaldemo_dto, which getBannerAndNews returns.
     */
    @POST("GetBalance")
    Call<getbalres_dto> fetchBalance(@HeaderMap Map<String, String> options, @Body getbal_dto getbal_dto);

    /**
     * This call takes no header map, unlike the other user-management calls around it.
     */
    @POST("GetChildTypes")
    Call<get_utype_res_dto> get_usertype(@Body get_utype_dto get_utype_dto);

    /**
     * The operator list and the operator check at other/OperatorCheck both decode into
     * getmoboperatorres_dto. That class must fit both responses.
     */
    @POST("GetMobileRechargeOperator")
    Call<getmoboperatorres_dto> getmobileoperator(@HeaderMap Map<String, String> options, @Body getmoboperator_dto getmoboperator_dto);

    @POST("other/OperatorCheck")
    Call<getmoboperatorres_dto> checkOperator(@HeaderMap Map<String, String> options, @Body get_opreq get_opreq);

    /**
     * The company account lookup returns Getbanklistres. That type is separate from BankListRes,
     * which getBankList returns.
     */
    @POST("CompanyAccountDetails")
    Call<Getbanklistres> fetchCompanyAccounts(@HeaderMap Map<String, String> options, @Body getbanklist_dto getbanklist_dto);

    /**
     * The wallet transfer sits under the aeps prefix and has its own request and response pair.
     */
    @POST("aeps/WalletTransfer")
    Call<wallet_transfer_Response> walletTransfer(@HeaderMap Map<String, String> options, @Body wallet_transfer_Request wallet_transfer_Request);

    /**
     * requestUpiToken posts to the top-level UpiTokenRequest and takes a Map.
     * requestUpiGatewayToken posts under pg and requires a HashMap. They share no types.
     */
    @POST("UpiTokenRequest")
    Call<upitokenres_dto> requestUpiToken(@HeaderMap Map<String, String> options, @Body getupitoken_dto getupitoken_dto);

    /**
     * The ledger shares getledgerrep_dto and getledgerrepres_dto with getDmtLedgerReport at
     * dmt/DmtLadgerReport. Changing either type affects both reports.
     */
    @POST("LadgerReport")
    Call<getledgerrepres_dto> ledger(@HeaderMap Map<String, String> options, @Body getledgerrep_dto getledgerrep_dto);

    /**
     * HashMap-typed headers; see requestUpiGatewayToken.
     */
    @POST("Twofa")
    Call<AePSNR_Response> aeps_nr(@HeaderMap HashMap<String, String> options, @Body AepsNR_BalReq aepsNR_BalReq);

    /**
     * The bank payout, margin rate and UPI payout calls each use their own types. getupipayoutdata
     * further down is the separate UPI payout call.
     */
    @POST("aeps/Payout")
    Call<getpayoutres_dto> payout(@HeaderMap Map<String, String> options, @Body payout_dto payout_dto);

    @POST("MarginRate")
    Call<getmarginrateres_dto> margin_rate(@HeaderMap Map<String, String> options, @Body getmarginrate_dto getmarginrate_dto);


    /**
     * The mini statement, balance inquiry, Aadhaar pay and cash withdrawal calls all send
     * AepsBalReq and decode AepsResponse with HashMap headers. Only the path differs, so the
     * request must carry every field that any of the four needs.
     */
    @POST("MiniStatement")
    Call<AepsResponse> ministatement(@HeaderMap HashMap<String, String> options, @Body AepsBalReq AepsBalReq);

    @POST("BalanceInquiry")
    Call<AepsResponse> balanceInquiry(@HeaderMap HashMap<String, String> options, @Body AepsBalReq AepsBalReq);

    @POST("AadhaarPay")
    Call<AepsResponse> aadhaarPay(@HeaderMap HashMap<String, String> options, @Body AepsBalReq AepsBalReq);

    @POST("CashWithdrawal")
    Call<AepsResponse> cashWithdrawal(@HeaderMap HashMap<String, String> options, @Body AepsBalReq AepsBalReq);

    /**
     * The bank list and user onboarding calls also require HashMap headers, like the aeps calls
     * above.
     */
    @POST("BankList")
    Call<BankListRes> getBankList(@HeaderMap HashMap<String, String> options, @Body BankListReq bankListReq);

    @POST("UserOnboarding")
    Call<UserOnboardingRes> userOnboarding(@HeaderMap HashMap<String, String> options, @Body UserOnboardingReq userOnboardingReq);

    /**
     * Mobile recharge decodes into getmobilerechargeres_dto, the result type shared with the
     * bill-pay calls.
     */
    @POST("MobileRecharge")
    Call<getmobilerechargeres_dto> rechargeMobile(@HeaderMap Map<String, String> options, @Body getmobilerecharge_dto getmobilerecharge_dto);

    @POST("NotificationList")
    Call<getnotificationres_dto> notification(@HeaderMap Map<String, String> options, @Body getnotification_dto getnotification_dto);

    /**
     * The account-charge payment uses payForId_dto and payForIdres_dto, which no other call here
     * uses.
     */
    @POST("PayAccountCharge")
    Call<payForIdres_dto> payAccountCharge(@HeaderMap Map<String, String> options, @Body payForId_dto payForId_dto);

    /**
     * The payout margin list and its update use distinct types from the generic, dmt, aeps and
     * denomination margin calls further down.
     */
    @POST("PayoutMarginList")
    Call<get_payout_marginlistres_dto> get_payoutmarginlist(@HeaderMap Map<String, String> options, @Body get_payoutSlabmarginlist_dto get_payoutslabmarginlist_dto);

    @POST("UpdatePayoutMargin")
    Call<getupdateslabmarginres_payout_dto> updatePayoutMargin(@HeaderMap Map<String, String> options, @Body getupdateslabmarginPayout_dto getupdateslabmarginPayout_dto);

    /**
     * The recharge report and the profit report are separate calls with separate types.
     */
    @POST("RechargeReport")
    Call<getrechargereportres_dto> rechargereport(@HeaderMap Map<String, String> options, @Body getrechargereport_dto getrechargereport_dto);

    @POST("ProfitReport")
    Call<get_profitreportres_dto> get_profitreport(@HeaderMap Map<String, String> options, @Body get_profitreport_dto get_profitreport_dto);

    /**
     * The fund order history and the received fund order history each have their own request and
     * response pair.
     */
    @POST("FundOrderHistory")
    Call<getpaymentreqres_dto> getpaymentreq(@HeaderMap Map<String, String> options, @Body getpaymentreq_dto getpaymentreq_dto);

    @POST("FundOrderReceivedHistory")
    Call<getrcvpaymentreqres_dto> getrcvpaymentreq(@HeaderMap Map<String, String> options, @Body getrcvpaymentreq_dto getrcvpaymentreq_dto);

    @POST("FundTransferHistory")
    Call<getfundtransferhistoryres_dto> getfundtransferhistory(@HeaderMap Map<String, String> options, @Body getfundtransferhistory_dto getfundtransferhistory_dto);

    /**
     * The limit update and the status update below both post under FundTransferHistory, but each
     * decodes into its own response type.
     */
    @POST("FundTransferHistory/updateLimit")
    Call<getupdateLimitres_dto> updateFundTransferLimit(@HeaderMap Map<String, String> options, @Body updateLimit_dto updateLimit_dto);
    @POST("FundTransferHistory/updateStatus")
    Call<updatestatus_res_dto> updateFundTransferStatus(@HeaderMap Map<String, String> options, @Body updateStatus_req_dto updateStatus_req_dto);

    @POST("FundReceiveHistory")
    Call<getfundrcvhistoryres_dto> getfundrcvhistory(@HeaderMap Map<String, String> options, @Body getfundrcvhistory_dto getfundrcvhistory_dto);

    /**
     * The order detail call takes order_detailreq_dto. The parameter name dtreq is reused by the
     * next three shopping calls, though each of them takes a different type.
     */
    @POST("shopping/MyOrderDetail")
    Call<GetOrderdetailRes> fetchOrderDetail(@HeaderMap Map<String, String> options, @Body order_detailreq_dto dtreq);

    @POST("shopping/UpdateShippingAddress")
    Call<GetAddressRes> getUpdateShippingAddress(@HeaderMap Map<String, String> options, @Body GetAddressReq dtreq);

    @POST("shopping/AddToCart")
    Call<GetAddCartRes> getAddToCart(@HeaderMap Map<String, String> options, @Body GetAddCartReq dtreq);

    /**
     * The quantity change decodes into GetCartRes, the same type as getCartItems. A successful
     * response can therefore be read with the same cart model.
     */
    @POST("shopping/ChangeQuantity")
    Call<GetCartRes> changeCartQuantity(@HeaderMap Map<String, String> options, @Body GetQuantityReq dtreq);

    /**
     * Placing an order returns GetOrderRes. Order details come separately from fetchOrderDetail as
     * GetOrderdetailRes.
     */
    @POST("shopping/PlaceOrder")
    Call<GetOrderRes> getPlaceOrder(@HeaderMap Map<String, String> options, @Body placeorder_req_dto placeorder_req_dto);

    /**
     * The fund transfer posts getfundtransfer_dto. Its history is read back through
     * getfundtransferhistory.
     */
    @POST("FundTransfer")
    Call<getfundtransferres_dto> fundTransfer(@HeaderMap Map<String, String> options, @Body getfundtransfer_dto getfundtransfer_dto);

    @POST("dmt/DmtLadgerReport")
    Call<getledgerrepres_dto> getDmtLedgerReport(@HeaderMap Map<String, String> options, @Body getledgerrep_dto getledgerrep_dto);

    /**
     * The cart, product detail, product list and category list calls each post a dedicated request
     * type under the shopping prefix.
     */
    @POST("shopping/CartItems")
    Call<GetCartRes> getCartItems(@HeaderMap Map<String, String> options, @Body GetCartReq GetCartReq);

    @POST("shopping/ProductDetails")
    Call<GetProductDetailRes> getProductDetails(@HeaderMap Map<String, String> options, @Body GetProductDetail_Req GetProductDetail_Req);

    @POST("shopping/ProductList")
    Call<GetProductRes> getProductList(@HeaderMap Map<String, String> options, @Body GetProductReq GetProductReq);

    @POST("shopping/CategoryList")
    Call<productlist_res> fetchCategoryList(@HeaderMap Map<String, String> options, @Body product_req_dto product_req_dto);

    /**
     * sendotp, verifyotp and ekycreq all decode into OtpResponse. A field added for one of them
     * appears in all three.
     */
    @POST("sendOtp")
    Call<OtpResponse> sendotp(@HeaderMap Map<String, String> options, @Body OtpRequest OtpRequest);

    @POST("verifyOtp")
    Call<OtpResponse> verifyotp(@HeaderMap Map<String, String> options, @Body VerifyOtpReq verifyOtpReq);

    @GET
    Call<GetPinDetailRes> getPinDetails(@Url String pinUrl);

    @POST("Ekyc")
    Call<OtpResponse> ekycreq(@HeaderMap Map<String, String> options, @Body SendFingerReq sendFingerReq);

    /**
     * Both forgot-password calls take only a body, with no header map. They use separate types for
     * the reset request and its OTP step.
     */
    @POST("ForgotPassword")
    Call<getforgetpassres_dto> forgetpass(@Body getforgetpass_dto getforgetpass_dto);

    @POST("ForgotPasswordOtp")
    Call<getforgetpassotpres_dto> forgetpassotp(@Body getforgetpassotp_dto getforgetpassotp_dto);

    /**
     * The two pin calls decode into different types, getforgetpin_res_dto and getforgetpin_res, so
     * callers must read each with its own class.
     */
    @POST("UpdatePinOtp")
    Call<getforgetpin_res_dto> pinotp(@HeaderMap Map<String, String> options, @Body pin_otp_dto pin_otp_dto);


    @POST("UpdatePinByOtp")
    Call<getforgetpin_res> pinbyotp(@HeaderMap Map<String, String> options,@Body pin_forgot_dto pin_forgot_dto);

    /**
     * Password generation posts getuserpassword_dto with the usual header map.
     */
    @POST("GenerateUserPassword")
    Call<getuserpasswordres_dto> generateUserPassword(@HeaderMap Map<String, String> options, @Body getuserpassword_dto getuserpassword_dto);

    /**
     * This is a GET with no arguments. It decodes into getbaldemo_dto.
     */
    @GET("GetBannerAndNews")
    Call<getbaldemo_dto> getBannerAndNews();

    /**
     * The onboarding check posts aepsbc_req_dto and returns AepsbcResDto. It is separate from
     * userOnboarding at UserOnboarding.
     */
    @POST("IsUserOnboard")
    Call<AepsbcResDto> aepsofferbc(@HeaderMap Map<String, String> options, @Body aepsbc_req_dto aepsofferbc);



    /**
     * Signup takes only a body, like the forgot-password calls.
     */
    @POST("SignupUser")
    Call<signupres_dto> signup( @Body signup_dto signup_dto);

    /**
     * A plain GET with no arguments, like getBannerAndNews.
     */
    @GET("GeneralApi")
    Call<statecity_dto> statecities(  );

    /**
     * The slab margin list and the slab list are separate lookups, each with its own request and
     * response types.
     */
    @POST("SlabMarginList")
    Call<getslabmarginlistres_dto> getslabmarginlist(@HeaderMap Map<String, String> options, @Body getslabmarginlist_dto getslabmarginlist_dto);

    @POST("SlabList")
    Call<getslablistres_dto> getslablist(@HeaderMap Map<String, String> options, @Body getslablist_dto getslablist_dto);

    /**
     * This call shares its request and response types with transaction_historydmt.
     */
    @POST("TransactionHistory")
    Call<transaction_historyres_dto> fetchTransactionHistory(@HeaderMap Map<String, String> options, @Body transactionhistory_dto transactionhistory_dto);

    /**
     * Both summary calls require HashMap headers. They decode into different types, SummaryPreRes
     * and SummaryBankRes.
     */
    @POST("TodayPrepaidSummary")
    Call<SummaryPreRes> getTodayprepaidSummary(@HeaderMap HashMap<String, String> options, @Body summary_pre_req summary_pre_req);
    @POST("TodaySummary")
    Call<SummaryBankRes> getTodaypayoutSummary(@HeaderMap HashMap<String, String> options, @Body summary_req summary_req);
    /**
     * The mobile-number update and its OTP call at UpdateMobileOtp use separate types. Any
     * ordering between them is kept by the caller.
     */
    @POST("UpdateMobileNumber")
    Call<getupdatemobres_dto> update_mob(@HeaderMap Map<String, String> options, @Body getupdatemob_dto getupdatemob_dto);

    @POST("UpdateMobileOtp")
    Call<getupdatemobotpres_dto> update_mobotp(@HeaderMap Map<String, String> options, @Body getupdatemobotp_dto getupdatemobotp_dto);

    /**
     * The user status update has its own types. The slab status update further down does not share
     * them.
     */
    @POST("UpdateUserStatus")
    Call<getupdateuserstatusres_dto> updateUserStatus(@HeaderMap Map<String, String> options, @Body getupdateuserstatus_dto getupdateuserstatus_dto);

    /**
     * updatepass and updatepin below both send getupdatepass_dto and decode getupdatepassres_dto.
     * Changing that request class changes what both paths receive.
     */
    @POST("UpdatePassword")
    Call<getupdatepassres_dto> updatepass(@HeaderMap Map<String, String> options, @Body getupdatepass_dto getupdatepass_dto);

    @POST("UpdatePin")
    Call<getupdatepassres_dto> updatepin(@HeaderMap Map<String, String> options, @Body getupdatepass_dto getupdatepass_dto);

    /**
     * The profile, shop and KYC updates each post a dedicated request type and decode a matching
     * response type.
     */
    @POST("UpdateProfile")
    Call<getupdateprofileres_dto> updateProfileDetails(@HeaderMap Map<String, String> options, @Body getupdateprofile_dto getupdateprofile_dto);

    @POST("UpdateShopDetails")
    Call<getupdateshopres_dto> updateShop(@HeaderMap Map<String, String> options, @Body getupdateshopdto getupdateshopdto);

    @POST("UploadKyc")
    Call<getuploadkycres_dto> uploadkyc(@HeaderMap Map<String, String> options, @Body getuploadkyc_dto getuploadkyc_dto);

    /**
     * The slab update and the slab status update are separate calls with separate types.
     */
    @POST("UpdateSlab")
    Call<getupdateslabres_dto> updateSlab(@HeaderMap Map<String, String> options, @Body getupdateslab_dto getupdateslab_dto);

    @POST("UpdateSlabStatus")
    Call<getupdateslabstatusres_dto> updateSlabStatus(@HeaderMap Map<String, String> options, @Body getupdateslabstatus_dto getupdateslabstatus_dto);

    /**
     * The generic slab margin update uses its own types, separate from the dmt and aeps margin
     * calls.
     */
    @POST("UpdateSlabMargin")
    Call<getupdateslabmarginres_dto> updateSlabMargin(@HeaderMap Map<String, String> options, @Body getupdateslabmargin_dto getupdateslabmargin_dto);

    /**
     * The dmt margin update shares getupdateslabmargindmt_dto and its response type with
     * updateAepsSlabMargin. Only the path decides which margins change.
     */
    @POST("UpdateDmtSlabMargin")
    Call<getupdateslabmarginresdmt_dto> updateDmtSlabMargin(@HeaderMap Map<String, String> options, @Body getupdateslabmargindmt_dto dto);

    /**
     * The dmt and aeps margin lists both send get_dmtslabmarginlist_dto and decode
     * get_dmtslabmarginlistres_dto, so the same model has to fit both lists.
     */
    @POST("DmtSlabMarginList")
    Call<get_dmtslabmarginlistres_dto> getDmtSlabMarginList(@HeaderMap Map<String, String> options, @Body get_dmtslabmarginlist_dto get_dmtslabmarginlist_dto);

    /**
     * The denomination margin list and its update use their own pair of types.
     */
    @POST("DenomMarginList")
    Call<getdenommarginlistres_dto> fetchDenomMarginList(@HeaderMap Map<String, String> options, @Body getdenommarginlist_dto getdenommarginlist_dto);
    @POST("UpdateDenominationMargin")
    Call<get_denomupdateslabmarginres_dto> updateDenomSlabMargin(@HeaderMap Map<String, String> options, @Body getupdate_denom_slabmargin_dto getupdate_denom_slabmargin_dto);

    @POST("AepsSlabMarginList")
    Call<get_dmtslabmarginlistres_dto> getAepsSlabMarginList(@HeaderMap Map<String, String> options, @Body get_dmtslabmarginlist_dto get_dmtslabmarginlist_dto);

    @POST("UpdateAepsSlabMargin")
    Call<getupdateslabmarginresdmt_dto> updateAepsSlabMargin(@HeaderMap Map<String, String> options, @Body getupdateslabmargindmt_dto getupdateslabmargindmt_dto);

    /**
     * The state and district lookups under aeps each have their own request type, even though the
     * district call depends on a state chosen by the caller.
     */
    @POST("aeps/GetDistrictByState")
    Call<getdistrict_res_dto> getDistrictByState(@HeaderMap Map<String, String> options, @Body getdistrict_req_dto getdistrict_req_dto);

    @POST("aeps/GetStates")
    Call<getStates_res_dto> getStates(@HeaderMap Map<String, String> options, @Body getStates_req_dto getStates_req_dto);

    /**
     * The instant registration OTP and the instant registration itself are separate calls with
     * separate types. Any value returned by the first must be placed into bc_register_instant by
     * the caller.
     */
    @POST("aeps/InstantRegisterOtp")
    Call<bc_otp_res> instantBankRegOtp(@HeaderMap Map<String, String> options, @Body bc_otp_dto bc_otp_dto);

    @POST("aeps/InstantBcRegistration")
    Call<bc_regInstant_res> instantBcReg(@HeaderMap Map<String, String> options, @Body bc_register_instant bc_register_instant);

    /**
     * The aeps history and the aeps ledger report use their own types. They do not share the
     * ledger types used by ledger and getDmtLedgerReport.
     */
    @POST("aeps/AepsHistory")
    Call<aeps_transaction_res> aepshist(@HeaderMap Map<String, String> options, @Body aeps_transaction_req aeps_transaction_req);

    @POST("aeps/AepsLedgerReport")
    Call<aeps_ledger_res> aepsledrep(@HeaderMap Map<String, String> options, @Body aeps_ledger_req aeps_ledger_req);

    /**
     * The account details call posts payout_AccountDetails_req_dto to the top-level AccountDetails
     * path.
     */
    @POST("AccountDetails")
    Call<account_payout_res> getaccountpayoutdata(@HeaderMap Map<String, String> options, @Body payout_AccountDetails_req_dto payout_AccountDetails_req_dto);

    @POST("aeps/UpiPayout")
    Call<upi_payout_res> getupipayoutdata(@HeaderMap Map<String, String> options, @Body upi_payout_dto upi_payout_dto);

    /**
     * UTR submission requires HashMap headers and posts under pg, relative to the base URL.
     */
    @POST("pg/SubmitUtrNumber")
    Call<submit_utr_res_dto> submitUtrNumber(@HeaderMap HashMap<String, String> options, @Body submit_utr_req_dto submit_utr_req_dto);

    /**
     * The profile details call names its parameter request_dt. The two Aadhaar calls below reuse
     * that name, though each takes a different type.
     */
    @POST("ProfileDetails")
    Call<getprofiledetres_dto> fetchProfileDetails(@HeaderMap Map<String, String> options, @Body getprofiledet_dto request_dt);

    /**
     * Leading slash: resolved from the host root, like requestRazorpayToken. aadhar_valOtp below follows the
     * same rule.
     */
    @POST("/mobile/other/ValidateAadhaar")
    Call<validate_aadhar_res> aadhar_val(@HeaderMap Map<String, String> options, @Body validate_aadhar_req request_dt);

    /**
     * The Aadhaar OTP check has its own request and response types, separate from aadhar_val.
     */
    @POST("/mobile/other/ValidateAadhaarOtp")
    Call<validate_aadharotp_res> aadhar_valOtp(@HeaderMap Map<String, String> options, @Body validate_aadharotp_req request_dt);

    /**
     * The matm balance inquiry and cash withdrawal both decode into balenquiryRes, and both
     * require HashMap headers.
     */
    @POST("matm/BalanceInquiry")
    Call<balenquiryRes> getbalenquiry(@HeaderMap HashMap<String, String> options, @Body bal_enquiry_req bal_enquiry_req);

    @POST("matm/CashWithdrawal")
    Call<balenquiryRes> getcashwithdraw(@HeaderMap HashMap<String, String> options, @Body cash_withdraw_req cash_withdraw_req);

    /**
     * Both matm status updates decode into statusRes. The balance status update takes status_req
     * and the cash-withdrawal status update takes status_req_cw.
     */
    @POST("matm/BalanceInquiry/updateStatus")
    Call<statusRes> getstatusbal(@HeaderMap HashMap<String, String> options, @Body status_req status_req);

    @POST("matm/CashWithdrawalStatusUpdate")
    Call<statusRes> getstatuscw(@HeaderMap HashMap<String, String> options, @Body status_req_cw status_req_cw);

    /**
     * The affiliate call posts under the affiliate prefix, relative to the base URL.
     */
    @POST("affiliate/Affiliateurl")
    Call<affiliate_res_dto> fetchAffiliateUrl(@HeaderMap Map<String, String> options, @Body affiliate_req affiliate_req);

    /**
     * The leading slash makes this resolve from the host root, like the other /mobile paths, so
     * the base URL's own path is not used.
     */
    @POST("/mobile/TopPerformers")
    Call<performer_res> getTopPerformers(@HeaderMap Map<String, String> options, @Body performer_request performer_request);


}
