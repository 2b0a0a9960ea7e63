/*
 * Copies the splash image view into the activity's field when the binding is built, and clears
 * that field on unbind once the base binding has been unbound.
 */
package com.miletia.populercanliyayinlar.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.miletia.populercanliyayinlar.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public SplashActivity_ViewBinding(T target, View source) {
    super(target, source);

    // If the layout lacks this id, or the view is not an ImageView, findRequiredViewAsType throws,
    // and the exception message names the field.
    target.splashImageIV = Utils.findRequiredViewAsType(source, R.id.splashImageIV, "field 'splashImageIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.splashImageIV = null;
  }
}
