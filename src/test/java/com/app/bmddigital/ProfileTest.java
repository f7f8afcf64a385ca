/*
 * Exercises Edit_profile, with its profile, KYC and shop tabs, under Robolectric against a freshly
 * reset backend, logged in as retailer1. Pages are found among the tab fragment's children, and
 * the KYC list through KycFragment's static kycRecyclerView. Camera captures are faked by writing
 * a JPEG where the app asked for it and then delivering RESULT_OK. Uploads restart Edit_profile in
 * upload mode, so tests follow the started intent into a new instance. Answers arrive
 * asynchronously, so each check first waits on a condition, then compares the store's records
 * directly.
 */
package com.app.bmddigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Activity.Edit_profile;
import com.app.bmddigital.Activity.EyedetectorMain;
import com.app.bmddigital.stub.Store;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import javax.imageio.ImageIO;

import app.ui.KycFragment;
import app.ui.ProfileFragment;
import app.ui.ProfileTabsFragment;
import app.ui.ShopEditFragment;

/** Profile, KYC documents and shop address (Edit_profile) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The logged-in retailer's store record, read to check what an update saved.
     */
    Store.User user;
    /**
     * The intent returned by login, reused to start Dashboard the way the app would.
     */
    Intent dashboardIntent;

    @Before
    public void setUp() {
        TestSupport.freshBackend();
        dashboardIntent = TestSupport.login("retailer1", "pass123");
        user = Store.get().byLogin("retailer1");
        Application app = RuntimeEnvironment.getApplication();
        // Drops activities started during login so that started only sees the ones a test
        // triggers.
        shadowOf(app).clearNextStartedActivities();
        // Camera and image permissions are granted up front so the upload paths reach the camera
        // without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // Waits until stateCity lands in Mypreference after login, so pages opened later can find
        // it.
        TestSupport.waitFor(() -> app.getSharedPreferences("Mypreference", Context.MODE_PRIVATE).contains("stateCity"));
        // FileProvider keeps the roots it found first; each test has folders of its own.
        try {
            // sCache is a static map on FileProvider; clearing it before each test makes
            // FileProvider resolve this test's folders again, and a reflection failure fails the
            // setup.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Edit_profile started with intent, once the profile answer has filled its pages. */
    static Edit_profile open(Intent intent) {
        Edit_profile a = Robolectric.buildActivity(Edit_profile.class, intent).setup().get();
        // The KYC adapter is set only once the profile answer has arrived, so its presence means
        // the pages are filled.
        TestSupport.waitFor(() -> KycFragment.kycRecyclerView.getAdapter() != null);
        return a;
    }

    /**
     * Starts Edit_profile with a plain intent that carries no mode extra.
     */
    static Edit_profile open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), Edit_profile.class));
    }

    /** The view of the page of type among Edit_profile's pages. */
    static View page(FragmentActivity a, Class<? extends Fragment> type) {
        // Pages are children of the fragment in edit_profile_frame, not of the activity, so its
        // child fragment manager is searched; a page that has not been created yet fails with an
        // AssertionError.
        Fragment tabs = a.getSupportFragmentManager().findFragmentById(R.id.edit_profile_frame);
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static void selectTab(Activity a, int i) {
        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(i).select();
        // The condition is always true; the call only lets queued main-thread work, such as the
        // page switch, run before returning.
        TestSupport.waitFor(() -> true);
    }

    static int selectedTab(Activity a) {
        return ((TabLayout) a.findViewById(R.id.tab)).getSelectedTabPosition();
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** The row view of KYC document i (laid out on the KYC tab). */
    static View document(Activity a, int i) {
        // Documents live on tab 1, so that tab is selected before the list is laid out.
        selectTab(a, 1);
        RecyclerView list = KycFragment.kycRecyclerView;
        // A height of 4000 pixels gives every document row a view holder; a row outside the
        // laid-out area would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** What a camera does: writes a picture into the file it was handed. */
    static void takePicture(File file) throws IOException {
        // ImageIO.write returns false when no writer handles the format, so the assert catches a
        // picture that was never written.
        assertTrue(ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", file));
    }

    /** The intent from has started for the activity type (waiting for it). */
    static Intent started(Activity from, Class<? extends Activity> type) {
        // Waits for a started intent that names type; getNextStartedActivity then consumes it, so
        // a second call for the same start would wait in vain.
        TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity()
                .getComponent() != null && shadowOf(from).peekNextStartedActivity().getComponent().getClassName().equals(type.getName()));
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Finds KYC record recordId in this user's stored profile, or returns null when there is none.
     */
    JsonObject doc(String recordId) {
        for (com.google.gson.JsonElement e : Store.get().data.getAsJsonObject("profiles").getAsJsonObject(user.userId).getAsJsonArray("kyc"))
            if (e.getAsJsonObject().get("recordId").getAsString().equals(recordId)) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void kycTileOpensProfileAndAnUpdateComesBack() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, dashboardIntent).setup().get();
        // The dashboard's kyc tile may appear after setup, so the test waits for it.
        TestSupport.waitFor(() -> dashboard.findViewById(R.id.kyc) != null);
        dashboard.findViewById(R.id.kyc).performClick();
        Edit_profile a = open(started(dashboard, Edit_profile.class));
        View profile = page(a, ProfileFragment.class);
        // On the profile page, amountRangeTv holds the user's name.
        assertEquals("Ravi Kumar", text(profile, R.id.amountRangeTv));
        assertEquals("12 Station Road, Sodala", text(profile, R.id.addr));

        type(profile, R.id.mail, "ravi.kumar@example.com");
        profile.findViewById(R.id.submit).performClick();
        // A saved profile moves the tabs on to tab 1, the KYC page.
        TestSupport.waitFor(() -> selectedTab(a) == 1);
        // The new email shows up in the store, in the preferences and in a freshly opened screen.
        assertEquals("ravi.kumar@example.com", user.email);
        assertEquals("ravi.kumar@example.com", a.getSharedPreferences("Mypreference", Context.MODE_PRIVATE).getString("email", null));
        assertEquals("ravi.kumar@example.com", text(page(open(), ProfileFragment.class), R.id.mail));
    }

    @Test
    public void aCapturedDocumentIsUploadedAndGoesUnderReview() throws IOException {
        Edit_profile a = open();
        // Uploading document 1 starts the camera with request code 0 and an output Uri.
        document(a, 1).findViewById(R.id.upload).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(0, camera.requestCode);
        assertTrue(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) instanceof Uri);
        // currentPhotoPath holds a file: URI string; stripping the scheme gives the path the
        // camera would write to.
        takePicture(new File(Edit_profile.currentPhotoPath.replace("file:", "")));
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // Handling the result restarts Edit_profile with mode upload and finishes this instance.
        Intent reload = started(a, Edit_profile.class);
        assertEquals("upload", reload.getStringExtra("mode"));
        assertTrue(a.isFinishing());
        Edit_profile again = open(reload);
        // The restarted screen opens on the KYC tab, where document 1 now reads Pending.
        TestSupport.waitFor(() -> ProfileTabsFragment.viewPager.getCurrentItem() == 1);
        assertEquals("Pending", text(document(again, 1), R.id.status));
    }

    @Test
    public void theFaceDocumentIsCapturedThroughEyedetector() throws IOException {
        Edit_profile a = open();
        // Uploading document 2 opens EyedetectorMain instead of the camera, and the camera is
        // started from there.
        document(a, 2).findViewById(R.id.upload).performClick();
        EyedetectorMain eye = Robolectric.buildActivity(EyedetectorMain.class, started(a, EyedetectorMain.class)).setup().get();
        eye.findViewById(R.id.eye_capture).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(eye).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri's last path segment names a file in cacheDir/images, where the picture is
        // written before the result arrives.
        takePicture(new File(new File(eye.getCacheDir(), "images"), output.getLastPathSegment()));
        shadowOf(eye).receiveResult(camera.intent, Activity.RESULT_OK, null);

        assertEquals("upload", started(eye, Edit_profile.class).getStringExtra("mode"));
        // The face document is stored under recordId 3 and is now Pending.
        assertEquals("Pending", doc("3").get("verifyStatus").getAsString());
    }

    @Test
    public void theShopAddressIsUpdated() {
        Edit_profile a = open();
        selectTab(a, 2);
        View shop = page(a, ShopEditFragment.class);
        // The shop page starts with the seeded city.
        assertEquals("Jaipur", text(shop, R.id.city));
        type(shop, R.id.addr, "Shop 9, Aminabad");
        type(shop, R.id.city, "Lucknow");
        type(shop, R.id.district, "Lucknow");
        ((Spinner) shop.findViewById(R.id.state)).setSelection(1);
        // Lets the spinner's selection be handled; position 1 is later saved as shopState 2, so
        // the stored value is not the position itself.
        TestSupport.waitFor(() -> true);
        shop.findViewById(R.id.submit).performClick();
        // A saved shop sends the tabs back to tab 0.
        TestSupport.waitFor(() -> selectedTab(a) == 0);
        JsonObject saved = Store.get().data.getAsJsonObject("profiles").getAsJsonObject(user.userId).getAsJsonObject("shop");
        assertEquals("Shop 9, Aminabad", saved.get("shopAddress").getAsString());
        assertEquals("Lucknow", saved.get("shopCity").getAsString());
        assertEquals("2", saved.get("shopState").getAsString());
    }

    @Test
    public void theShopPageWearsTheAppFontAsTheProfilePageDoes() {
        // Selecting the middle tab makes the shop page exist beside the profile page; assertSame
        // requires the very same Typeface instance on both.
        Edit_profile a = open();
        selectTab(a, 1);
        assertSame(((TextView) page(a, ProfileFragment.class).findViewById(R.id.submit)).getTypeface(),
                ((TextView) page(a, ShopEditFragment.class).findViewById(R.id.submit)).getTypeface());
    }

    /** Updates answered after the user has left the screen are kept, and nothing fails. */
    @Test
    public void updatesAnsweredAfterTheScreenIsLeftAreKept() {
        ActivityController<Edit_profile> screen = Robolectric.buildActivity(Edit_profile.class).setup();
        TestSupport.waitFor(() -> KycFragment.kycRecyclerView.getAdapter() != null);
        // Tab 1 keeps both the profile page and the shop page alive at the same time.
        selectTab(screen.get(), 1);
        View profile = page(screen.get(), ProfileFragment.class), shop = page(screen.get(), ShopEditFragment.class);
        type(profile, R.id.mail, "ravi.kumar@example.com");
        type(shop, R.id.city, "Lucknow");
        Dialog[] loading = new Dialog[2];
        // The stand-in answers only once the screen is gone.
        synchronized (Store.get()) {
            // Each loader is captured right after its click, because getLatestDialog would later
            // return a different dialog.
            profile.findViewById(R.id.submit).performClick();
            loading[0] = ShadowDialog.getLatestDialog();
            shop.findViewById(R.id.submit).performClick();
            loading[1] = ShadowDialog.getLatestDialog();
            // The screen is destroyed while the lock is still held, so both answers reach an
            // activity that is already gone.
            screen.pause().stop().destroy();
        }
        // Once the lock is released the answers come in; both loaders closing shows they were
        // handled without a crash.
        TestSupport.waitFor(() -> !loading[0].isShowing() && !loading[1].isShowing());
        assertEquals("ravi.kumar@example.com", user.email);
        assertEquals("Lucknow", Store.get().data.getAsJsonObject("profiles").getAsJsonObject(user.userId)
                .getAsJsonObject("shop").get("shopCity").getAsString());
    }

    /** Each form stops at its first empty or malformed field, shows why, and sends nothing. */
    @Test
    public void theFormsRejectEmptyAndMalformedFields() {
        Edit_profile a = open();
        View profile = page(a, ProfileFragment.class);
        // Each case gives the field id, the bad text, the id of the view showing the error, and
        // the expected message; ids are kept as strings so all four fit one String array.
        String[][] cases = {
                {"" + R.id.amountRangeTv, "", "" + R.id.edit_name, "Enter the name"},
                {"" + R.id.mail, "ravi@", "" + R.id.edit_email, "Enter valid email"},
                {"" + R.id.pan, "", "" + R.id.edit_pan, "Enter Pan number"},
                {"" + R.id.pin, "302", "" + R.id.edit_pincode, "Enter valid pincode number"},
                {"" + R.id.aadhar, "23456789012", "" + R.id.edit_aadhar, "Enter valid Aadhaar number"},
        };
        for (String[] c : cases) {
            int field = Integer.parseInt(c[0]);
            // The good value is put back after each case, so only one field is bad at a time and
            // that field's message is the one checked.
            String good = text(profile, field);
            type(profile, field, c[1]);
            profile.findViewById(R.id.submit).performClick();
            // The message is there right after the click, without waiting for any request.
            assertEquals(c[3], text(profile, Integer.parseInt(c[2])));
            type(profile, field, good);
        }
        selectTab(a, 2);
        View shop = page(a, ShopEditFragment.class);
        type(shop, R.id.city, "");
        shop.findViewById(R.id.submit).performClick();
        assertEquals("Enter the city", text(shop, R.id.edit_city));
        type(shop, R.id.city, "Jaipur");
        type(shop, R.id.pin, "302");
        shop.findViewById(R.id.submit).performClick();
        assertEquals("Enter valid pincode number", text(shop, R.id.edit_pincode));

        // After queued work has run, nothing was saved: the email and the shop address keep their
        // seeded values.
        TestSupport.waitFor(() -> true);
        assertEquals("ravi@example.com", user.email);
        assertEquals("Shop 4, Main Market", Store.get().data.getAsJsonObject("profiles").getAsJsonObject(user.userId)
                .getAsJsonObject("shop").get("shopAddress").getAsString());
    }

    /** Verified documents only open a preview; the others show their status and open the camera. */
    @Test
    public void documentStatusRules() {
        Edit_profile a = open();
        // Document 0 is verified and mandatory; tapping its image shows a preview dialog and
        // starts no camera.
        View verified = document(a, 0);
        assertEquals("Verified", text(verified, R.id.status));
        assertEquals("Mandatory", text(verified, R.id.optional));
        verified.findViewById(R.id.img).performClick();
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Document 3 is rejected and optional and carries the reviewer's message, while document 1
        // has no status yet.
        View rejected = document(a, 3);
        assertEquals("Rejected", text(rejected, R.id.status));
        assertEquals("Optional", text(rejected, R.id.optional));
        assertEquals("Shop name board is not readable", text(rejected, R.id.msg));
        assertEquals("", text(document(a, 1), R.id.status));
        // A rejected document can be captured again, so tapping its image opens the camera.
        rejected.findViewById(R.id.img).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }
}
