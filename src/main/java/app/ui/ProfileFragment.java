/*
 * Shows and edits the user's profile. onCreateView binds the form, reads credentials and a cached
 * state and city list from shared preferences, fills the state spinner and, when online, starts
 * fetchProfile. fetchProfile fills the fields, picks the company type, state and city, and fills
 * the public static KYC, bank and shop lists. The spinner listeners keep stateId, cityId and
 * companyType current, and the state listener rebuilds the city list on each pick. The submit
 * button copies the fields, runs validateField in a fixed order and, when all checks pass and the
 * network is up, calls updateProfile, which stores the returned values and selects the second tab.
 */
package app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.app.bmddigital.R;
import com.app.bmddigital.Activity.Edit_profile;
import com.app.bmddigital.Dto.Request.getprofiledet_dto;
import com.app.bmddigital.Dto.Request.getupdateprofile_dto;
import com.app.bmddigital.Dto.Response.getprofiledetres_dto;
import com.app.bmddigital.Dto.Response.getupdateprofileres_dto;
import com.app.bmddigital.Dto.Response.statecity_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import app.api.ApiService;
import app.adapters.KycDocumentAdapter;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;
import app.utils.PrefKeys;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment{
    /**
     * Returns false as soon as one permission in the array is not granted, and true otherwise. A
     * null context or a null array also gives true, so no request is made in that case.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Pairs a city id with its name for the city spinner. The id is what gets sent, and the name
     * is what gets shown.
     */
    static class CityItem {
        String cityId;
        String cityName;

        public CityItem(String cityId, String cityName) {
            this.cityId = cityId;
            this.cityName = cityName;
        }
        @Override
        public String toString() {
            // ArrayAdapter shows each item's toString() in its text view, so returning the name
            // makes the spinner show the city name rather than the object.
            return cityName;
        }
    }
    /**
     * Pairs a state id with its name for the state spinner. fetchProfile matches the profile's
     * state id against stateId, and the state listener filters cities by it.
     */
    class StateItem {
        String stateId;
        String stateName;
        public StateItem(String stateId, String stateName) {
            this.stateId = stateId;
            this.stateName = stateName;
        }
        @Override
        public String toString() {
            // The state spinner shows this name, because its ArrayAdapter renders items through
            // toString().
            return stateName;
        }
    }
    /**
     * Touch handler for the multi-line address field. It stops the enclosing ScrollView from
     * taking the gesture, so a drag scrolls the field's own text. Returning false leaves the event
     * unconsumed, so the field still handles the touch as usual.
     */
    private boolean onScrollTouch(View v, MotionEvent event) {
        scrollView.requestDisallowInterceptTouchEvent(true);
        return false;
    }
    /**
     * Static, so it outlives this fragment. fetchProfile appends the profile's KYC entries here,
     * and the KYC adapter is built over this same list. onCreateView clears it on each new view.
     */
    public static List<getprofiledetres_dto.Kyc> kycList = new ArrayList<>();
    /**
     * Filled in fetchProfile from the profile's bank accounts and cleared in onCreateView, like
     * kycList.
     */
    public static List<getprofiledetres_dto.BankAccount> bankAccountList = new ArrayList<>();
    /**
     * Holds at most the one shop object the profile response carries, added only when it is not
     * null.
     */
    public static List<getprofiledetres_dto.Shop> shopList = new ArrayList<>();
    /**
     * Read from shared preferences in onCreateView. userId and tokenNumber go into every request
     * body, and authKey goes into the "Authentication" header.
     */
    String userId,tokenNumber,authKey;
    Button submitButton;
    /**
     * Copied from the fields by the submit handler before validation. validateField reads email
     * from here, not from its value argument.
     */
    String name,outletName,email;
    TextInputEditText nameField,outletNameField,emailField,pincodeField,addressField,panField,companyPanField,gstField,aadharField,lnameField;
    TextInputLayout nameLayout,outletNameLayout,emailLayout,pincodeLayout,addressLayout,panLayout,companyPanLayout,aadharLayout,lnameLayout;
    TextView nameError,outletNameError,emailError,pincodeError,addressError,panError,companyPanError,gstError,aadharError;
    SharedPreferences preferences;
    ScrollView scrollView;
    LoadingDialog loadingDialog;
    /**
     * This set is requested below Android 13.
     */
    private static final String[] storagePermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * This set is requested from Android 13 on, where READ_MEDIA_IMAGES exists.
     */
    private static final String[] mediaPermissions;
    static {
        mediaPermissions = new String[] {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
        };
    }
    /**
     * Handles the answer to the camera and storage or media request made in onCreateView with code
     * 1. Only the first result is checked, and in both permission arrays that is CAMERA.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("kok_____permission----", requestCode + "");
        Log.d("kok_____permission----", "1122");
        // Code 1 is the only code this fragment passes to requestPermissions.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                // Permission denied: send the user to the app settings
                openAppSettings(getActivity());
            }
        }
    }
    /**
     * Opens this app's page in the system settings, addressed by a "package:<app package>" URI so
     * the user can grant permissions by hand. It then finishes the activity, so the user comes
     * back to a fresh start rather than to this screen.
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        activity.finish();
    }
    ArrayAdapter cityAdapter,stateAdapter;
    List<StateItem> stateList;
    List<CityItem> cityList;
    List<String> cityIdList,cityStateIdList,cityNameList;
    Spinner companyTypeSpinner, citySpinner, stateSpinner;

    /**
     * Copied from the fields on submit, like name and email. pincode and aadhar are the values
     * validateField tests against their patterns.
     */
    String pan,companyPan,address;
    /**
     * stateId and cityId are set by the spinner listeners and companyType by the company type
     * listener; all three are sent by updateProfile. savedCityId is the city from the fetched
     * profile, which the state listener preselects after it rebuilds the list.
     */
    String stateId,cityId,companyType,savedCityId;
    String pincode,aadhar;
    /**
     * Holds the same inflated view that onCreateView returns.
     */
    View view;
    /**
     * Posts the user id and token to the profile endpoint and fills the form from the answer. The
     * callback updates the fields, the spinners, the static lists and the KYC RecyclerView, and it
     * closes the loading dialog that the caller showed.
     */
    private void fetchProfile(){
        HashMap<String, String> headers = new HashMap<>();
        // Every request sends the stored auth key under this header name.
        headers.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        getprofiledet_dto.MOBILEAPPLICATION mobileApplication = new getprofiledet_dto.MOBILEAPPLICATION(userId,tokenNumber);
        Call<getprofiledetres_dto> getProfDetails = apiService.fetchProfileDetails(headers,new getprofiledet_dto(mobileApplication));
        getProfDetails.enqueue(new Callback<getprofiledetres_dto>() {
            @Override
            public void onFailure(Call<getprofiledetres_dto> call, Throwable t) {
                // A network failure only closes the dialog; no message is shown.
                loadingDialog.cancel();
            }
            @Override
            public void onResponse(Call<getprofiledetres_dto> call, Response<getprofiledetres_dto> response) {
                getprofiledetres_dto fetchProfileResponse = response.body();
                if(fetchProfileResponse.getMOBILEAPPLICATION().getResponse().equals("Success") == true){
                    // commit() writes the balance to disk before the fields are filled.
                    preferences.edit().putString("currentBalance", fetchProfileResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    nameField.setText(fetchProfileResponse.getMOBILEAPPLICATION().getProfile().getName());
                    outletNameField.setText(fetchProfileResponse.getMOBILEAPPLICATION().getProfile().getOutletName());
                    emailField.setText(fetchProfileResponse.getMOBILEAPPLICATION().getProfile().getEmail());
                    gstField.setText(fetchProfileResponse.getMOBILEAPPLICATION().getProfile().getGstin());
                    panField.setText(fetchProfileResponse.getMOBILEAPPLICATION().getProfile().getPanNumber());
                    companyPanField.setText(fetchProfileResponse.getMOBILEAPPLICATION().getProfile().getCompanyPan());
                    aadharField.setText(fetchProfileResponse.getMOBILEAPPLICATION().getProfile().getAadharNumber());
                    pincodeField.setText(fetchProfileResponse.getMOBILEAPPLICATION().getProfile().getPincode());
                    addressField.setText(fetchProfileResponse.getMOBILEAPPLICATION().getProfile().getAddress());
                    lnameField.setText(fetchProfileResponse.getMOBILEAPPLICATION().getProfile().getLname());
                    // savedCityId must be set before the state is selected below. Selecting
                    // another state fires the state listener, which rebuilds the city list and
                    // preselects this city.
                    savedCityId = fetchProfileResponse.getMOBILEAPPLICATION().getProfile().getCityId();
                    // companyType is a 1-based code and spinner positions are 0-based. For
                    // example, "3" selects position 2, the reverse of the listener's position + 1.
                    companyType = fetchProfileResponse.getMOBILEAPPLICATION().getProfile().getCompanyType();
                    if(companyType != null){
                        int position = Integer.parseInt(companyType)-1;
                        companyTypeSpinner.setSelection(position);
                    }
                    // The loop does not stop at the first match, so if several states share the
                    // id, the last one is selected. Selecting a different state fires the state
                    // listener, which rebuilds cityList for it.
                    for(int i=0;i<stateList.size();i++){
                        if(stateList.get(i).stateId.contentEquals(fetchProfileResponse.getMOBILEAPPLICATION().getProfile().getStateId())){
                            stateSpinner.setSelection(i);
                        }
                    }
                    // A state that is already selected fires no listener, so the saved city is
                    // looked up among its shown cities here too.
                    if(savedCityId!=null){
                        // Same lookup as in the state listener. For example, with savedCityId "12"
                        // and cityList holding ids 10, 12 and 15, position 1 is selected.
                        for(int ii=0;ii<cityList.size();ii++){
                            if(cityList.get(ii).cityId.contentEquals(savedCityId)){
                                citySpinner.setSelection(ii);
                            }
                        }
                    }
                // Entries are appended, not replaced. That adds them once only because
                // onCreateView cleared the static lists while this call was still pending:
                // Retrofit posts callbacks to the main thread, which runs only after onCreateView
                // returns.
                for(int d=0;d<fetchProfileResponse.getMOBILEAPPLICATION().getKyc().size();d++){
                    kycList.add(fetchProfileResponse.getMOBILEAPPLICATION().getKyc().get(d));
                }
                for(int bnk=0;bnk<fetchProfileResponse.getMOBILEAPPLICATION().getBankAccount().size();bnk++){
                    bankAccountList.add(fetchProfileResponse.getMOBILEAPPLICATION().getBankAccount().get(bnk));
                }

                if(fetchProfileResponse.getMOBILEAPPLICATION().getShop()!=null){
                    shopList.add(fetchProfileResponse.getMOBILEAPPLICATION().getShop());
                }
                // The adapter wraps the shared kycList itself and is handed to KycFragment's
                // static RecyclerView, so the KYC tab shows what was just loaded.
                KycDocumentAdapter kycAdapter = new KycDocumentAdapter(getContext(), kycList);
                KycFragment.kycRecyclerView.setAdapter(kycAdapter);
                // In "upload" mode the pager jumps to its second page (index 1) right after
                // loading.
                if(Edit_profile.mode.contentEquals("upload")){
                    ProfileTabsFragment.viewPager.setCurrentItem(1);
                }
                loadingDialog.cancel();
            } else if (fetchProfileResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    // A "Fail" answer carries the server's text, which is shown in the activity's
                    // root layout. Any exception while showing it is caught, so the callback still
                    // finishes.
                    String message = fetchProfileResponse.getMOBILEAPPLICATION().getMessage();
                    try {
                        MessageUtils.showMessage(Edit_profile.rootLayout,message, getActivity());
                    } catch (Exception e) {
                    }
                }

            }
        });
    }
    /**
     * Sends the current form to the update endpoint. The caller must have shown loadingDialog,
     * because every branch of the callback that closes it assumes it is open.
     */
    private void updateProfile(){
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        getupdateprofile_dto.MOBILEAPPLICATION mobileApplication;
            // Text fields are read fresh here. companyType, cityId and stateId come from the
            // spinner listeners, and latitude and longitude are static fields of Edit_profile.
            mobileApplication = new getupdateprofile_dto.MOBILEAPPLICATION(
                    userId, nameField.getText().toString(), lnameField.getText().toString(),
                    outletNameField.getText().toString(), emailField.getText().toString(),
                    gstField.getText().toString(), companyPanField.getText().toString(),
                    panField.getText().toString(), addressField.getText().toString(),
                    pincodeField.getText().toString(), companyType, cityId, stateId,
                    aadharField.getText().toString(), Edit_profile.latitude,
                    Edit_profile.longitude, tokenNumber);
        Call<getupdateprofileres_dto> updateProfile = apiService.updateProfileDetails(headers,new getupdateprofile_dto(mobileApplication));
        updateProfile.enqueue(new Callback<getupdateprofileres_dto>() {
            @Override
            public void onFailure(Call<getupdateprofileres_dto> call, Throwable t) {
                loadingDialog.cancel();
            }
            @Override
            public void onResponse(Call<getupdateprofileres_dto> call, Response<getupdateprofileres_dto> response) {
                getupdateprofileres_dto updateProfileResponse = response.body();
                if(updateProfileResponse.getMOBILEAPPLICATION().getResponse().equals("Success") == true){
                    SharedPreferences.Editor editor = preferences.edit();
                    // Each commit() call is a synchronous write: the balance is stored first, and
                    // then the returned name, outlet name, email and address are stored under
                    // their own keys.
                    editor.putString("currentBalance", updateProfileResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String message = updateProfileResponse.getMOBILEAPPLICATION().getMessage();

                    String outletName = updateProfileResponse.getMOBILEAPPLICATION().getRecord().getOutletName();
                    String name = updateProfileResponse.getMOBILEAPPLICATION().getRecord().getName();
                    String email = updateProfileResponse.getMOBILEAPPLICATION().getRecord().getEmail();
                    String address = updateProfileResponse.getMOBILEAPPLICATION().getRecord().getAddress();
                    editor.putString("outletName", outletName).putString("name", name).putString("email", email).putString("address", address).commit();

                    loadingDialog.cancel();
                    // The user may have left the screen before the answer came.
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    // The tab layout belongs to the hosting activity, so the lookup goes through
                    // getActivity(), and index 1 is its second tab.
                    TabLayout tabLayout = (TabLayout)getActivity().findViewById(R.id.tab);
                    tabLayout.getTabAt(1).select();
                } else if (updateProfileResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String message = updateProfileResponse.getMOBILEAPPLICATION().getMessage();
                    // Same handling as the failure branch of fetchProfile: the server message goes
                    // to the activity's root layout.
                    try {
                        MessageUtils.showMessage(Edit_profile.rootLayout,message, getActivity());
                    } catch (Exception e) {
                    }
                }

            }
        });
    }
    /**
     * Checks one field by its key ("name", "oname", "email", "pan", "pin", "addr" or "aadhar"). It
     * marks the failure with red text, a red box stroke and focus, and returns whether the field
     * passed. The submit handler calls it in a fixed order and stops at the first false.
     */
    public boolean validateField(String field, String value) {
        // Any empty value fails, whatever the key, and only the branch for that key writes a
        // message.
        if (value.isEmpty()) {
            if (field.contentEquals("name")) {
                nameError.setTextColor(Color.RED);
                nameError.setText("Enter the name");
                nameLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                nameField.clearFocus();
                nameField.requestFocus();
                // For "name", the six other messages are cleared so only this one shows. The other
                // keys clear a different set, and none of them reset box stroke colours.
                outletNameError.setText("");
                emailError.setText("");
                aadharError.setText("");
                panError.setText("");
                pincodeError.setText("");
                addressError.setText("");

            } else if (field.contentEquals("oname")) {
                outletNameError.setText("Enter the outlet name");
                outletNameLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                outletNameError.setTextColor(Color.RED);
                outletNameField.clearFocus();
                outletNameField.requestFocus();
                emailError.setText("");
                aadharError.setText("");
                panError.setText("");
                pincodeError.setText("");
                addressError.setText("");
            } else if (field.contentEquals("email")) {
                emailError.setText("Enter email Id");
                emailLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                emailField.clearFocus();
                emailField.requestFocus();
                emailError.setTextColor(Color.RED);
                aadharError.setText("");
                panError.setText("");
                pincodeError.setText("");
                addressError.setText("");
            } else if (field.contentEquals("aadhar")) {
                aadharError.setText("Enter Aadhaar number");
                aadharError.setTextColor(Color.RED);
                aadharField.clearFocus();
                aadharField.requestFocus();
                aadharLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                panError.setText("");
                pincodeError.setText("");
                addressError.setText("");
            } else if (field.contentEquals("pan")) {
                panError.setText("Enter Pan number");
                panError.setTextColor(Color.RED);
                panField.clearFocus();
                panField.requestFocus();
                pincodeError.setText("");
                addressError.setText("");
                panLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
            } else if (field.contentEquals("pin")) {
                pincodeError.setText("Enter pincode number");
                pincodeError.setTextColor(Color.RED);
                pincodeField.clearFocus();
                pincodeField.requestFocus();
                emailError.setText("");
                aadharError.setText("");
                panError.setText("");
                addressError.setText("");
                pincodeLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
            } else if (field.contentEquals("addr")) {
                addressError.setText("Enter address");
                addressError.setTextColor(Color.RED);
                addressField.clearFocus();
                addressField.requestFocus();
                outletNameError.setText("");
                emailError.setText("");
                aadharError.setText("");
                panError.setText("");
                pincodeError.setText("");
                addressLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
            }
            else {
                nameError.setText("");
                outletNameError.setText("");
                emailError.setText("");
                aadharError.setText("");
                panError.setText("");
                pincodeError.setText("");
                addressError.setText("");
            }
            return false;
        } else {
            // A non-empty value gets a format check only for email, aadhar and pin. The check
            // reads the fields copied on submit, so those must be set before this is called.
            if (field.contentEquals("email")) {
                // Tested against PrefKeys.EMAIL_PATTERN. String.matches() needs the whole string
                // to match, not just a part of it.
                if (!email.matches(PrefKeys.EMAIL_PATTERN)) {
                    emailError.setText("Enter valid email");
                    emailLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    emailField.clearFocus();
                    emailField.requestFocus();
                    emailError.setTextColor(Color.RED);
                    aadharError.setText("");
                    panError.setText("");
                    pincodeError.setText("");
                    addressError.setText("");
                    return false;
                } else {
                    return true;
                }
            } else if (field.contentEquals("aadhar")) {
                // Tested against PrefKeys.AADHAR_PATTERN. A pass returns true at once, without the
                // reset of colours in the last branch.
                if (!aadhar.matches(PrefKeys.AADHAR_PATTERN)) {
                    aadharError.setText("Enter valid Aadhaar number");
                    aadharError.setTextColor(Color.RED);
                    aadharField.clearFocus();
                    aadharField.requestFocus();
                    aadharLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    panError.setText("");
                    pincodeError.setText("");
                    addressError.setText("");
                    return false;
                } else {
                    return true;
                }
            } else if (field.contentEquals("pin")) {
                // Only the length is checked, not the digits. For example, "123" fails and "1234"
                // passes.
                if (pincode.length() < 4) {
                    pincodeError.setText("Enter valid pincode number");
                    pincodeError.setTextColor(Color.RED);
                    pincodeField.clearFocus();
                    pincodeField.requestFocus();
                    addressError.setText("");
                    pincodeLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    return false;
                } else {
                    return true;
                }
            } else {
                nameError.setText("");
                outletNameError.setText("");
                emailError.setText("");
                aadharError.setText("");
                panError.setText("");
                pincodeError.setText("");
                addressError.setText("");
                nameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                outletNameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                emailLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                panLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                addressLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                aadharLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                pincodeLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            }
        }
        return true;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewGroup rootView = (ViewGroup) getView();
        FontUtils.applyFont(rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is attached later by the fragment manager, so it is not attached here.
        View rootView = view = inflater.inflate(R.layout.profile,container, false);
        nameField = rootView.findViewById(R.id.amountRangeTv);
        outletNameField = rootView.findViewById(R.id.oname);
        lnameField = rootView.findViewById(R.id.lname);
        emailField = rootView.findViewById(R.id.mail);
        gstField = rootView.findViewById(R.id.gst);
        panField = rootView.findViewById(R.id.pan);
        companyPanField = rootView.findViewById(R.id.companyPan);
        addressField = rootView.findViewById(R.id.addr);
        pincodeField = rootView.findViewById(R.id.pin);
        scrollView = rootView.findViewById(R.id.sv);
        submitButton = rootView.findViewById(R.id.submit);
        citySpinner = rootView.findViewById(R.id.city);
        stateSpinner = rootView.findViewById(R.id.state);
        aadharField = rootView.findViewById(R.id.aadhar);
        companyTypeSpinner = rootView.findViewById(R.id.ctype);
        nameError = rootView.findViewById(R.id.edit_name);
        outletNameError = rootView.findViewById(R.id.edit_oname);
        emailError = rootView.findViewById(R.id.edit_email);
        pincodeError = rootView.findViewById(R.id.edit_pincode);
        addressError = rootView.findViewById(R.id.edit_address);
        panError = rootView.findViewById(R.id.edit_pan);
        companyPanError = rootView.findViewById(R.id.edit_companypan);
        gstError = rootView.findViewById(R.id.edit_gst);
        aadharError = rootView.findViewById(R.id.edit_aadhar);
        nameLayout = rootView.findViewById(R.id.name_1);
        lnameLayout = rootView.findViewById(R.id.name_l);
        outletNameLayout = rootView.findViewById(R.id.oname_1);
        emailLayout = rootView.findViewById(R.id.email_1);
        pincodeLayout = rootView.findViewById(R.id.pin_1);
        panLayout = rootView.findViewById(R.id.pan_1);
        companyPanLayout = rootView.findViewById(R.id.companypan_1);
        aadharLayout = rootView.findViewById(R.id.aadhar_1);
        addressLayout = rootView.findViewById(R.id.address_1);
        // Without this, the ScrollView would take vertical drags that start on the address field.
        addressField.setOnTouchListener((View v, MotionEvent event) ->onScrollTouch(v,event));
        // A translucent, title-less theme lets the screen show behind the loading dialog.
        loadingDialog = new LoadingDialog(getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        // The same preference file holds the credentials read below, the cached state and city
        // JSON, and the balance and profile values that the callbacks write.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        Gson gson = new Gson();
        // The state and city list is not fetched here. It is parsed from JSON cached in
        // preferences, and the loops below read its getState() and getCity() lists.
        String stateCityJson = preferences.getString(PrefKeys.STATE_CITY_KEY, "");
        statecity_dto stateCityResponse  = gson.fromJson(stateCityJson, statecity_dto.class);
        // The fetch starts before the spinners and lists below are set up. Its callback can only
        // run after this method returns, so everything it uses exists by then.
        if(NetworkUtils.isNetworkAvailable(getContext())){
            loadingDialog.show();
            fetchProfile();
        } else {
            MessageUtils.showMessage(Edit_profile.rootLayout,"No Internet Connection", getActivity());
        }
        // These static lists keep entries from earlier views until cleared here, before the
        // pending fetch appends fresh ones.
        if(kycList!=null){
            kycList.clear();
        }
        if(bankAccountList!=null){
            bankAccountList.clear();
        }
        if(shopList!=null){
            shopList.clear();
        }

        // The entries come from R.array.companytype; position p stands for company type code p +
        // 1.
        ArrayAdapter<CharSequence> adapterCompanyType = ArrayAdapter.createFromResource(getContext(), R.array.companytype, R.layout.support_simple_spinner_dropdown_item);
        adapterCompanyType.setDropDownViewResource(R.layout.outer_spinner);
        companyTypeSpinner.setAdapter(adapterCompanyType);

        // Both lists are null only on this instance's first view. A later view from the same
        // instance clears all five lists so states and cities are not doubled.
        if(stateList == null && cityList==null){
            stateList = new ArrayList<>();
            cityList = new ArrayList<>();
            cityNameList = new ArrayList<>();
            cityStateIdList = new ArrayList<>();
            cityIdList = new ArrayList<>();
        }
        else{
            stateList.clear();
            cityList.clear();
            cityIdList.clear();
            cityStateIdList.clear();
            cityNameList.clear();
        }
        for(int i=0;i<stateCityResponse.getMOBILE_APPLICATION().getState().size();i++){
            stateList.add(new StateItem(stateCityResponse.getMOBILE_APPLICATION().getState().get(i).getStateId(),stateCityResponse.getMOBILE_APPLICATION().getState().get(i).getStateName()));
        }
        // These three passes build parallel lists: index i in cityIdList, cityNameList and
        // cityStateIdList describes the same city. The state listener depends on this alignment.
        for(int j=0;j<stateCityResponse.getMOBILE_APPLICATION().getCity().size();j++){
            cityIdList.add(stateCityResponse.getMOBILE_APPLICATION().getCity().get(j).getCityId());
        }
        for(int j=0;j<stateCityResponse.getMOBILE_APPLICATION().getCity().size();j++){
            cityNameList.add(stateCityResponse.getMOBILE_APPLICATION().getCity().get(j).getCityName());
        }
        for(int k=0;k<stateCityResponse.getMOBILE_APPLICATION().getCity().size();k++){
            cityStateIdList.add(stateCityResponse.getMOBILE_APPLICATION().getCity().get(k).getStateId());
        }
        // The adapter wraps stateList directly, so fetchProfile's index into stateList is also the
        // spinner position.
        stateAdapter = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, stateList);
        stateAdapter.setDropDownViewResource(R.layout.outer_spinner);
        stateSpinner.setAdapter(stateAdapter);


        // Below Android 13 (API 33) the storage set is requested; from then on the media set is
        // requested. Both use request code 1, which onRequestPermissionsResult expects.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (!hasPermissions(getActivity(), storagePermissions)) {
                Log.d("kok_____permission----", "112233");
                requestPermissions(storagePermissions,1);
            }
        } else {
            // From Android 13, READ_MEDIA_IMAGES takes the place of the storage permissions. A
            // refusal is handled in onRequestPermissionsResult.
            if (!hasPermissions(getActivity(), mediaPermissions)) {
                requestPermissions(mediaPermissions,1);
            }
        }


        // Fires whenever a state is selected, including the first selection of position 0 that
        // Spinner reports after layout. It sets stateId, then rebuilds cityList with only the
        // cities whose state id matches.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                StateItem selectedItem = (StateItem) parent.getItemAtPosition(position);
                stateId = selectedItem.stateId;
                // cityList is null only if this runs before the first view set it up; otherwise it
                // is reused and emptied.
                if(cityList == null){
                    cityList = new ArrayList<>();
                }
                else{
                    cityList.clear();
                }
                // Walks the parallel lists together. For example, if state "5" is picked and
                // entries 2 and 7 of cityStateIdList are "5", then entries 2 and 7 of the id and
                // name lists become the new cities.
                for(int i=0;i<cityStateIdList.size();i++){
                    if (cityStateIdList.get(i).contentEquals(selectedItem.stateId)){
                        String cityId = cityIdList.get(i);
                        String cityName = cityNameList.get(i);
                        cityList.add(new CityItem(cityId,cityName));
                    }
                }
                // A new adapter replaces the old one, and setting it puts the city spinner back at
                // position 0. cityId therefore becomes the first city unless the saved city is
                // found below.
                cityAdapter = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, cityList);
                cityAdapter.setDropDownViewResource(R.layout.outer_spinner);
                cityAdapter.notifyDataSetChanged();
                citySpinner.setAdapter(cityAdapter);
                // Preselect the city saved in the profile
                if(savedCityId!=null){
                    // Without a break, the last city with this id wins. If the saved city is not
                    // in this state, position 0 stays.
                    for(int ii=0;ii<cityList.size();ii++){
                        if(cityList.get(ii).cityId.contentEquals(savedCityId)){
                            citySpinner.setSelection(ii);
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Keeps cityId in step with the shown city, which includes the position-0 selection made
        // each time the state listener sets a new adapter.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CityItem selectedItem = (CityItem) parent.getItemAtPosition(position);
                cityId = selectedItem.cityId;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Turns the 0-based position into the 1-based code sent to the server.
        companyTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, position 0 gives "1" and position 2 gives "3", the reverse of the
                // parseInt(...) - 1 in fetchProfile.
                int companyTypeValue = position +1;
                companyType = String.valueOf(companyTypeValue);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Copies the form into the fields, checks seven of them in order, and sends the update
        // only when every check passes and the network is up.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View view) {
                // These copies must come before the checks, because validateField reads email,
                // aadhar and pincode from these fields.
                name = nameField.getText().toString();
                outletName = outletNameField.getText().toString();
                email = emailField.getText().toString();
                pan = panField.getText().toString();
                companyPan = companyPanField.getText().toString();
                address = addressField.getText().toString();
                pincode = pincodeField.getText().toString();
                aadhar = aadharField.getText().toString();
                // The order is name, outlet name, email, PAN, pincode, address, Aadhaar. The first
                // failure stops the chain, so only that field shows its error. Last name, GST and
                // company PAN are sent without a check.
                if (validateField("name", name)) {
                    if (validateField("oname", outletName)) {
                        if (validateField("email", email)) {
                            if (validateField("pan", pan)) {
                                if (validateField("pin", pincode)) {
                                    if (validateField("addr", address)) {
                                        if (validateField("aadhar", aadhar)) {
                                            // With no network, the message is shown and the dialog
                                            // never opens, so no request is sent.
                                            if(NetworkUtils.isNetworkAvailable(getContext())){
                                                loadingDialog.show();
                                                updateProfile();
                                            } else {
                                                MessageUtils.showMessage(Edit_profile.rootLayout,"No Internet Connection", getActivity());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // The returned view is also stored in view and is the one onActivityCreated reads through
        // getView().
        return rootView;
    }
}
