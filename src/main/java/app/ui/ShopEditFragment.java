/*
 * Edits the user's shop address. onCreateView fills the city, district, address and pincode inputs
 * from the first entry of ShopDataHolder.shopList, builds the state spinner from the state/city
 * JSON kept in preferences and preselects the saved state. The submit button copies the four
 * inputs into fields and passes them one by one through validateField. If all pass and the network
 * is up, it calls submitShopUpdate, which posts them with selectedStateId, the user id and token
 * number. A "Success" answer stores the balance, shows the server's message and selects the first
 * tab of the host activity's tab bar.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;
import app.utils.PrefKeys;
import app.utils.FontUtils;

import com.app.bmddigital.R;
import com.app.bmddigital.Activity.Edit_profile;
import com.app.bmddigital.Dto.Request.getupdateshopdto;
import com.app.bmddigital.Dto.Response.getupdateshopres_dto;
import com.app.bmddigital.Dto.Response.statecity_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopEditFragment extends Fragment {

    View rootView;
    TextInputEditText cityInput, districtInput, addressInput, pinInput;
    LoadingDialog progressDialog;
    Spinner stateSpinner;
    /**
     * A raw ArrayAdapter shows each item's toString, which is why StateItem returns its name.
     */
    ArrayAdapter stateAdapter;
    List<StateItem> stateItems;
    /**
     * Pairs the state id sent to the server with the name shown in the spinner; toString returns
     * only the name because ArrayAdapter renders items by toString.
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
            return stateName;
        }
    }
    /**
     * Null until the spinner reports a selection through onItemSelected; submitShopUpdate sends
     * whatever it holds.
     */
    String selectedStateId;
    String authKey, userId, tokenNumber;
    SharedPreferences prefs;
    TextView pincodeError, addressError, cityError, districtError;
    TextInputLayout cityLayout, districtLayout, addressLayout, pinLayout;
    ScrollView scrollView;
    Button submitButton;
    /**
     * Filled from the inputs on submit. validateField's pincode length check reads pin rather than
     * its text argument, so pin must be set before that call.
     */
    String city, district, pin, address;
    public ShopEditFragment() {

    }

    /**
     * Stops the ScrollView from intercepting the rest of the gesture so the address field keeps
     * it. Returning false lets the field still process the touch itself.
     */
    private boolean onScrollTouch(View v, MotionEvent event) {
        scrollView.requestDisallowInterceptTouchEvent(true);
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.shop, container, false);
        cityInput = rootView.findViewById(R.id.city);
        districtInput = rootView.findViewById(R.id.district);
        addressInput = rootView.findViewById(R.id.addr);
        pinInput = rootView.findViewById(R.id.pin);
        scrollView = rootView.findViewById(R.id.sv);
        submitButton = rootView.findViewById(R.id.submit);
        stateSpinner = rootView.findViewById(R.id.state);
        pincodeError = rootView.findViewById(R.id.edit_pincode);
        addressError = rootView.findViewById(R.id.edit_address);
        cityError = rootView.findViewById(R.id.edit_city);
        districtError = rootView.findViewById(R.id.edit_dist);
        cityLayout = rootView.findViewById(R.id.name_c);
        districtLayout = rootView.findViewById(R.id.name_d);
        pinLayout = rootView.findViewById(R.id.pin_1);
        addressLayout = rootView.findViewById(R.id.address_1);

        // Touching the address field tells the scroll view not to intercept the touch
        addressInput.setOnTouchListener((v, event) -> onScrollTouch(v, event));

        // initializing the progress bar
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getContext().getSharedPreferences(
                "Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        // getString returns null for any key not yet stored.
        tokenNumber = prefs.getString("tokenNumber", null);

        Gson gson = new Gson();
        // The state/city JSON must already be stored under PrefKeys.STATE_CITY_KEY, because
        // stateCity is used below without a check.
        statecity_dto stateCity = gson.fromJson(prefs.getString(PrefKeys.STATE_CITY_KEY, ""), statecity_dto.class);

        // Only the first shop entry is used; an empty list leaves all four fields blank.
        if (ShopDataHolder.shopList.size() != 0) {
            cityInput.setText(ShopDataHolder.shopList.get(0).getShopCity());
            districtInput.setText(ShopDataHolder.shopList.get(0).getShopDistrict());
            addressInput.setText(ShopDataHolder.shopList.get(0).getShopAddress());
            pinInput.setText(ShopDataHolder.shopList.get(0).getShopPincode());
        }

        // The list outlives the view, so a rebuilt view clears it instead of adding every state a
        // second time.
        if(stateItems == null)
        {
            stateItems = new ArrayList<>();
        }
        else {
            stateItems.clear();
        }
        // States are added in the order given, so spinner position i is stateItems index i, which
        // the preselect loop below depends on.
        for (int i = 0; i < stateCity.getMOBILE_APPLICATION().getState().size(); i++) {
            stateItems.add(new StateItem(
                    stateCity.getMOBILE_APPLICATION().getState().get(i).getStateId(),
                    stateCity.getMOBILE_APPLICATION().getState().get(i).getStateName()));
        }

        // The first layout draws the closed spinner; the one set next draws each row of the open
        // dropdown.
        stateAdapter = new ArrayAdapter(getContext(), R.layout.support_simple_spinner_dropdown_item, stateItems);

        stateAdapter.setDropDownViewResource(R.layout.outer_spinner);

        stateSpinner.setAdapter(stateAdapter);

        // Preselects by comparing ids, not names, with the saved shop state. With no match the
        // spinner stays at position 0, and if ids repeat the last match wins.
        if (ShopDataHolder.shopList.size() != 0)
        {
            if (ShopDataHolder.shopList.get(0).getShopState() != null)
            {
                for(int i=0; i<stateItems.size(); i++)
                {
                    if(stateItems.get(i).stateId.contentEquals(ShopDataHolder.shopList.get(0).getShopState()))
                    {
                        stateSpinner.setSelection(i);
                    }
                }
            }
        }

        // Set an OnItemSelectedListener to handle item selection events
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because the adapter only contains StateItem objects.
                StateItem selectedItem = (StateItem) parent.getItemAtPosition(position);
                selectedStateId = selectedItem.stateId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing when no item is selected
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // The fields are filled before any check because validateField reads pin directly.
                address = addressInput.getText().toString();
                pin = pinInput.getText().toString();
                city = cityInput.getText().toString();
                district = districtInput.getText().toString();
                // Checks run in the order city, district, pin, address and stop at the first
                // failure; with both city and pin empty, only the city error is shown.
                if (!validateField("city", city))
                    return;
                if (!validateField("district", district))
                    return;
                if (!validateField("pin", pin))
                    return;
                if (!validateField("addr", address))
                    return;

                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    progressDialog.show();
                    submitShopUpdate();
                } else {
                    // Edit_profile.rootLayout is a static view used as the anchor for the message.
                    MessageUtils.showMessage(Edit_profile.rootLayout, "No Internet Connection", getActivity());
                }
            }
        });
        return rootView;
    }

    /**
     * Reads the inputs again rather than the fields; both match because this runs straight after
     * validation in the same click.
     */
    private void submitShopUpdate() {

        Map<String, String> header = new HashMap<>();
        // The session key goes in a header named "Authentication".
        header.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        // Constructor order: user id, address, city, district, state id, pincode, token number.
        getupdateshopdto.MOBILEAPPLICATION mobileapplication = new getupdateshopdto.MOBILEAPPLICATION(
                userId, addressInput.getText().toString(), cityInput.getText().toString(),
                districtInput.getText().toString(), selectedStateId,
                pinInput.getText().toString(), tokenNumber);

        Call<getupdateshopres_dto> call = apiService.updateShop(header,
                new getupdateshopdto(mobileapplication)
        );
        call.enqueue(new Callback<getupdateshopres_dto>() {
            @Override
            public void onResponse(Call<getupdateshopres_dto> call, Response<getupdateshopres_dto> response) {
                getupdateshopres_dto shopResponse = response.body();
                if (shopResponse.getMobileApplication().getResponse().equals("Success")) {
                    // commit() stores the returned balance synchronously under "currentBalance".
                    prefs.edit().putString("currentBalance", shopResponse.getMobileApplication().getCurrentBalance()
                            .toString()).commit();
                    String message = shopResponse.getMobileApplication().getMessage();
                    progressDialog.cancel();
                    // The user may have left the screen before the answer came.
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    // Needs a TabLayout with the id tab and at least one tab in the host activity
                    // for the next line to select tab 0.
                    TabLayout tabLayout = getActivity().findViewById(R.id.tab);
                    tabLayout.getTabAt(0).select();
                } else if (shopResponse.getMobileApplication().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = shopResponse.getMobileApplication().getMessage();
                    try {
                        MessageUtils.showMessage(Edit_profile.rootLayout, message, getActivity());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<getupdateshopres_dto> call, Throwable t) {
                // A transport failure only closes the dialog; no message is shown.
                progressDialog.cancel();
            }
        });
    }

    /**
     * Returns true when text passes for the given type ("city", "district", "pin" or "addr").
     * Empty text marks only that field: red error text, a red box stroke, focus moved to it, and
     * the other three error texts cleared. A non-empty pin must be at least four characters long,
     * read from the pin field: "560" fails, "5600" passes. Any other non-empty value clears all
     * errors and returns the four box strokes to grey.
     */
    public boolean validateField(String type, String text) {
        if (text.isEmpty()) {
            if (type.contentEquals("city")) {
                cityError.setTextColor(Color.RED);
                cityError.setText("Enter the city");
                cityLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                cityInput.clearFocus();
                cityInput.requestFocus();
                districtError.setText("");
                pincodeError.setText("");
                addressError.setText("");
                return false;
            } else if (type.contentEquals("district")) {
                {
                    districtError.setText("Enter the district");
                    districtLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    districtError.setTextColor(Color.RED);
                    districtInput.clearFocus();
                    districtInput.requestFocus();
                    cityError.setText("");
                    pincodeError.setText("");
                    addressError.setText("");
                    return false;
                }
            } else if (type.contentEquals("pin")) {
                {
                    pincodeError.setText("Enter pincode number");
                    pincodeError.setTextColor(Color.RED);
                    pinInput.clearFocus();
                    pinInput.requestFocus();
                    cityError.setText("");
                    districtError.setText("");
                    addressError.setText("");
                    pinLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    return false;
                }
            } else if (type.contentEquals("addr")) {
                {
                    addressError.setText("Enter address");
                    addressError.setTextColor(Color.RED);
                    addressInput.clearFocus();
                    addressInput.requestFocus();
                    cityError.setText("");
                    districtError.setText("");
                    pincodeError.setText("");
                    addressLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));

                    return false;
                }
            }
            // Reached only when type matches none of the four names; text is empty, so the result
            // is still false.
            cityError.setText("");
            districtError.setText("");
            pincodeError.setText("");
            addressError.setText("");
            return false;
        } else if (type.contentEquals("pin")) {
            {
                // Only length is checked here, with no upper limit and no digit test.
                if (pin.length() < 4) {
                    pincodeError.setText("Enter valid pincode number");
                    pincodeError.setTextColor(Color.RED);
                    pinInput.clearFocus();
                    pinInput.requestFocus();
                    // Only the address error is cleared here; the city and district errors were
                    // already cleared when those checks passed just before.
                    addressError.setText("");
                    pinLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));

                    return false;
                }
                return true;
            }
        } else {
            // Success for any type but pin resets every field's error and stroke, so a correction
            // clears the marks left by an earlier failed submit.
            cityError.setText("");
            districtError.setText("");
            pincodeError.setText("");
            addressError.setText("");
            cityLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            districtLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            addressLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            pinLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            return true;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView here returns rootView, built in onCreateView.
        FontUtils.applyFont((ViewGroup) getView());
    }
}
