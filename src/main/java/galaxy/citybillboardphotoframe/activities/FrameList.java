/*
 * Shows a horizontally scrolling list of nineteen frame choices and opens the editing screen for
 * the tapped one. onCreate creates the banner ad, fills the frame list, then hands that same list
 * to FrameAdapter and binds it to the HorizontalListView. A tap starts loading a fresh
 * interstitial and, without waiting, launches ImageEditingActivity with the chosen frame's id. The
 * interstitial is shown whenever its load completes, through onAdLoaded. onDestroy releases both
 * ad objects if they were created.
 */
package galaxy.citybillboardphotoframe.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import galaxy.citybillboardphotoframe.R;
import galaxy.citybillboardphotoframe.adapter.FrameAdapter;
import galaxy.citybillboardphotoframe.model.FrameModel;
import galaxy.citybillboardphotoframe.utility.HorizontalListView;

import java.util.ArrayList;

public class FrameList extends AppCompatActivity implements InterstitialAdListener {
    private HorizontalListView grid_Frame;
    private FrameAdapter frameAdapter;
    /**
     * Package-private and shared with FrameAdapter; its index order is the position order the
     * click handler relies on.
     */
    ArrayList<FrameModel> frameList;
    private InterstitialAd interstitialAd;
    private AdView adViewfb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the activity theme supplies an action bar, because getSupportActionBar returns
        // null otherwise.
        getSupportActionBar().hide();

        setContentView(R.layout.activity_frame_list);

        // Must come after setContentView, since showBannerAd looks up its container in the
        // inflated layout.
        showBannerAd();

        // Fills frameList before the adapter is built below, because the adapter is given this
        // list.
        setArraylistForFrame();

        grid_Frame = (HorizontalListView) findViewById(R.id.grid_Frame);
        frameAdapter = new FrameAdapter(this, frameList);
        grid_Frame.setAdapter(frameAdapter);

        grid_Frame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only starts the interstitial load; the editor launch below goes ahead regardless
                // of whether an ad ever arrives.
                ShowFBFullAds();

                Intent intent = new Intent(FrameList.this, ImageEditingActivity.class);
                // position indexes frameList directly, so the adapter's item order must match the
                // order built in setArraylistForFrame.
                intent.putExtra("FrmID", frameList.get(position).getFrmId());
                startActivity(intent);
            }
        });
    }

    /**
     * Destroys the last interstitial, builds a fresh one on each call and replaces the field. The
     * listener shows it once it has loaded.
     */
    private void ShowFBFullAds() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    private void showBannerAd() {
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer_Banner);

        // Connectivity is checked only once, at creation; when offline no banner is built and
        // adViewfb stays null, which onDestroy allows for.
        if (isOnline()) {
            adViewContainer.setVisibility(View.VISIBLE);
            adViewfb = new AdView(this, getString(R.string.fb_Banner), AdSize.BANNER_320_50);
            // Add the ad view to your activity layout
            adViewContainer.addView(adViewfb);
            // Request an ad
            adViewfb.loadAd();
        } else {
            adViewContainer.setVisibility(View.GONE);
        }

    }

    /**
     * A network that is still connecting counts as online. Returns false when no active network is
     * reported.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Entry k pairs mipmap a(k+1) with frame_(k+1); for example position 0 holds a1 with frame_1
     * and position 18 holds a19 with frame_19.
     */
    private void setArraylistForFrame() {
        frameList = new ArrayList<FrameModel>();
        frameList.add(new FrameModel(R.mipmap.a1, R.mipmap.frame_1));
        frameList.add(new FrameModel(R.mipmap.a2, R.mipmap.frame_2));
        frameList.add(new FrameModel(R.mipmap.a3, R.mipmap.frame_3));
        frameList.add(new FrameModel(R.mipmap.a4, R.mipmap.frame_4));
        frameList.add(new FrameModel(R.mipmap.a5, R.mipmap.frame_5));
        frameList.add(new FrameModel(R.mipmap.a6, R.mipmap.frame_6));
        frameList.add(new FrameModel(R.mipmap.a7, R.mipmap.frame_7));
        frameList.add(new FrameModel(R.mipmap.a8, R.mipmap.frame_8));
        frameList.add(new FrameModel(R.mipmap.a9, R.mipmap.frame_9));
        frameList.add(new FrameModel(R.mipmap.a10, R.mipmap.frame_10));
        frameList.add(new FrameModel(R.mipmap.a11, R.mipmap.frame_11));
        frameList.add(new FrameModel(R.mipmap.a12, R.mipmap.frame_12));
        frameList.add(new FrameModel(R.mipmap.a13, R.mipmap.frame_13));
        frameList.add(new FrameModel(R.mipmap.a14, R.mipmap.frame_14));
        frameList.add(new FrameModel(R.mipmap.a15, R.mipmap.frame_15));
        frameList.add(new FrameModel(R.mipmap.a16, R.mipmap.frame_16));
        frameList.add(new FrameModel(R.mipmap.a17, R.mipmap.frame_17));
        frameList.add(new FrameModel(R.mipmap.a18, R.mipmap.frame_18));
        frameList.add(new FrameModel(R.mipmap.a19, R.mipmap.frame_19));
    }

    @Override
    protected void onDestroy() {
        // Both null checks are needed: adViewfb is unset when the device was offline, and
        // interstitialAd is unset until a frame has been tapped.
        if (adViewfb != null) {
            adViewfb.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    /**
     * A failed load is ignored, so the user simply sees no interstitial.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    /**
     * In this activity only the interstitial has this activity set as its listener, so a completed
     * interstitial load arrives here and is shown at once.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
