/*
 * Connects ManagerFragment's view fields to the views of a given layout and clears them again
 * later. The constructor looks up each id under the source view and assigns the result to the
 * matching field on the fragment. unbind sets all of those fields to null and can run only once
 * per instance.
 */
package com.android.petbnb.petbnbforseller.view.manager.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.utils.OvalImageView;

public class ManagerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its already-cleared marker.
   */
  private ManagerFragment target;

  @UiThread
  public ManagerFragment_ViewBinding(ManagerFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type; the quoted
    // field name labels the error if the view is missing.
    target.managerUserimfBg = Utils.findRequiredViewAsType(source, R.id.manager_userimf_bg, "field 'managerUserimfBg'", ImageView.class);
    target.managerAvatar = Utils.findRequiredViewAsType(source, R.id.manager_avatar, "field 'managerAvatar'", OvalImageView.class);
    target.managerNickname = Utils.findRequiredViewAsType(source, R.id.manager_nickname, "field 'managerNickname'", TextView.class);
    target.managerEntersetting = Utils.findRequiredViewAsType(source, R.id.manager_entersetting, "field 'managerEntersetting'", RelativeLayout.class);
    target.managerIncome = Utils.findRequiredViewAsType(source, R.id.manager_income, "field 'managerIncome'", RelativeLayout.class);
    target.managerContactPetbnb = Utils.findRequiredViewAsType(source, R.id.manager_contact_petbnb, "field 'managerContactPetbnb'", RelativeLayout.class);
    target.managerMore = Utils.findRequiredViewAsType(source, R.id.manager_more, "field 'managerMore'", RelativeLayout.class);
    target.managerLogout = Utils.findRequiredViewAsType(source, R.id.manager_logout, "field 'managerLogout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerFragment target = this.target;
    // A second unbind throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.managerUserimfBg = null;
    target.managerAvatar = null;
    target.managerNickname = null;
    target.managerEntersetting = null;
    target.managerIncome = null;
    target.managerContactPetbnb = null;
    target.managerMore = null;
    target.managerLogout = null;
  }
}
