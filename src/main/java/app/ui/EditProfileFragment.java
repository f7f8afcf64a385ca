/*
 * Shows an editable form for a selected member, prefilled from MemberAdapter's static fields, and
 * sends the edited values to the server through a Retrofit call. onCreateView binds the views and
 * reads the auth key, user id and token number from the "Mypreference" shared preferences. When
 * the member list response's slab type is "Channel", it fills a slab spinner whose selection sets
 * selectedSlabId; otherwise it copies that id from MemberAdapter. Submit checks the five text
 * fields in order, then the network, then shows the loading dialog and calls updateProfile. On a
 * "Success" reply, updateProfile's callback stores the new balance and goes back to the previous
 * screen.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import app.adapters.MemberAdapter;
import app.api.ApiService;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import com.app.bmddigital.Dto.Request.getupdatechildprofile_dto;
import com.app.bmddigital.Dto.Response.getupdatechildprofileres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.google.android.material.textfield.TextInputEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditProfileFragment extends Fragment {
    /**
     * Static, so one list is shared by every instance of this fragment; onCreateView clears and
     * refills it each time the Channel spinner is built, and the spinner's adapter reads this same
     * list.
     */
    public static List<SlabItem> slabItems = new ArrayList<>();
    RelativeLayout backLayout;
    ScrollView scrollView;
    TextInputEditText nameInput, outletNameInput, addressInput, mailInput, pincodeInput;
    LinearLayout containerLayout;
    Button submitButton;
    View rootView;
    Spinner slabSpinner;
    /**
     * selectedSlabId comes either from the spinner listener (Channel slab type) or from
     * MemberAdapter.selectedSlabId (any other type), and is sent as-is in the update request.
     */
    String authKey, userId, tokenNumber, selectedSlabId;
    SharedPreferences preferences;
    LoadingDialog progressDialog;

    // Update profile API call with token number included
    private void updateProfile() {
        // Authorization header
        HashMap<String, String> headerMap = new HashMap<>();
        // The header is named "Authentication" and carries the key read from preferences in
        // onCreateView, so this method depends on onCreateView having run first.
        headerMap.put("Authentication", authKey);

        // API service instance
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        // Positional arguments: logged-in user id, selected member's id, slab id, then name,
        // outlet name, mail, pincode, address, token number; mail, pincode and address follow a
        // different order than the form, and swapping them would send values in the wrong slots.
        getupdatechildprofile_dto.MOBILEAPPLICATION mobileApplication =
                new getupdatechildprofile_dto.MOBILEAPPLICATION(
                        userId,
                        MemberAdapter.selectedUserId,
                        selectedSlabId,
                        nameInput.getText().toString(),
                        outletNameInput.getText().toString(),
                        mailInput.getText().toString(),
                        pincodeInput.getText().toString(),
                        addressInput.getText().toString(),
                        tokenNumber
                );

        // Make API call
        Call<getupdatechildprofileres_dto> updateCall = apiService.updateChildProfile(
                headerMap, new getupdatechildprofile_dto(mobileApplication)
        );

        // Enqueue the call
        updateCall.enqueue(new Callback<getupdatechildprofileres_dto>() {
            @Override
            public void onFailure(Call<getupdatechildprofileres_dto> call, Throwable t) {
                // A network or parsing failure only closes the dialog; the user sees no message.
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<getupdatechildprofileres_dto> call, Response<getupdatechildprofileres_dto> response) {
                getupdatechildprofileres_dto updateResponse = response.body();
                // The server reply is matched against the exact strings "Success" and "Fail"; only
                // those two values are handled.
                if (updateResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes the balance synchronously, as the string form of
                    // getCurrentBalance(), before the screen is left.
                    preferences.edit().putString("currentBalance", updateResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String message = updateResponse.getMOBILEAPPLICATION().getMessage();

                    progressDialog.cancel();
                    MessageUtils.showMessage(containerLayout, message, getActivity());
                    // The dialog is closed and the server's message shown before going back, so
                    // the message appears while the previous screen returns.
                    getActivity().onBackPressed();
                } else if (updateResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = updateResponse.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(containerLayout, message, getActivity());
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fonts are applied to the whole view tree here because getView() returns the inflated
        // root only after onCreateView has returned it.
        FontUtils.applyFont((ViewGroup) getView()); // Font setup
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.edit_user, container, false);
        // Registers the bundled font as the default serif face before the views are bound.
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Initialize UI components
        backLayout = rootView.findViewById(R.id.back);
        // The name field is bound to the view with id amountRangeTv.
        nameInput = rootView.findViewById(R.id.amountRangeTv);
        outletNameInput = rootView.findViewById(R.id.oname);
        scrollView = rootView.findViewById(R.id.sv);
        mailInput = rootView.findViewById(R.id.mail);
        addressInput = rootView.findViewById(R.id.addr);
        pincodeInput = rootView.findViewById(R.id.pin);
        containerLayout = rootView.findViewById(R.id.rl);
        submitButton = rootView.findViewById(R.id.btn);
        slabSpinner = rootView.findViewById(R.id.typslab);

        // Disable scroll interception on address input touch
        addressInput.setOnTouchListener((v, event) -> {
            // Stops the enclosing ScrollView from taking over drags that start on the address
            // field, so that field can scroll its own text.
            scrollView.requestDisallowInterceptTouchEvent(true);
            // Returning false leaves the event unconsumed, so the edit text still handles the
            // touch itself (cursor, focus).
            return false;
        });

        // Create loading dialog
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // Retrieve user information from SharedPreferences
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // The key is spelled "authoKey"; a missing entry gives null, which is then sent as the
        // header value.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);  // Retrieve token number

        // Pre-fill input fields with user data
        nameInput.setText(MemberAdapter.selectedName);
        outletNameInput.setText(MemberAdapter.selectedOutletName);
        mailInput.setText(MemberAdapter.selectedEmail);
        addressInput.setText(MemberAdapter.selectedAddress);
        pincodeInput.setText(MemberAdapter.selectedPincode);

        // Set up Slab Spinner if slab type is "Channel"
        if (MemberListFragment.childListResponse.getMOBILEAPPLICATION().getSlabType().contentEquals("Channel")) {
            slabSpinner.setVisibility(View.VISIBLE);
            // Clearing first keeps slabs from an earlier visit from stacking up in the shared
            // static list.
            if (slabItems != null) slabItems.clear();
            for (int i = 0; i < MemberListFragment.childListResponse.getMOBILEAPPLICATION().getSlabList().size(); i++) {
                // Each SlabItem is added at the same index as its entry in the response's slab
                // list, which the selection loop below relies on.
                slabItems.add(new SlabItem(
                        MemberListFragment.childListResponse.getMOBILEAPPLICATION().getSlabList().get(i).getSlabId(),
                        MemberListFragment.childListResponse.getMOBILEAPPLICATION().getSlabList().get(i).getSlabName()
                ));
            }
            ArrayAdapter<SlabItem> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, slabItems);
            // The closed spinner uses the platform dropdown-item layout, while open dropdown rows
            // use outer_spinner.
            adapter.setDropDownViewResource(R.layout.outer_spinner);
            slabSpinner.setAdapter(adapter);

            // Set currently selected slab
            if (MemberAdapter.selectedSlabName != null) {
                for (int i = 0; i < MemberListFragment.childListResponse.getMOBILEAPPLICATION().getSlabList().size(); i++) {
                    // The names are compared in list order and the last match wins; e.g. names [A,
                    // B, C] with selectedSlabName "B" select position 1, and with no match the
                    // spinner stays at position 0.
                    if (MemberAdapter.selectedSlabName.contentEquals(MemberListFragment.childListResponse.getMOBILEAPPLICATION().getSlabList().get(i).getSlabName())) {
                        slabSpinner.setSelection(i);
                    }
                }
            }
        } else {
            slabSpinner.setVisibility(View.GONE);
            // With the spinner hidden, the member's existing slab id is sent unchanged.
            selectedSlabId = MemberAdapter.selectedSlabId;
        }

        // Listener for slab selection
        slabSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because the adapter is built over SlabItem objects; the chosen
                // item's id becomes the one sent on submit.
                SlabItem selectedItem = (SlabItem) parent.getItemAtPosition(position);
                selectedSlabId = selectedItem.slabId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // No action needed here
            }
        });

        // Handle back button click
        backLayout.setOnClickListener(v -> getActivity().onBackPressed());

        // Handle submit button click
        submitButton.setOnClickListener(v -> {
            // Fields are checked in form order and only the first empty one is reported; the check
            // is for zero length, so a field holding only spaces passes.
            if (nameInput.getText().toString().isEmpty()) {
                MessageUtils.showMessage(containerLayout, "Enter name", getActivity());
            } else if (outletNameInput.getText().toString().isEmpty()) {
                MessageUtils.showMessage(containerLayout, "Enter outlet name", getActivity());
            } else if (mailInput.getText().toString().isEmpty()) {
                MessageUtils.showMessage(containerLayout, "Enter mail id", getActivity());
            } else if (addressInput.getText().toString().isEmpty()) {
                MessageUtils.showMessage(containerLayout, "Enter address", getActivity());
            } else if (pincodeInput.getText().toString().isEmpty()) {
                MessageUtils.showMessage(containerLayout, "Enter PIN", getActivity());
            } else {
                // The check happens before the dialog opens, so without a network connection no
                // request is made and the dialog never appears.
                Boolean isOnline = NetworkUtils.isNetworkAvailable(getContext());
                if (isOnline) {
                    // The dialog is shown before the call is queued so that the callback has an
                    // open dialog to close.
                    progressDialog.show();
                    updateProfile();
                } else {
                    MessageUtils.showMessage(containerLayout, "No Internet Connection", getActivity());
                }
            }
        });

        return rootView;
    }

    /**
     * Pairs a slab id with its name; toString returns the name, which ArrayAdapter shows as the
     * spinner text, while slabId is read on selection.
     */
    class SlabItem {
        String slabId, slabName;
        public SlabItem(String slabId, String slabName) {
            this.slabId = slabId;
            this.slabName = slabName;
        }

        @Override
        public String toString() {
            return slabName;
        }
    }
}
