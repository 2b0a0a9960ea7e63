/*
 * Adds this screen's list and content views to the base binding and clears them on unbind.
 */
package com.miletia.populercanliyayinlar.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.miletia.populercanliyayinlar.R;

public class ChannelDetailActivity_ViewBinding<T extends ChannelDetailActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public ChannelDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Both views are required, so a layout missing either id makes binding throw.
    target.broadcastsLV = Utils.findRequiredViewAsType(source, R.id.broadcastsLV, "field 'broadcastsLV'", ListView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind nulls this.target.
    T target = this.target;
    super.unbind();

    target.broadcastsLV = null;
    target.contentLayout = null;
  }
}
