/*
 * Base for the app's screens: it fixes the creation order, sets up an optional custom action bar,
 * a banner ad and pull-to-refresh, and sends every reload through loadDataFromServer. Subclasses
 * set their layout in onCreateFinished, read intent data in afterInjection, and switch features on
 * through boolean and resource-id hooks that default to off or empty. Creation, the optional
 * resume reload, the try-again button and swipe refresh all call the same loadDataFromServer
 * override. A restored instance is not rebuilt; the app restarts from SplashActivity instead.
 */
package com.miletia.populercanliyayinlar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.miletia.populercanliyayinlar.R;
import com.miletia.populercanliyayinlar.util.NavigationHelper;
import com.miletia.populercanliyayinlar.util.PreferencesHelper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These optional views stay null when the subclass layout has no view with that id.
     */
    @Nullable
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @Nullable
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @Nullable
    @BindView(R.id.adView)
    AdView adView;
    /**
     * Set in onCreate before the restore check, so onDestroy can unbind even when the activity
     * relaunches.
     */
    private Unbinder unBinder;
    /**
     * The action bar views are assigned only in processActionBar, so they stay null when
     * isActionBarEnabled returns false.
     */
    private TextView actionTitleTV;
    private ImageButton leftButton;
    private ImageButton rightButton;
    private ImageView imgActionCenterIV;

    @Optional
    @OnClick(R.id.tryAgainButton)
    public void onTryAgainButtonClick() {
        loadDataFromServer();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass must set its content view here, before binding, because ButterKnife looks
        // views up in the current content view and required bindings would fail otherwise.
        onCreateFinished();
        unBinder = ButterKnife.bind(this);
        // A non-null state means the system recreated this activity; instead of rebuilding it, the
        // app restarts from the splash screen and the rest of the setup is skipped.
        if (savedInstanceState != null) {
            reLaunchApplication();
            return;
        }
        afterInjection();

        if (isActionBarEnabled()) {
            processActionBar();
        }

        if (isLoadDataEnabledWhenCreate()) {
            loadDataFromServer();
        }
        showBannerAd();
    }

    private void showBannerAd() {
        // Runs only when the layout has an adView; the listener makes it visible once an ad has
        // loaded, so a failed load leaves it as the layout set it.
        if (adView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    protected abstract void onCreateFinished();

    protected abstract void afterInjection();

    /**
     * Reached from onCreate, onResume, the try-again button and swipe refresh; the base version
     * does nothing.
     */
    public void loadDataFromServer() {
        //override ediliyor
    }

    protected boolean isLoadDataEnabledWhenCreate() {
        return false;
    }

    /**
     * When true, data reloads on every resume, including the first one right after onCreate, so
     * enabling both hooks loads twice at startup.
     */
    protected boolean isLoadDataEnabledWhenResume() {
        return false;
    }

    /**
     * Assumes an action bar exists. A hook returning 0 or an empty title hides the matching view:
     * side buttons become INVISIBLE and keep their space, while the center image and the title
     * become GONE.
     */
    private void processActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

        View customView = getLayoutInflater().inflate(R.layout.layout_custom_actionbar, null);
        actionBar.setCustomView(customView, layoutParams);
        // The custom view's parent is the Toolbar; zeroing its insets lets the custom view span
        // the full width.
        Toolbar parent = (Toolbar) customView.getParent();
        parent.setContentInsetsAbsolute(0, 0);

        actionTitleTV = customView.findViewById(R.id.actionTitle);
        leftButton = customView.findViewById(R.id.btnLeft);
        rightButton = customView.findViewById(R.id.btnRight);
        imgActionCenterIV = customView.findViewById(R.id.imgActionCenterIV);

        if (actionLeftMenuDrawable() != 0) {
            Drawable leftDrawable = ContextCompat.getDrawable(this, actionLeftMenuDrawable());
            leftButton.setImageDrawable(leftDrawable);
        } else {
            leftButton.setVisibility(View.INVISIBLE);
        }
        if (actionRightMenuDrawable() != 0) {
            Drawable rightDrawable = ContextCompat.getDrawable(this, actionRightMenuDrawable());
            rightButton.setImageDrawable(rightDrawable);
        } else {
            rightButton.setVisibility(View.INVISIBLE);
        }
        if (actionCenterDrawable() != 0) {
            imgActionCenterIV.setImageResource(actionCenterDrawable());
        } else {
            imgActionCenterIV.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null like an empty string, so a null title also hides the text.
        if (!TextUtils.isEmpty(getActionTitle())) {
            actionTitleTV.setText(getActionTitle());
        } else {
            actionTitleTV.setVisibility(View.GONE);
        }
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLeftButtonClick();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRightButtonClick();
            }
        });
    }

    protected String getActionTitle() {
        return "";
    }

    protected int actionLeftMenuDrawable() {
        return 0;
    }

    protected int actionRightMenuDrawable() {
        return 0;
    }

    protected int actionCenterDrawable() {
        return 0;
    }

    protected void onLeftButtonClick() {
    }

    protected void onRightButtonClick() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoadDataEnabledWhenResume()) {
            loadDataFromServer();
        }
    }

    private void reLaunchApplication() {
        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task, so the splash screen becomes
        // its only activity, and finish ends this one as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    protected boolean isActionBarEnabled() {
        return true;
    }

    protected NavigationHelper getNavigationHelper() {
        return NavigationHelper.getInstance();
    }

    protected PreferencesHelper getPreferencesHelper() {
        return PreferencesHelper.getInstance(this);
    }

    /**
     * Wraps the context with Calligraphy so its font settings apply to views this activity
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(false);
        loadDataFromServer();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered while started and removed in onStop, so refresh callbacks arrive only between
        // those two calls.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields; unbinding a second time throws.
        unBinder.unbind();
    }
}
