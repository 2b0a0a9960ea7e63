/*
 * Lists the broadcasts found by a search, taken from the static broadcasts field, which must be
 * filled before the screen opens. If that list is null or empty the screen closes itself.
 * Otherwise it fills the list view, requests an interstitial ad and shows the ad once it has
 * loaded. Tapping a row opens that broadcast's detail screen, and the left action button closes
 * the screen.
 */
package com.miletia.populercanliyayinlar.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.miletia.populercanliyayinlar.R;
import com.miletia.populercanliyayinlar.ui.adapter.BroadcastListAdapter;
import com.miletia.populercanliyayinlar.vo.Broadcast;

import java.util.List;

public class SearchResultsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.broadcastsLV)
    ListView broadcastsLV;

    /**
     * Belongs to the class, not to an instance; onDestroy sets it back to null, so a later visit
     * cannot show stale results.
     */
    public static List<Broadcast> broadcasts;

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_search_results);
    }

    @Override
    protected void afterInjection() {
        initBroadcastsListView();
    }

    private void initBroadcastsListView() {
        // With no results the screen closes without building its list.
        if (broadcasts == null || broadcasts.size() == 0) {
            finish();
            return;
        }

        BroadcastListAdapter broadcastListAdapter = new BroadcastListAdapter(this, broadcasts);
        broadcastsLV.setAdapter(broadcastListAdapter);

        // Reached only when results exist, so an empty search never requests an ad.
        showInterstitialAd();
    }

    @Override
    protected String getActionTitle() {
        return getString(R.string.search_results);
    }

    @Override
    protected int actionLeftMenuDrawable() {
        return R.drawable.ic_back_arrow;
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadcasts = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Row clicks are handled only between onStart and onStop.
        broadcastsLV.setOnItemClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        broadcastsLV.setOnItemClickListener(null);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Broadcast broadcast = (Broadcast) adapterView.getItemAtPosition(i);
        getNavigationHelper().navigateToBroadcastDetail(this, broadcast);
    }

    private void showInterstitialAd() {
        // The ad is shown only from onAdLoaded; no other listener callback is overridden, so if
        // loading fails nothing is shown.
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.splash_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd.show();
            }
        });
    }
}
