/*
 * Binds HomeActivity's views and the search button's click handler to the inflated layout, on top
 * of the base activity's bindings, and undoes them in unbind.
 */
package com.miletia.populercanliyayinlar.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miletia.populercanliyayinlar.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> extends BaseActivity_ViewBinding<T> {
  private View searchButtonView;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each required lookup throws if the id is absent or the view has another type, rather than
    // leaving a null field.
    target.highlightBroadcastsRV = Utils.findRequiredViewAsType(source, R.id.highlightBroadcastsRV, "field 'highlightBroadcastsRV'", RecyclerView.class);
    target.channelsLV = Utils.findRequiredViewAsType(source, R.id.channelsLV, "field 'channelsLV'", ListView.class);
    target.searchED = Utils.findRequiredViewAsType(source, R.id.searchED, "field 'searchED'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.searchButton, "field 'searchButton' and method 'onSearchButtonClick'");
    target.searchButton = Utils.castView(view, R.id.searchButton, "field 'searchButton'", Button.class);
    // The button view is kept so unbind can remove its listener after the activity's field has
    // been cleared.
    searchButtonView = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled,
    // so one tap starts at most one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind and is then used to null every bound field.
    T target = this.target;

    super.unbind();

    target.highlightBroadcastsRV = null;
    target.channelsLV = null;
    target.searchED = null;
    target.searchLayout = null;
    target.searchButton = null;

    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
