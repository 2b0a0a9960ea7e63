/*
 * Binds the name, description and member-count TextViews of a channel row to a
 * ChannelListAdapter.ViewHolder. unbind() clears those fields and the stored target again.
 */
package com.miletia.populercanliyayinlar.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miletia.populercanliyayinlar.R;

public class ChannelListAdapter$ViewHolder_ViewBinding<T extends ChannelListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChannelListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view is not a
    // TextView.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.descriptionTV, "field 'descriptionTV'", TextView.class);
    target.memberCountTV = Utils.findRequiredViewAsType(source, R.id.memberCountTV, "field 'memberCountTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(): the target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTV = null;
    target.descriptionTV = null;
    target.memberCountTV = null;

    this.target = null;
  }
}
