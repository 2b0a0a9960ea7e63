/*
 * Binds the results list view to SearchResultsActivity on top of the base bindings, requiring that
 * view to exist as a ListView, and clears the field in unbind.
 */
package com.miletia.populercanliyayinlar.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.miletia.populercanliyayinlar.R;

public class SearchResultsActivity_ViewBinding<T extends SearchResultsActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public SearchResultsActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.broadcastsLV = Utils.findRequiredViewAsType(source, R.id.broadcastsLV, "field 'broadcastsLV'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.broadcastsLV = null;
  }
}
