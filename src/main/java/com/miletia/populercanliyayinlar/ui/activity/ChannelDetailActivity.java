/*
 * Lists the broadcasts of one channel passed in the intent, using two chained requests. A GET for
 * the channel returns broadcast ids, and a POST of those ids returns full Broadcast objects for
 * the ListView. One progress dialog, kept in a field, spans both requests. It is dismissed on an
 * error from either request or when the second request finishes. Tapping a row passes that
 * broadcast to NavigationHelper's broadcast-detail navigation, and the back button finishes the
 * screen.
 */
package com.miletia.populercanliyayinlar.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.RequestParams;
import com.miletia.populercanliyayinlar.R;
import com.miletia.populercanliyayinlar.http.HttpClient;
import com.miletia.populercanliyayinlar.http.JsonArrayResponseHandler;
import com.miletia.populercanliyayinlar.http.JsonObjectResponseHandler;
import com.miletia.populercanliyayinlar.ui.adapter.BroadcastListAdapter;
import com.miletia.populercanliyayinlar.util.Constants;
import com.miletia.populercanliyayinlar.util.DialogUtil;
import com.miletia.populercanliyayinlar.util.MyLog;
import com.miletia.populercanliyayinlar.util.StaticVariables;
import com.miletia.populercanliyayinlar.vo.Broadcast;
import com.miletia.populercanliyayinlar.vo.Channel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;
    @BindView(R.id.broadcastsLV)
    ListView broadcastsLV;
    Channel channel;
    /**
     * Shared by both requests so the second one can keep showing, or show again, the same dialog.
     */
    SweetAlertDialog loadingProgress;

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_channel_detail);
    }

    @Override
    protected void afterInjection() {
        channel = getIntent().getParcelableExtra(Constants.EXTRA_CHANNEL);
    }

    private void manageEntry() {
        showInterstitialAd();
    }

    private void showInterstitialAd() {
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.splash_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd.show();
            }
        });
    }

    @Override
    protected String getActionTitle() {
        // Called from processActionBar, which onCreate runs after afterInjection, so channel is
        // already set here.
        return channel.getName();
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
    protected boolean isLoadDataEnabledWhenCreate() {
        return true;
    }

    @Override
    public void loadDataFromServer() {
        errorLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        loadingProgress = DialogUtil.showProgressDialog(this, "", R.color.action_item_color);
        // These headers are added to the shared HttpClient, not to this request alone, so they are
        // removed in onSuccess before the follow-up POST and again in onFinish.
        HttpClient.addHeader("Authorization", StaticVariables.token);
        HttpClient.addHeader("Accept-Language", Locale.getDefault().toString());
        HttpClient.addHeader("X-Periscope-User-Agent", "PeriscopeWeb/App-mobile (9a265ee79802aad113642a727bfe82059f39ba57) Chrome/58.0.3029.110 (Android;5.0)");
        HttpClient.get(String.format(Constants.CHANNEL_DETAIL, this.channel.getCid()), null, new JsonObjectResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                // Removed before loadPublicBroadcasts so the POST goes out without these headers.
                HttpClient.removeAllHeaders();
                List<String> broadcastIds = new ArrayList<>();
                try {
                    JSONArray broadcastsArray = response.getJSONArray("Broadcasts");
                    // Collects the BID of each entry in order; an empty array gives an empty id
                    // list, which is still posted.
                    for (int i = 0; i < broadcastsArray.length(); i++) {
                        broadcastIds.add(broadcastsArray.getJSONObject(i).getString("BID"));
                    }
                } catch (JSONException e) {
                    // onError dismisses the dialog and shows the error layout; the return skips
                    // the second request.
                    onError(e);
                    return;
                }
                loadPublicBroadcasts(broadcastIds);
            }

            @Override
            public void onError(Throwable error) {
                if (loadingProgress != null && loadingProgress.isShowing()) {
                    loadingProgress.dismiss();
                }
                MyLog.log(error);
                errorLayout.setVisibility(View.VISIBLE);
            }

            // Does not dismiss the dialog, so on success it stays up for the second request.
            @Override
            public void onFinish() {
                super.onFinish();
                HttpClient.removeAllHeaders();
            }
        });
    }

    /**
     * Joins the ids with commas and no trailing comma: [a, b, c] becomes "a,b,c", a single id
     * stays as it is, and an empty list gives an empty string.
     */
    private void loadPublicBroadcasts(List<String> broadcastIds) {
        StringBuilder broadcastBuilder = new StringBuilder();
        for (int i = 0; i < broadcastIds.size(); i++) {
            broadcastBuilder.append(broadcastIds.get(i));
            if (i != broadcastIds.size() - 1) {
                broadcastBuilder.append(",");
            }
        }
        // Shows the shared dialog again only if it is no longer showing.
        if (loadingProgress != null && !loadingProgress.isShowing()) {
            loadingProgress.show();
        }
        RequestParams params = new RequestParams();
        params.put("ids", broadcastBuilder.toString());
        HttpClient.post(Constants.PUBLIC_BROADCASTS, params, new JsonArrayResponseHandler() {
            @Override
            public void onSuccess(JSONArray response) {
                try {
                    List<Broadcast> broadcasts = LoganSquare.parseList(response.toString(), Broadcast.class);
                    initBroadcastsListView(broadcasts);
                } catch (IOException e) {
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable error) {
                MyLog.log(error);
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (loadingProgress != null && loadingProgress.isShowing()) {
                    loadingProgress.dismiss();
                }
            }
        });
    }

    private void initBroadcastsListView(List<Broadcast> broadcasts) {
        contentLayout.setVisibility(View.VISIBLE);
        // The first load creates the adapter and shows an interstitial. Later loads, such as after
        // try-again, only replace the items, so the ad appears once per activity.
        if (broadcastsLV.getAdapter() == null) {
            BroadcastListAdapter broadcastListAdapter = new BroadcastListAdapter(this, broadcasts);
            broadcastsLV.setAdapter(broadcastListAdapter);
            manageEntry();
        } else {
            BroadcastListAdapter broadcastListAdapter = (BroadcastListAdapter) broadcastsLV.getAdapter();
            broadcastListAdapter.setItems(broadcasts);
        }
    }

    @Override
    public void onStart() {
        // The item listener is attached only while the activity is started, in the same way the
        // base class handles the refresh listener.
        super.onStart();
        broadcastsLV.setOnItemClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        broadcastsLV.setOnItemClickListener(null);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Rows hold Broadcast objects from the adapter, and the tapped one is passed on to the
        // detail navigation.
        Broadcast broadcast = (Broadcast) adapterView.getItemAtPosition(position);
        getNavigationHelper().navigateToBroadcastDetail(this, broadcast);
    }
}
