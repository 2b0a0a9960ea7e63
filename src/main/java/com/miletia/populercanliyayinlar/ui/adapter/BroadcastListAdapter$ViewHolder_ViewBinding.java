/*
 * Binds the four child views of a broadcast row to a BroadcastListAdapter.ViewHolder. The
 * constructor looks up each view by id in the source view and casts it to its declared type.
 * unbind() sets those fields back to null and clears the stored target.
 */
package com.miletia.populercanliyayinlar.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miletia.populercanliyayinlar.R;

public class BroadcastListAdapter$ViewHolder_ViewBinding<T extends BroadcastListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BroadcastListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from source or the view
    // has another type. The quoted field name appears in that error message.
    target.broadcastImageIV = Utils.findRequiredViewAsType(source, R.id.broadcastImageIV, "field 'broadcastImageIV'", ImageView.class);
    target.liveImageIV = Utils.findRequiredViewAsType(source, R.id.liveImageIV, "field 'liveImageIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.descriptionTV, "field 'descriptionTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.broadcastImageIV = null;
    target.liveImageIV = null;
    target.nameTV = null;
    target.descriptionTV = null;

    this.target = null;
  }
}
