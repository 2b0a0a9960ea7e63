/*
 * Plays one live broadcast chosen on an earlier screen. The Broadcast passed in the intent gives
 * the id, and a detail request then shows either a warning that the broadcast has ended or plays
 * its HLS stream. An interstitial ad is requested before playback starts. The screen has no custom
 * action bar and loads only on create or from the try-again button.
 */
package com.miletia.populercanliyayinlar.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.miletia.populercanliyayinlar.R;
import com.miletia.populercanliyayinlar.http.HttpClient;
import com.miletia.populercanliyayinlar.http.JsonObjectResponseHandler;
import com.miletia.populercanliyayinlar.util.Constants;
import com.miletia.populercanliyayinlar.util.DialogUtil;
import com.miletia.populercanliyayinlar.util.MyLog;
import com.miletia.populercanliyayinlar.vo.Broadcast;

import org.json.JSONObject;

public class BroadcastDetailActivity extends BaseActivity {

    @BindView(R.id.warningTV)
    TextView warningTV;
    /**
     * Read from the intent in afterInjection; only its id, name and description are used.
     */
    Broadcast broadcast;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;
    @BindView(R.id.nameTV)
    TextView nameTV;
    @BindView(R.id.descriptionTV)
    TextView descriptionTV;

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_broadcast_detail);
    }

    @Override
    protected void afterInjection() {
        broadcast = getIntent().getParcelableExtra(Constants.EXTRA_BROADCAST);
    }

    @Override
    protected boolean isLoadDataEnabledWhenCreate() {
        return true;
    }

    @Override
    public void loadDataFromServer() {
        // All three panes are hidden first, so only the outcome of this request is shown.
        errorLayout.setVisibility(View.GONE);
        warningTV.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        final SweetAlertDialog loadingProgress = DialogUtil.showProgressDialog(this, "", R.color.action_item_color);
        HttpClient.get(String.format(Constants.BROADCAST_DETAIL, this.broadcast.getId()), null, new JsonObjectResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                // Any failure in this block, such as a missing key, a parse error or a null state,
                // goes to onError, which shows the error layout and its try-again button.
                try {
                    Broadcast broadcastObj = LoganSquare.parse(response.getJSONObject("broadcast").toString(), Broadcast.class);
                    // Only the state comes from the parsed response; the state "ENDED" shows the
                    // warning and nothing plays.
                    if (broadcastObj.getState().equals("ENDED")) {
                        warningTV.setVisibility(View.VISIBLE);
                    } else {
                        manageEntry();
                        String streamUrl = response.getString("hls_url");
                        playVideo(streamUrl);
                    }

                } catch (Exception e) {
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

    private void playVideo(String streamUrl) {
        contentLayout.setVisibility(View.VISIBLE);
        videoView.setVideoPath(streamUrl);
        videoView.start();
        // Name and description come from the broadcast passed in the intent, not from the parsed
        // response.
        nameTV.setText(broadcast.getName());
        descriptionTV.setText(broadcast.getDescription());
    }

    /**
     * Playback pauses with the activity and starts again on resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.start();
    }

    private void manageEntry() {
        showInterstitialAd();
    }

    /**
     * A new interstitial is requested on each successful load of a broadcast that has not ended,
     * and it is shown as soon as it loads; the ad unit id comes from the splash_id string.
     */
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
    protected boolean isActionBarEnabled() {
        return false;
    }
}
