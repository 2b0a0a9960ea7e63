/*
 * Loads the app's startup data and then opens the home screen, while showing a logo sized to a
 * third of the screen width. A background task reads a token from a web page. On the main thread
 * that token is stored in StaticVariables and used to GET the channel list, which yields the
 * channels and the IDs of their broadcasts. Those IDs are posted to fetch the broadcast details;
 * only after both lists exist are they copied to StaticVariables and the home screen opened. Each
 * step starts from the previous step's callback, so the order is fixed, and a failed channel or
 * broadcast request shows an error dialog instead.
 */
package com.miletia.populercanliyayinlar.ui.activity;

import android.graphics.Point;
import android.os.AsyncTask;
import android.view.Display;
import android.widget.ImageView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bluelinelabs.logansquare.LoganSquare;
import com.loopj.android.http.RequestParams;
import com.miletia.populercanliyayinlar.R;
import com.miletia.populercanliyayinlar.http.HttpClient;
import com.miletia.populercanliyayinlar.http.JsonArrayResponseHandler;
import com.miletia.populercanliyayinlar.http.JsonObjectResponseHandler;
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
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.splashImageIV)
    ImageView splashImageIV;

    /**
     * Filled by the two request callbacks and handed to StaticVariables in navigateToNext.
     */
    List<Broadcast> broadcasts;
    List<Channel> channels;

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void afterInjection() {
        findAndGetToken();
        // The token fetch runs asynchronously, so sizing the splash image here is not held up by
        // the network.
        manageSplashImagePosition();
    }

    private void findAndGetToken() {
        FindAndGetTokenAsyncTask findAndGetTokenAsyncTask = new FindAndGetTokenAsyncTask(new FindAndGetTokenCallback() {
            @Override
            public void onFindAndGetProgressFinished(String token) {
                // An empty token from a failed lookup is still stored and used for the channel
                // request.
                StaticVariables.token = token;
                loadChannels(token);
            }
        });
        // The URL reaches doInBackground as strings[0].
        findAndGetTokenAsyncTask.execute(Constants.TOKEN_URL);
    }

    private interface FindAndGetTokenCallback {
        void onFindAndGetProgressFinished(String token);
    }

    /**
     * doInBackground runs on a worker thread for the page fetch. onPostExecute runs on the main
     * thread, so the callback can start the HTTP chain and touch views.
     */
    private class FindAndGetTokenAsyncTask extends AsyncTask<String, Void, String> {

        FindAndGetTokenCallback mCallback = null;

        public FindAndGetTokenAsyncTask(FindAndGetTokenCallback mCallback) {
            this.mCallback = mCallback;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The callback is optional; without one the token is discarded.
            if (mCallback != null) {
                mCallback.onFindAndGetProgressFinished(result);
            }
        }

        // Reads the channels service token from the page's data-store attribute.
        @Override
        protected String doInBackground(String... strings) {
            String html = "";
            try {
                Document doc = Jsoup.connect(strings[0]).get();
                // A missing container gives a null element and leaves the html empty.
                Element e = doc.select("div#page-container").first();
                if (e != null) {
                    html = e.attr("data-store");
                }
            } catch (IOException e) {
                MyLog.log(e);
            }
            // When the page cannot be fetched or has no container the html stays empty, the JSON
            // parse fails, and an empty token is returned.
            String token;
            try {
                JSONObject json = new JSONObject(html);
                token = json.getJSONObject("ServiceToken").getJSONObject("channels").getString("token");
            } catch (JSONException e) {
                return "";
            }
            return token;
        }
    }

    private void loadChannels(String token) {
        // Headers are added to the shared client and removed on success and in onFinish, so they
        // apply only to this request and never reach the broadcasts POST.
        HttpClient.addHeader("Authorization", token);
        HttpClient.addHeader("Accept-Language", Locale.getDefault().toString());
        HttpClient.addHeader("X-Periscope-User-Agent", "PeriscopeWeb/App-mobile (9a265ee79802aad113642a727bfe82059f39ba57) Chrome/58.0.3029.110 (Android;5.0)");
        HttpClient.get(Constants.CHANNELS_URL, null, new JsonObjectResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                HttpClient.removeAllHeaders();
                try {
                    List<String> broadcastIds = new ArrayList<String>();
                    channels = new ArrayList<Channel>();
                    // A missing ChannelBroadcasts, Channel, Broadcasts or BID key throws
                    // JSONException. That aborts the whole pass and reports through onError, so no
                    // broadcasts are requested.
                    JSONArray channelBroadcastsArray = response.getJSONArray("ChannelBroadcasts");
                    for (int k = 0; k < channelBroadcastsArray.length(); k++) {
                        JSONObject channelObject = channelBroadcastsArray.getJSONObject(k).getJSONObject("Channel");
                        // Channel parsing and ID collection are independent: a channel that fails
                        // to parse is logged and skipped, but its broadcast IDs are still
                        // collected.
                        try {
                            Channel channel = LoganSquare.parse(channelObject.toString(), Channel.class);
                            channels.add(channel);
                        } catch (IOException e) {
                            MyLog.log(e);
                        }

                        JSONArray broadcastsArray = channelBroadcastsArray.getJSONObject(k).getJSONArray("Broadcasts");
                        for (int i = 0; i < broadcastsArray.length(); i++) {
                            // IDs are kept in response order, channel by channel, and duplicates
                            // across channels are not removed.
                            broadcastIds.add(broadcastsArray.getJSONObject(i).getString("BID"));
                        }
                    }

                    loadPublicBroadcasts(broadcastIds);
                } catch (JSONException e) {
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable error) {
                MyLog.log(error);
                DialogUtil.showSweetAlertDialogWithFinish(SplashActivity.this,
                        getString(R.string.error),
                        getString(R.string.an_error_occurred),
                        getString(R.string.ok),
                        SweetAlertDialog.ERROR_TYPE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or failure, so a failed request leaves no headers
                // behind either.
                HttpClient.removeAllHeaders();
            }
        });
    }

    private void loadPublicBroadcasts(List<String> broadcastIds) {
        StringBuilder broadcastBuilder = new StringBuilder();
        // Joins the IDs with commas and no trailing separator: ["11", "22", "33"] becomes
        // "11,22,33", which is sent as the ids form parameter.
        for (int i = 0; i < broadcastIds.size(); i++) {
            broadcastBuilder.append(broadcastIds.get(i));

            if (i != broadcastIds.size() - 1) {
                broadcastBuilder.append(",");
            }
        }

        RequestParams params = new RequestParams();
        params.put("ids", broadcastBuilder.toString());

        HttpClient.post(Constants.PUBLIC_BROADCASTS, params, new JsonArrayResponseHandler() {
            @Override
            public void onSuccess(JSONArray response) {
                try {
                    // Navigation happens only after a successful parse; a parse failure is
                    // reported like a request error.
                    broadcasts = LoganSquare.parseList(response.toString(), Broadcast.class);
                    navigateToNext();
                } catch (IOException e) {
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable error) {
                MyLog.log(error);
                DialogUtil.showSweetAlertDialogWithFinish(SplashActivity.this,
                        getString(R.string.error),
                        getString(R.string.an_error_occurred),
                        getString(R.string.ok),
                        SweetAlertDialog.ERROR_TYPE);
            }
        });
    }

    private void manageSplashImagePosition() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // The image width becomes a third of the display width, for example 1080 px gives 360 px.
        // requestLayout applies the changed layout params, and FIT_CENTER keeps the image's aspect
        // ratio inside that width.
        splashImageIV.getLayoutParams().width = width / 3;
        splashImageIV.requestLayout();
        splashImageIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    protected boolean isActionBarEnabled() {
        return false;
    }

    private void navigateToNext() {
        // The lists must be in StaticVariables before HomeActivity starts, since it builds its
        // adapters from them; finishing afterwards keeps back from returning to the splash.
        StaticVariables.broadcasts = broadcasts;
        StaticVariables.channels = channels;
        getNavigationHelper().navigateToHome(this);
        finish();
    }
}
