/*
 * Reuses all of BillConfirmFragment's screen and answer handling for loan repayment. It overrides
 * only readBill, to take the bill from ElectricityFragment2's statics, and pay, which always sends
 * the loan call whatever Mobile_Recharge.rechargeType holds.
 */
package app.ui;

import com.app.bmddigital.Activity.Mobile_Recharge;
import com.app.bmddigital.Dto.Request.loan_billPay_req;

import java.util.HashMap;

import app.api.ApiService;

/** The loan repayment confirmation: the bill ElectricityFragment2 fetched, paid as a loan repayment. */
public class BillConfirmFragment2 extends BillConfirmFragment {
    @Override
    protected void readBill() {
        customerName = ElectricityFragment2.customerName;
        dueDate = ElectricityFragment2.dueDate;
        dueAmount = ElectricityFragment2.dueAmount;
        referenceId = ElectricityFragment2.referenceId;
        billDate = ElectricityFragment2.billDate;
        billNumber = ElectricityFragment2.billNumber;
        // ElectricityFragment2 names its PIN flag isTransferPin; when it is empty, the base class
        // falls back to DashboardFragment.transferPin as before.
        pinFlag = ElectricityFragment2.isTransferPin;
        option1 = ElectricityFragment2.option1Value;
        option2 = ElectricityFragment2.option2Value;
        option3 = ElectricityFragment2.option3Value;
        option4 = ElectricityFragment2.option4Value;
        option5 = ElectricityFragment2.option5Value;
    }

    @Override
    protected void pay(ApiService api, HashMap<String, String> header, String amount, String pin) {
        // There is no service switch here: every payment goes through loan, with the same eleven
        // fields the base pay sends.
        send(api.loan(header, new loan_billPay_req(new loan_billPay_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId,
                option1, option2, option3, option4, option5, amount, referenceId, pin, tokenNumber))));
    }
}
