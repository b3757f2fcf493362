/*
 * Assigns MoreActivity's back, icon and version views from a layout and clears them in unbind. The
 * one-argument constructor searches the window's decor view, so it works only after
 * setContentView. unbind sets target to null first and throws if it is called again.
 */
package com.android.petbnb.petbnbforseller.view.manager.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.petbnb.petbnbforseller.R;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target, View source) {
    this.target = target;

    // A lookup fails if the id is missing or the view is of another type, and the error names the
    // field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.guanyuzhongwuIcon = Utils.findRequiredViewAsType(source, R.id.guanyuzhongwu_icon, "field 'guanyuzhongwuIcon'", ImageView.class);
    target.guanyuVersion = Utils.findRequiredViewAsType(source, R.id.guanyu_version, "field 'guanyuVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.guanyuzhongwuIcon = null;
    target.guanyuVersion = null;
  }
}
