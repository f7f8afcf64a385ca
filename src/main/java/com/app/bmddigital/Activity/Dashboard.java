/*
 * Runs the main screen: five footer tabs swap fragments into R.id.frame, tint the chosen icon and
 * show its panel, while static helpers find a device location before starting cms_page. onCreate
 * binds the views into static fields and shows a one-time popup image taken from preferences. It
 * then picks the first fragment from the launch extras. Location runs in this order:
 * openCmsWithLocation checks permission and settings, requestLastLocation asks the fused client,
 * and openCmsPage launches the page. When no cached fix exists, NetworkLocationListener takes
 * over. The helpers read locationClient, which onCreate assigns, so a Dashboard must have been
 * created first.
 */
package com.app.bmddigital.Activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.app.bmddigital.R;
import com.app.bmddigital.fragment.settings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.squareup.picasso.Picasso;

import app.ui.DashboardFragment;
import app.ui.GuestFragment;
import app.ui.ReportsFragment;
import app.ui.SupportFragment;
import app.ui.TransactionHistoryFragment;
import app.utils.FontUtils;
import app.utils.PrefKeys;

public class Dashboard extends AppCompatActivity {

    /**
     * Footer tab containers. Each click handler disables its own tab and enables the other four,
     * and a disabled view delivers no clicks, so the selected tab ignores repeat taps.
     */
    LinearLayout homeTab,settingsTab,historyTab,reportTab,supportTab;
    /**
     * notificationCount is loaded from preferences in onCreate and zeroed when the screen is
     * opened from a notification; activityRequestCode is the only request code onActivityResult
     * reacts to.
     */
    int notificationCount,activityRequestCode = 222;
    /**
     * Panel behind a footer tab; the click handlers keep exactly one panel VISIBLE, which marks
     * the selected tab.
     */
    public static RelativeLayout supportPanel;
    public static RelativeLayout homePanel,reportPanel,settingsPanel,historyPanel,rootLayout;
    /**
     * currentTab is written only by the history and report tabs. latitude and longitude hold the
     * last fix as strings and are written by openCmsPage and NetworkLocationListener.
     */
    public static String currentTab="",lastStatus,latitude="",longitude="";
    public static ImageView homeIcon,historyIcon,reportIcon,settingsIcon,helpIcon;
    public static ShimmerFrameLayout shimmerLayout;
    SharedPreferences prefs;
    /**
     * Kept as a field because the close button's listener is attached before the dialog exists and
     * reads it at click time.
     */
    AlertDialog popupDialog = null;
    /**
     * Static so the static location helpers can reach it; it is set in onCreate, and
     * requestLastLocation needs it set.
     */
    private static FusedLocationProviderClient locationClient;

