/*
 * Picks and hosts the form for one bill or recharge service, chosen by the from_ extra, and resets
 * or fills the static selection state that the forms and pickers read. onCreate runs in a fixed
 * order: clear any previous mobile operator choice, decide the bill-fetch mode, copy the DTH
 * service parameters from the operator list, set the title, then load the form. fetchBill later
 * maps the current service to its bill-fetch endpoint.
 */
package com.app.bmddigital.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.bmddigital.Dto.Request.bill_fetch_req;
import com.app.bmddigital.Dto.Response.billPayment_res;
import com.app.bmddigital.Dto.Response.get_billFetch_res;
import com.app.bmddigital.Dto.Response.getmoboperatorres_dto;
import com.app.bmddigital.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapters.OperatorAdapter2;
import app.api.ApiService;
import app.ui.DthRechargeFields;
import app.ui.ElectricityFragment;
import app.ui.ElectricityFragment2;
import app.ui.PostpaidFragment;
import app.ui.PrepaidRechargeFragment;
import retrofit2.Call;

/**
 * Hosts the form of the service named by the "from_" extra. The forms, the operator, circle and
 * plan pickers share the choices through the statics below.
 */
public class Mobile_Recharge extends AppCompatActivity {
    /** The service on show ("Prepaid", "Postpaid", "DTH", "Electricity", ...); the pickers branch on it. */
    public static String rechargeType;
    /** Only looked-up operators of this type are kept. */
    public static String operatorType;
    /** The chosen operator and circle of a mobile or DTH recharge; "" until chosen. */
    public static String opid = "", sopid = "";
    /** Transfer PIN "on" or "off", as the number lookup reports it. */
    public static String pinStatus = "off";
    /**
     * Operators and circles from the number lookup, shared with the pickers. Being static, they
     * outlive this screen.
     */
    public static List<getmoboperatorres_dto.Record> operators = new ArrayList<>();
    public static List<getmoboperatorres_dto.StateList> circles = new ArrayList<>();
    /**
     * Static reference to this screen's title view, replaced on every onCreate.
     */
    public static TextView titleText;
    /** The operator name picked for a DTH recharge. */
    public static String dthOperatorName;
    /** The bill-payment operator picked in Dynamic_operator. */
    public static String operatorId;
    /** "off" fetches the bill before the confirmation; "on" (amount typed by hand) goes straight to it. */
    public static String billFetchMode;
    /** The bill form's title. */
    public static String billTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_recharge);
        titleText = findViewById(R.id.title);
        findViewById(R.id.back).setOnClickListener(view -> finish());

        String from = getIntent().getStringExtra("from_");
        rechargeType = from;
        operatorType = from;
        // A DTH operator is picked before this screen opens; a mobile one only on it.
        if (!"DTH".equals(from)) {
            opid = "";
            sopid = "";
        }
        // An explicit "manual" extra wins. Without one the mode is derived below: for example,
        // "DTHService" gives "on" and "Water" gives "off".
        billFetchMode = getIntent().getStringExtra("manual");
        if (billFetchMode == null) {
            // DTH service and connection have no bill to fetch
            billFetchMode = "DTHService".equals(from) || "DTHConnection".equals(from) ? "on" : "off";
        }
        if ("DTHService".equals(from) || "DTHConnection".equals(from)) {
            // The operator list leaves the parameters of these two services unset: take them from the
            // picked operator's record.
            for (int i = 0; i < OperatorAdapter2.records.size(); i++) {
                billPayment_res.Record record = OperatorAdapter2.records.get(i);
                // Compared against Dynamic_operator.operatorId, not this class's own operatorId
                // field.
                if (record.getOperatorId().equals(Dynamic_operator.operatorId) && record.getOperatorParams() != null) {
                    Dynamic_operator.selectedPosition = i;
                    Dynamic_operator.paramCount = record.getOperatorParams().size();
                    Dynamic_operator.operatorParams = record.getOperatorParams();
                }
            }
        }
        // Default title: for example, "Water" gives "Water Bill". The four services below override
        // it.
        billTitle = from + " Bill";
        if ("DTHService".equals(from)) billTitle = "DTH Service";
        if ("DTHConnection".equals(from)) billTitle = "DTH Connection";
        if ("FASTag".equals(from)) billTitle = "FASTag Recharge";
        if ("GAS".equals(from)) billTitle = "Gas Bill";

        Fragment form;
        if ("Prepaid".equals(from)) {
            form = new PrepaidRechargeFragment();
        } else if ("Postpaid".equals(from)) {
            form = new PostpaidFragment();
        } else if ("DTH".equals(from)) {
            form = new DthRechargeFields();
        } else if ("LoanRepayment".equals(from)) {
            form = new ElectricityFragment2();
        } else {
            // Electricity, Insurance, GAS, Water, Landline, FASTag, DTHService, DTHConnection: the
            // operator's parameter fields
            form = new ElectricityFragment();
        }
        // The form replaces whatever R.id.frame holds. Nothing is added to the back stack, so Back
        // leaves the activity.
        loadFragment(form);
    }

    public void loadFragment(Fragment fragment) {
        // commit is asynchronous; the fragment attaches on a later pass of the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
    }

    /** The bill fetch of the service on show. */
    public Call<get_billFetch_res> fetchBill(ApiService api, Map<String, String> header, bill_fetch_req request) {
        // rechargeType must already be set by onCreate. contentEquals is case-sensitive, so only
        // these exact spellings pick the special endpoints.
        if (rechargeType.contentEquals("Insurance")) return api.fetchInsuranceBill(header, request);
        if (rechargeType.contentEquals("GAS")) return api.get_gasbillfetch(header, request);
        if (rechargeType.contentEquals("Landline")) return api.get_landline(header, request);
        if (rechargeType.contentEquals("FASTag")) return api.get_fastagbillfetch(header, request);
        // Electricity and Water
        return api.get_bill(header, request);
    }
}
