/*
 * Shows the home screen: a horizontal strip of highlighted broadcasts and a list of channels, both
 * built from the lists SplashActivity stores in StaticVariables before it opens this screen.
 * Tapping a highlight or a channel opens its detail screen through the navigation helper. The left
 * action button opens a random broadcast and the right one toggles a search panel. The search
 * button posts a keyword of at least three characters to the search endpoint, shows a progress
 * dialog while waiting, and opens the results screen when the parsed list is non-empty. Channel
 * clicks are wired in onStart and removed in onStop, so they are handled only while the screen is
 * visible.
 */
package com.miletia.populercanliyayinlar.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bluelinelabs.logansquare.LoganSquare;
import com.loopj.android.http.RequestParams;
import com.miletia.populercanliyayinlar.R;
import com.miletia.populercanliyayinlar.http.HttpClient;
import com.miletia.populercanliyayinlar.http.JsonArrayResponseHandler;
import com.miletia.populercanliyayinlar.ui.adapter.ChannelListAdapter;
import com.miletia.populercanliyayinlar.ui.adapter.HighlightBroadcastListAdapter;
import com.miletia.populercanliyayinlar.util.AnimationUtil;
import com.miletia.populercanliyayinlar.util.Constants;
import com.miletia.populercanliyayinlar.util.DialogUtil;
import com.miletia.populercanliyayinlar.util.KeyboardUtil;
import com.miletia.populercanliyayinlar.util.MyLog;
import com.miletia.populercanliyayinlar.util.RecyclerItemClickListener;
import com.miletia.populercanliyayinlar.util.StaticVariables;
import com.miletia.populercanliyayinlar.vo.Broadcast;
import com.miletia.populercanliyayinlar.vo.Channel;

import java.io.IOException;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;

public class HomeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.highlightBroadcastsRV)
    RecyclerView highlightBroadcastsRV;

    @BindView(R.id.channelsLV)
    ListView channelsLV;

    @BindView(R.id.searchED)
    EditText searchED;

    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;

    @BindView(R.id.searchButton)
    Button searchButton;

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_home);
    }

    @Override
    protected void afterInjection() {
        // Runs after view binding, so the bound views are non-null here; the search panel starts
        // hidden and is shown only by the right action button.
        initHighlightBroadcastsRecyclerView();
        initChannelsListView();

        searchLayout.setVisibility(View.GONE);
    }

    @Override
    protected int actionLeftMenuDrawable() {
        return R.drawable.ic_shuffle;
    }

    @Override
    protected int actionRightMenuDrawable() {
        return R.drawable.ic_search;
    }

    @Override
    protected String getActionTitle() {
        return getString(R.string.app_name);
    }

    /**
     * Binds the highlight strip to the shared broadcast list. The click handler looks items up in
     * that same list by adapter position, so the adapter and StaticVariables.broadcasts must stay
     * the same list for positions to match.
     */
    private void initHighlightBroadcastsRecyclerView() {
        HighlightBroadcastListAdapter highlightBroadcastListAdapter = new HighlightBroadcastListAdapter(this, StaticVariables.broadcasts);
        highlightBroadcastsRV.setAdapter(highlightBroadcastListAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);

        highlightBroadcastsRV.setLayoutManager(layoutManager);

        highlightBroadcastsRV.addOnItemTouchListener(new RecyclerItemClickListener(this, highlightBroadcastsRV, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Broadcast broadcast = StaticVariables.broadcasts.get(position);
                getNavigationHelper().navigateToBroadcastDetail(HomeActivity.this, broadcast);
            }

            // Long presses are ignored.
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    private void initChannelsListView() {
        ChannelListAdapter channelListAdapter = new ChannelListAdapter(this, StaticVariables.channels);
        channelsLV.setAdapter(channelListAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached here and cleared in onStop, so a click arriving while the screen is hidden does
        // not navigate.
        channelsLV.setOnItemClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        channelsLV.setOnItemClickListener(null);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked row's adapter item is a Channel; position i indexes the adapter's data, not
        // the shared list.
        Channel channel = (Channel) adapterView.getItemAtPosition(i);
        getNavigationHelper().navigateToChannelDetail(this, channel);
    }

    @Override
    protected void onLeftButtonClick() {
        // Picks a uniformly random index in [0, size): with 5 broadcasts, nextInt(5) yields 0 to
        // 4. An empty list makes nextInt throw and a null list throws on size(); both are caught
        // and logged, so nothing opens.
        try {
            int total = StaticVariables.broadcasts.size();
            Random rand = new Random();
            int randVal = rand.nextInt(total);
            Broadcast randBroadcast = StaticVariables.broadcasts.get(randVal);
            getNavigationHelper().navigateToBroadcastDetail(this, randBroadcast);
        } catch (Exception e) {
            MyLog.log(e);
        }
    }

    @Override
    protected void onRightButtonClick() {
        // Acts as a toggle. Hiding clears focus and text and hides the keyboard, so a later open
        // starts empty; showing forces the soft keyboard up and focuses the field.
        if (searchLayout.getVisibility() == View.VISIBLE) {
            searchLayout.setVisibility(View.GONE);
            searchED.clearFocus();
            searchED.getText().clear();
            KeyboardUtil.hideSoftKeyboard(this);
        } else {
            searchLayout.setVisibility(View.VISIBLE);
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInputFromWindow(searchED.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
            searchED.requestFocus();
        }
    }

    @Override
    public void onBackPressed() {
        // Resets both shared detail entry counters to zero after the default back handling.
        super.onBackPressed();
        StaticVariables.channelDetailEntryCount = 0;
        StaticVariables.broadcastDetailEntryCount = 0;
    }

    @OnClick(R.id.searchButton)
    public void onSearchButtonClick() {
        // The alpha animation only gives tap feedback; it runs even when the keyword is then
        // rejected.
        AnimationUtil.viewClickAlphaAnimation(searchButton, 70, 0.5f);

        final String keyword = searchED.getText().toString();

        // Keywords shorter than three characters never reach the server: "ab" shows a toast and
        // returns, while "abc" is sent as the kw parameter.
        if (keyword.length() < 3) {
            Toast.makeText(HomeActivity.this, getString(R.string.please_enter_min_3_letter), Toast.LENGTH_SHORT).show();
            return;
        }

        RequestParams params = new RequestParams();
        params.put("kw", keyword);

        final SweetAlertDialog loadingProgress = DialogUtil.showProgressDialog(this,
                getString(R.string.searching), R.color.action_item_color);

        HttpClient.post(Constants.SEARCH, params, new JsonArrayResponseHandler() {
            @Override
            public void onSuccess(JSONArray response) {
                try {
                    // The response array is serialized again and parsed into Broadcast objects; an
                    // empty list shows the no-result toast instead of opening the results screen.
                    List<Broadcast> broadcasts = LoganSquare.parseList(response.toString(), Broadcast.class);

                    if (broadcasts.size() == 0) {
                        Toast.makeText(HomeActivity.this, getString(R.string.no_result), Toast.LENGTH_SHORT).show();
                    } else {
                        getNavigationHelper().navigateToSearchResults(HomeActivity.this, broadcasts);
                    }
                } catch (IOException e) {
                    // A parse failure goes through onError, so the user sees the same toast as for
                    // a failed request.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable error) {
                MyLog.log(error);
                Toast.makeText(HomeActivity.this, getString(R.string.no_result), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The progress dialog opened before the request is closed here once the request
                // ends, whichever callback ran before.
                if (loadingProgress != null && loadingProgress.isShowing()) {
                    loadingProgress.dismiss();
                }
            }
        });
    }

}