    /**
     * Shows the explanation dialog only when the system asks for a rationale for both fine and
     * coarse location. Otherwise it requests fine location alone with request code 99.
     */
    private static void requestLocationPermission(FragmentActivity activity,Context context) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new AlertDialog.Builder(context)
                    .setTitle("Location Permission Needed")
                    .setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", (dialog, which) -> requestLocationPermissions(activity, dialog, which))
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
        }
    }

    /**
     * Used by the rationale dialog's OK button. It asks for fine and coarse together under the
     * same request code 99 as the direct request.
     */
    private static void requestLocationPermissions(FragmentActivity activity,DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 99);
    }

    // Checks the location permission and settings, then opens the CMS page with the device location.
    public static void openCmsWithLocation(String bcid, Context context, FragmentActivity activity) {

        // Continues when either fine or coarse is granted. Only when both are missing does it ask
        // and return, and nothing here resumes the flow after a grant, so the caller must invoke
        // this again.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.d("kok---","bcid---0");
            requestLocationPermission(activity, context);
            return;
        }

        Log.d("kok---","bcid---1");

        // Used only to check the device's location settings below, not to subscribe. It asks for a
        // 10 s interval, a 5 s fastest interval and at most 3 updates.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setNumUpdates(3);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(100);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        SettingsClient settingsClient = LocationServices.getSettingsClient(activity);
        // The check is asynchronous. Success leads to requestLastLocation, and failure leads to
        // resolveLocationSettings.
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(builder.build());

        task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                requestLastLocation(activity, context, bcid,locationSettingsResponse);
            }
        });

        // This listener is bound to the activity, so the Tasks API drops it once the activity
        // stops; the success listener above has no such binding.
        task.addOnFailureListener(activity, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                resolveLocationSettings(activity,e);
            }
        });

    }

    /**
     * With a fix, it stores the coordinates and starts cms_page with bcid, mob, latitude and
     * longitude extras. For example, latitude 12.5 becomes the string "12.5". A null fix goes to
     * the LocationManager fallback.
     */
    private static void openCmsPage(Context context,FragmentActivity activity,String bcid,Location location) {
        Log.d("kok---","bcid---2");
        if (location!=null){
            Log.d("kok---","bcid---3");
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());

            Log.d("kok---","bcid---4"+ "   "+latitude+"  "+longitude);

            // These static image views are read straight from DashboardFragment.CmsDialog, so that
            // dialog's views must already be bound or this throws.
            DashboardFragment.CmsDialog.billerImage.setColorFilter(context.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
            DashboardFragment.CmsDialog.refImage.setColorFilter(context.getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
            Intent i = new Intent(activity,cms_page.class);
            i.putExtra("bcid",bcid);
            i.putExtra("mob",DashboardFragment.mobileNumber);
            i.putExtra("latitude",latitude);
            i.putExtra("longitude",longitude);
            context.startActivity(i);
        }else {
            Log.d("kok---","bcid---4");
            // No cached fix: LocationManager's network provider is asked for fresh updates, and
            // the listener opens the page later.
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
            }
            // No last known location: wait for a fix from the network provider
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0f, new NetworkLocationListener(context, activity, bcid));

        }
    }

    /**
     * Only logs. A failed last-location lookup ends the flow without opening any page or telling
     * the user.
     */
    private static void onLocationFailure(Exception e) {
        Log.d("kok---","bcid---5");
    }

    /**
     * Calls getLastLocation twice, and each call is a separate task. The first one's success opens
     * the page, with a null location when there is no cached fix. The second one's failure only
     * logs.
     */
    private static void requestLastLocation(FragmentActivity activity,Context context,String bcid,LocationSettingsResponse locationSettingsResponse) {

        locationClient.getLastLocation().addOnSuccessListener(activity, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                openCmsPage(context, activity, bcid, location);

            }
        });
        locationClient.getLastLocation().addOnFailureListener(activity, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                onLocationFailure(e);
            }
        });

    }

    /**
     * Only a ResolvableApiException gets the system dialog for turning location on, with request
     * code 51. Any other failure ends the flow silently.
     */
    private static void resolveLocationSettings(FragmentActivity activity,Exception e) {
        if (e instanceof ResolvableApiException) {
            ResolvableApiException apiException = (ResolvableApiException) e;
            try {
                apiException.startResolutionForResult(activity, 51);
            } catch (IntentSender.SendIntentException sendEx) {
                sendEx.printStackTrace();
            }
        }
    }

    /**
     * Builds a dialog with a transparent window and card, so only the remote image shows. Picasso
     * loads the image asynchronously while the zoom animation starts.
     */
    private void showPopup(String img) {

        AlertDialog.Builder builder = new AlertDialog.Builder(Dashboard.this);

        View view = getLayoutInflater().inflate(R.layout.home_popup_layout, null);
        builder.setView(view);

        LinearLayout popupCard = view.findViewById(R.id.popup_card);
        ImageView close = view.findViewById(R.id.popup_close);
        ImageView popImg = view.findViewById(R.id.popup_img);
        
        Picasso.get().load(img).into(popImg);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Guarded because the click reads the popupDialog field, which points at
                    // whichever dialog was built most recently.
                    popupDialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setCancelable(true);
        popupDialog = builder.create();
        // create() is needed first, because the window exists only after the dialog has been
        // created.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupCard.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popImg.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.zoom_in));
        popupDialog.show();
    }

    /**
     * Reacts only to activityRequestCode. StatusCode is read only for non-OK results, and Message
     * is always read, so data must be non-null for this request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == activityRequestCode) {
            String status ="",message="";

            if (resultCode != RESULT_OK) {
                status= data.getStringExtra ("StatusCode");
            }
            message = data.getStringExtra ("Message");
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while DashboardFragment.isProcessing is true. Otherwise it pops one
        // back-stack entry, or moves the task to the background instead of finishing. Tab switches
        // add no back-stack entries, so back from any tab backgrounds the app.
        if (!DashboardFragment.isProcessing) {
            if (getSupportFragmentManager ().getBackStackEntryCount() > 0) {
                getSupportFragmentManager ().popBackStack();
            } else {
                moveTaskToBack(true);
            }
        }
    }

    /**
     * All three helpers target R.id.frame. replaceFragment sets no animations, and only
     * showFragmentWithBackStack adds the extra addToBackStack(null) step.
     */
    public void replaceFragment(Fragment fragment){
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame,fragment)
                .commit();
    }
    /**
     * The last two animations apply only when this transaction is popped, and it never enters the
     * back stack, so only the enter and exit animations play.
     */
    public void showFragment(Fragment fragment){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.in_from_right,R.anim.out_from_left,R.anim.nothing,R.anim.out_from_right);
        fragmentTransaction.replace(R.id.frame,fragment)
                .commit();
    }
    /**
     * Same as showFragment but pushes an unnamed back-stack entry, so back returns to the previous
     * fragment with the pop animations.
     */
    public void showFragmentWithBackStack(Fragment fragment){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.in_from_right,R.anim.out_from_left,R.anim.nothing,R.anim.out_from_right);
        fragmentTransaction.replace(R.id.frame,fragment).addToBackStack(null)
                .commit();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        FontUtils.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        Intent in = getIntent();
        // Any non-null guest_login extra turns on guest mode. In guest mode every tab opens Login
        // with from_=demo instead of loading its fragment, and launch shows GuestFragment.
        String demo = in.getStringExtra("guest_login");

        homeTab = findViewById(R.id.home);
        historyTab = findViewById(R.id.history);
        reportTab = findViewById(R.id.report);
        settingsTab = findViewById(R.id.setting);
        supportTab = findViewById(R.id.support);
        homePanel = (RelativeLayout) findViewById(R.id.rll1);
        reportPanel = (RelativeLayout) findViewById(R.id.rll2);
        settingsPanel = (RelativeLayout) findViewById(R.id.rll3);
        historyPanel = (RelativeLayout) findViewById(R.id.rll4);
        supportPanel = (RelativeLayout) findViewById(R.id.rll5);
        rootLayout = (RelativeLayout) findViewById(R.id.rlparent);
        homeIcon = (ImageView) findViewById(R.id.home_img);
        historyIcon = (ImageView) findViewById(R.id.team_img);
        reportIcon = (ImageView) findViewById(R.id.profile_img);
        helpIcon = (ImageView) findViewById(R.id.help_img);
        settingsIcon = (ImageView) findViewById(R.id.rep_img);
        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        notificationCount = prefs.getInt(String.valueOf(PrefKeys.NOTIFICATION_COUNT),0);
        String auth_key = prefs.getString("authoKey",null);
        String popUpImg = prefs.getString(PrefKeys.POPUP_IMAGE,null);
        // Must run before any openCmsWithLocation call, because requestLastLocation reads this
        // static client.
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        // Shown once: the key is cleared with commit(), which writes synchronously, so the popup
        // does not reappear on the next launch even if the process dies right away.
        if (popUpImg!=null){
            showPopup(popUpImg);
            prefs.edit().putString(PrefKeys.POPUP_IMAGE,null).commit();
        }

        // Home is the tab selected at start, so it begins disabled to match the visuals set
        // further down.
        homeTab.setEnabled(false);
        homeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                homeTab.setEnabled(false);
                reportTab.setEnabled(true);
                historyTab.setEnabled(true);
                settingsTab.setEnabled(true);
                supportTab.setEnabled(true);

                // The switch is skipped when the current fragment's toString contains the tab's
                // marker text, so renaming a fragment class or tag changes whether a repeat tap
                // reloads it. An empty frame ("null") always switches.
                if (!DashboardFragment.isProcessing && !String.valueOf(getSupportFragmentManager().findFragmentById(R.id.frame)).contains("dashboard_frag")) {
                    homePanel.setVisibility(View.VISIBLE);
                    reportPanel.setVisibility(View.INVISIBLE);
                    settingsPanel.setVisibility(View.INVISIBLE);
                    historyPanel.setVisibility(View.INVISIBLE);
                    supportPanel.setVisibility(View.INVISIBLE);
                    homeIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                    helpIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                    reportIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                    historyIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                    settingsIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);

                    // In guest mode, tapping home goes to Login, not DashboardFragment, even
                    // though the home visuals were already applied.
                    if (demo != null) {
                        Intent in = new Intent(Dashboard.this, Login.class);
                        in.putExtra("from_","demo");
                        startActivity(in);
                    } else { showFragment(new DashboardFragment()); }
                }
            }
        });

        historyTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                homeTab.setEnabled(true);
                reportTab.setEnabled(true);
                historyTab.setEnabled(false);
                settingsTab.setEnabled(true);
                supportTab.setEnabled(true);

                // Same repeat-tap guard as home, keyed on "transaction_history". This tab and the
                // report tab are the only places that set currentTab.
                if (!DashboardFragment.isProcessing && !String.valueOf(getSupportFragmentManager().findFragmentById(R.id.frame)).contains("transaction_history")) {
                    homePanel.setVisibility(View.INVISIBLE);
                    reportPanel.setVisibility(View.INVISIBLE);
                    settingsPanel.setVisibility(View.INVISIBLE);
                    historyPanel.setVisibility(View.VISIBLE);
                    supportPanel.setVisibility(View.INVISIBLE);
                    helpIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                    homeIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                    reportIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                    historyIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                    settingsIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                    currentTab = "history";

                    if (demo != null) {
                        Intent in = new Intent(Dashboard.this, Login.class);
                        in.putExtra("from_","demo");
                        startActivity(in);
                    } else { showFragment(new TransactionHistoryFragment());  }

                }
            }
        });

        reportTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                homeTab.setEnabled(true);
                reportTab.setEnabled(false);
                historyTab.setEnabled(true);
                settingsTab.setEnabled(true);
                supportTab.setEnabled(true);

                // The marker here is "reports". currentTab is set before the guest check, so it
                // changes in guest mode too.
                if (!DashboardFragment.isProcessing && !String.valueOf(getSupportFragmentManager().findFragmentById(R.id.frame)).contains("reports")) {
                    currentTab="report";
                    homePanel.setVisibility(View.INVISIBLE);
                    reportPanel.setVisibility(View.VISIBLE);
                    settingsPanel.setVisibility(View.INVISIBLE);
                    historyPanel.setVisibility(View.INVISIBLE);
                    supportPanel.setVisibility(View.INVISIBLE);
                    reportIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                    homeIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                    helpIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                    historyIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                    settingsIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);

                    if (demo != null) {
                        Intent in = new Intent(Dashboard.this, Login.class);
                        in.putExtra("from_","demo");
                        startActivity(in);
                    } else { showFragment(new ReportsFragment()); }

                }
            }
        });


        settingsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                homeTab.setEnabled(true);
                reportTab.setEnabled(true);
                historyTab.setEnabled(true);
                settingsTab.setEnabled(false);
                supportTab.setEnabled(true);

                // The marker here is "settings", matched against the settings fragment's toString.
                if (!DashboardFragment.isProcessing && !String.valueOf(getSupportFragmentManager().findFragmentById(R.id.frame)).contains("settings")) {
                    homePanel.setVisibility(View.INVISIBLE);
                    reportPanel.setVisibility(View.INVISIBLE);
                    settingsPanel.setVisibility(View.VISIBLE);
                    historyPanel.setVisibility(View.INVISIBLE);
                    supportPanel.setVisibility(View.INVISIBLE);
                    settingsIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                    homeIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                    helpIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                    reportIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                    historyIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);

                    if (demo != null) {
                        Intent in = new Intent(Dashboard.this, Login.class);
                        in.putExtra("from_","demo");
                        startActivity(in);
                    } else { showFragment(new settings()); }


                }
            }
        });

        supportTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                homeTab.setEnabled(true);
                reportTab.setEnabled(true);
                historyTab.setEnabled(true);
                settingsTab.setEnabled(true);
                supportTab.setEnabled(false);

                // The marker here is "support". The help icon is the one tinted for this tab.
                if (!DashboardFragment.isProcessing && !String.valueOf(getSupportFragmentManager().findFragmentById(R.id.frame)).contains("support")) {
                    homePanel.setVisibility(View.INVISIBLE);
                    reportPanel.setVisibility(View.INVISIBLE);
                    settingsPanel.setVisibility(View.INVISIBLE);
                    historyPanel.setVisibility(View.INVISIBLE);
                    supportPanel.setVisibility(View.VISIBLE);
                    helpIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                    homeIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                    settingsIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                    reportIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                    historyIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);

                    if (demo != null) {
                        Intent in = new Intent(Dashboard.this, Login.class);
                        in.putExtra("from_","demo");
                        startActivity(in);
                    } else { showFragment(new SupportFragment()); }
                }
            }
        });

        // Applies the home-tab look at start without loading a fragment; the launch routing below
        // decides what fills R.id.frame.
        homePanel.setVisibility(View.VISIBLE);
        reportPanel.setVisibility(View.INVISIBLE);
        settingsPanel.setVisibility(View.INVISIBLE);
        historyPanel.setVisibility(View.INVISIBLE);
        supportPanel.setVisibility(View.INVISIBLE);
        homeIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        helpIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        reportIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        historyIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        settingsIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);

        // Launch routing. The "noti" extra resets the stored count, loads DashboardFragment and
        // opens Notification on top. guest_login loads GuestFragment. Any other extras leave
        // R.id.frame empty until a tab is tapped, and no extras at all load DashboardFragment.
        if (getIntent().getExtras()!=null){
            if (getIntent().getExtras().containsKey("noti")){
                if (notificationCount > 0) {
                    notificationCount = 0;
                    // Written only when the count is positive, so a zero count causes no
                    // preference write.
                    prefs.edit().putInt(String.valueOf(PrefKeys.NOTIFICATION_COUNT),notificationCount).commit();
                }
                replaceFragment(new DashboardFragment());
                startActivity(new Intent(Dashboard.this, Notification.class));
            }else if (demo != null){
                replaceFragment(new GuestFragment());
            }
        }else {
            replaceFragment(new DashboardFragment());
        }

    }
}
