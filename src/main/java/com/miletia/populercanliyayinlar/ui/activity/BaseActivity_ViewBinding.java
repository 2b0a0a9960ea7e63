/*
 * Binds BaseActivity's optional views and its try-again click, and undoes both in unbind; each
 * subclass binding extends this class and calls super.
 */
package com.miletia.populercanliyayinlar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.miletia.populercanliyayinlar.R;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  protected T target;

  private View tryAgainButtonView;

  @UiThread
  public BaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null, instead of throwing, when the layout has no such view.
    target.errorLayout = Utils.findOptionalViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.adView = Utils.findOptionalViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // The click is wired only if the layout has a try-again button; the debouncing listener drops
    // rapid repeat clicks.
    view = source.findViewById(R.id.tryAgainButton);
    if (view != null) {
      tryAgainButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTryAgainButtonClick();
        }
      });
    }
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because this.target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.errorLayout = null;
    target.refreshLayout = null;
    target.adView = null;

    if (tryAgainButtonView != null) {
      tryAgainButtonView.setOnClickListener(null);
      tryAgainButtonView = null;
    }

    this.target = null;
  }
}
