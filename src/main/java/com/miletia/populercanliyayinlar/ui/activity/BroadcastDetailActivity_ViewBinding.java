/*
 * Extends the base binding with this screen's five required views and clears them again on unbind.
 */
package com.miletia.populercanliyayinlar.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.internal.Utils;

import com.miletia.populercanliyayinlar.R;

public class BroadcastDetailActivity_ViewBinding<T extends BroadcastDetailActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public BroadcastDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Required lookups throw if the layout lacks the view, so activity_broadcast_detail must
    // contain all five ids.
    target.warningTV = Utils.findRequiredViewAsType(source, R.id.warningTV, "field 'warningTV'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.descriptionTV, "field 'descriptionTV'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, which nulls this.target; the local copy is then the
    // only reference left for clearing this class's fields.
    T target = this.target;
    super.unbind();

    target.warningTV = null;
    target.videoView = null;
    target.contentLayout = null;
    target.nameTV = null;
    target.descriptionTV = null;
  }
}
