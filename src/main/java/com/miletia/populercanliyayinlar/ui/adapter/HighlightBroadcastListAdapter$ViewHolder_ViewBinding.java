/*
 * Binds the single rounded image view of a highlight row to
 * HighlightBroadcastListAdapter.ViewHolder. It clears that field and the stored target when
 * unbind() is called.
 */
package com.miletia.populercanliyayinlar.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.miletia.populercanliyayinlar.R;

public class HighlightBroadcastListAdapter$ViewHolder_ViewBinding<T extends HighlightBroadcastListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HighlightBroadcastListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws with this field name if broadcastImageIV is missing or is not a RoundedImageView.
    target.broadcastImageIV = Utils.findRequiredViewAsType(source, R.id.broadcastImageIV, "field 'broadcastImageIV'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() may run only once, because the target is nulled at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.broadcastImageIV = null;

    this.target = null;
  }
}
