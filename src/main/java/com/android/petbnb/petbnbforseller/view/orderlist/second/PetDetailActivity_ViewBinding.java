/*
 * Fills the view fields of a PetDetailActivity by looking up each one by id under a root view, and
 * clears them again on unbind. The one-argument constructor passes the window's decor view as that
 * root, so the activity's content view must already be set. The two-argument constructor does the
 * lookups, which fail at once with an error naming the field if an id is missing or the view has
 * another type. unbind may be called only once per binding, after which every bound field is null.
 */
package com.android.petbnb.petbnbforseller.view.orderlist.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.widget.ObservableScrollView;
import com.youth.banner.Banner;

public class PetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null marks a binding that has been cleared,
   * which is what unbind checks.
   */
  private PetDetailActivity target;

  @UiThread
  public PetDetailActivity_ViewBinding(PetDetailActivity target) {
    // The decor view is the top of the window's hierarchy, so ids anywhere in the layout set by
    // setContentView are found; calling this before that layout is set makes the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetDetailActivity_ViewBinding(PetDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: the quoted field name is what the error reports if the id is not
    // found, and the view is cast to the given class, e.g. detail_topbar_back to RelativeLayout.
    target.detailTopbarBack = Utils.findRequiredViewAsType(source, R.id.detail_topbar_back, "field 'detailTopbarBack'", RelativeLayout.class);
    target.detailTopbarUsernick = Utils.findRequiredViewAsType(source, R.id.detail_topbar_usernick, "field 'detailTopbarUsernick'", TextView.class);
    target.detailTopbar = Utils.findRequiredViewAsType(source, R.id.detail_topbar, "field 'detailTopbar'", RelativeLayout.class);
    target.detailViewpager = Utils.findRequiredViewAsType(source, R.id.detail_viewpager, "field 'detailViewpager'", Banner.class);
    target.petsDetailIntroduce = Utils.findRequiredViewAsType(source, R.id.pets_detail_introduce, "field 'petsDetailIntroduce'", TextView.class);
    target.petsDetailIntroduceView = Utils.findRequiredViewAsType(source, R.id.pets_detail_introduce_view, "field 'petsDetailIntroduceView'", RelativeLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.petsDetailTypeText = Utils.findRequiredViewAsType(source, R.id.pets_detail_type_text, "field 'petsDetailTypeText'", TextView.class);
    target.petsDetailType = Utils.findRequiredViewAsType(source, R.id.pets_detail_type, "field 'petsDetailType'", RelativeLayout.class);
    target.petsDetailSexText = Utils.findRequiredViewAsType(source, R.id.pets_detail_sex_text, "field 'petsDetailSexText'", TextView.class);
    target.petsDetailSex = Utils.findRequiredViewAsType(source, R.id.pets_detail_sex, "field 'petsDetailSex'", RelativeLayout.class);
    target.petsDetailAgeText = Utils.findRequiredViewAsType(source, R.id.pets_detail_age_text, "field 'petsDetailAgeText'", TextView.class);
    target.petsDetailAge = Utils.findRequiredViewAsType(source, R.id.pets_detail_age, "field 'petsDetailAge'", RelativeLayout.class);
    target.petsDetailSizeText = Utils.findRequiredViewAsType(source, R.id.pets_detail_size_text, "field 'petsDetailSizeText'", TextView.class);
    target.petsDetailSize = Utils.findRequiredViewAsType(source, R.id.pets_detail_size, "field 'petsDetailSize'", RelativeLayout.class);
    target.petsDetailWeight = Utils.findRequiredViewAsType(source, R.id.pets_detail_weight, "field 'petsDetailWeight'", TextView.class);
    target.petsDetailJueyuStatusText = Utils.findRequiredViewAsType(source, R.id.pets_detail_jueyu_status_text, "field 'petsDetailJueyuStatusText'", TextView.class);
    target.petsDetailJueyuStatus = Utils.findRequiredViewAsType(source, R.id.pets_detail_jueyu_status, "field 'petsDetailJueyuStatus'", RelativeLayout.class);
    target.petsDetailQuchongStatusText = Utils.findRequiredViewAsType(source, R.id.pets_detail_quchong_status_text, "field 'petsDetailQuchongStatusText'", TextView.class);
    target.petsDetailQuchongStatus = Utils.findRequiredViewAsType(source, R.id.pets_detail_quchong_status, "field 'petsDetailQuchongStatus'", RelativeLayout.class);
    target.petsDetailYimiaozhusheText = Utils.findRequiredViewAsType(source, R.id.pets_detail_yimiaozhushe_text, "field 'petsDetailYimiaozhusheText'", TextView.class);
    target.petsDetailYimiaozhushe = Utils.findRequiredViewAsType(source, R.id.pets_detail_yimiaozhushe, "field 'petsDetailYimiaozhushe'", RelativeLayout.class);
    // The scroll view is cast to the project's ObservableScrollView class, so the layout must
    // declare that type for this lookup to succeed.
    target.detailObservablescrollview = Utils.findRequiredViewAsType(source, R.id.detail_observablescrollview, "field 'detailObservablescrollview'", ObservableScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetDetailActivity target = this.target;
    // A second call on the same binding throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing fields, so it no longer keeps the
    // activity reachable.
    this.target = null;

    // Nulling the fields lets the views be released with their window; any activity code that
    // reads these fields afterwards gets null.
    target.detailTopbarBack = null;
    target.detailTopbarUsernick = null;
    target.detailTopbar = null;
    target.detailViewpager = null;
    target.petsDetailIntroduce = null;
    target.petsDetailIntroduceView = null;
    target.textView2 = null;
    target.petsDetailTypeText = null;
    target.petsDetailType = null;
    target.petsDetailSexText = null;
    target.petsDetailSex = null;
    target.petsDetailAgeText = null;
    target.petsDetailAge = null;
    target.petsDetailSizeText = null;
    target.petsDetailSize = null;
    target.petsDetailWeight = null;
    target.petsDetailJueyuStatusText = null;
    target.petsDetailJueyuStatus = null;
    target.petsDetailQuchongStatusText = null;
    target.petsDetailQuchongStatus = null;
    target.petsDetailYimiaozhusheText = null;
    target.petsDetailYimiaozhushe = null;
    target.detailObservablescrollview = null;
  }
}
