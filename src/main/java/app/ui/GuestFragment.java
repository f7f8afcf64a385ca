/*
 * Loads the banners and a news line for a visitor who is not logged in, through a call that sends
 * no auth header. loadBannerAndNews starts the call when the view is built. On a "Success" answer
 * it shows the news as HTML text and turns each banner's imgUrl into a map that BannerAdapter
 * pages through.
 */
package app.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.bmddigital.Dto.Response.getbaldemo_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiService;
import app.util.BannerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The guest's home: the banners and news of GetBannerAndNews, which needs no login. Every tab
 * sends a guest to Login.
 */
public class GuestFragment extends Fragment {

    View rootView;
    ViewPager bannerPager;
    TextView newsText;
    /**
     * Refilled from scratch on each answer; each entry holds a single "imgUrl" key.
     */
    ArrayList<HashMap<String, String>> bannerList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.guest_tab, container, false);
        bannerPager = rootView.findViewById(R.id.guest_banners);
        newsText = rootView.findViewById(R.id.guest_news);
        loadBannerAndNews();
        return rootView;
    }

    private void loadBannerAndNews() {
        final ApiService client = RetrofitClientInstance.getClient().create(ApiService.class);
        Call<getbaldemo_dto> call = client.getBannerAndNews();
        call.enqueue(new Callback<getbaldemo_dto>() {
            // A failed call leaves the pager and the news empty and shows no message.
            @Override
            public void onFailure(Call<getbaldemo_dto> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<getbaldemo_dto> call, Response<getbaldemo_dto> response) {
                getbaldemo_dto demoResponse = response.body();
                // The reply can arrive after the guest has left this screen.
                if (getContext() == null) {
                    return;
                }
                // Only "Success" fills the screen; any other answer is ignored.
                if (demoResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    newsText.setText(Html.fromHtml(demoResponse.getMOBILEAPPLICATION().getNews(), Html.FROM_HTML_MODE_LEGACY));
                    // Selecting the TextView is what lets a marquee ellipsize scroll, if the
                    // layout sets one.
                    newsText.setSelected(true);
                    // Clearing first keeps the banners from doubling if the list was already
                    // filled.
                    bannerList.clear();
                    for (JsonElement banner : demoResponse.getMOBILEAPPLICATION().getBanner()) {
                        HashMap<String, String> item = new HashMap<>();
                        // Each banner must be a JSON object with an imgUrl string; any other
                        // fields are ignored.
                        item.put("imgUrl", banner.getAsJsonObject().get("imgUrl").getAsString());
                        bannerList.add(item);
                    }
                    bannerPager.setAdapter(new BannerAdapter(getContext(), bannerList));
                }
            }
        });
    }
}
