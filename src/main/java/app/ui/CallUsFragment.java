/*
 * Shows two contact phone numbers read from the "Mypreference" shared preferences and lets the
 * user open the dialer with either number, or open the system contact editor prefilled with it.
 * onCreateView looks up the views and attaches the listeners. onResume then takes key focus on the
 * root view so the hardware back key replaces this screen with HomeFragment through the hosting
 * Dashboard. The on-screen back button instead defers to the activity's own back handling.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.bmddigital.Activity.Dashboard;

import app.utils.FontUtils;

public class CallUsFragment extends Fragment {

    View rootView;
    TextView phone1Text, phone2Text;
    RelativeLayout call1Layout, call2Layout, save1Layout, save2Layout;
    ImageView backButton;
    SharedPreferences prefs;

    @Override
    public void onResume() {
        super.onResume();
        // Touch-mode focusability plus requestFocus let the root view receive key events at all;
        // without them the key listener below would not fire. The listener is set again on every
        // resume, replacing the previous one.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Returning true consumes every key event on the root view. The back key shows
        // HomeFragment once, on its release.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                    ((Dashboard) getContext()).showFragment(new HomeFragment());

                }
                return true;
            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView has returned, so getView is the inflated root and its whole
        // view tree gets the fonts.
        FontUtils.applyFonts((ViewGroup) getView());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.app.bmddigital.R.layout.callus, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        phone1Text = rootView.findViewById(com.app.bmddigital.R.id.no1);
        phone2Text = rootView.findViewById(com.app.bmddigital.R.id.no2);

        call1Layout = rootView.findViewById(com.app.bmddigital.R.id.call1);
        call2Layout = rootView.findViewById(com.app.bmddigital.R.id.call2);
        save1Layout = rootView.findViewById(com.app.bmddigital.R.id.save1);
        save2Layout = rootView.findViewById(com.app.bmddigital.R.id.save2);

        backButton = rootView.findViewById(com.app.bmddigital.R.id.back);
        // A missing "mob1" or "mob2" key yields null, which TextView shows as empty text; the call
        // and save buttons then act on an empty number.
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // stored contact numbers
        phone1Text.setText(prefs.getString("mob1", null));
        phone2Text.setText(prefs.getString("mob2", null));

        call1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // The number is read from the text view at click time, so it is whatever the view
                // shows then.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone1Text.getText().toString()));
                startActivity(intent);
            }
        });
        call2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone2Text.getText().toString()));
                startActivity(intent);
            }
        });
        save1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inserting with the raw-contact content type opens the contacts app's new-contact
                // editor with the phone field prefilled; both save buttons use request code 1.
                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone1Text.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
        save2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone2Text.getText().toString());
                startActivityForResult(intent, 1);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the activity's back handling, not through the key listener set in
                // onResume.
                getActivity().onBackPressed();
            }
        });
        return rootView;
    }
}
