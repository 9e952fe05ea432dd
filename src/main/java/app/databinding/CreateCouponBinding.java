/*
 * Gives the coupon create / edit screen typed access to its toolbar, loading row, scrolling form
 * and every form input, so the screen code can read and fill coupon fields without lookups of its
 * own. Instances come only from bind, since the constructor is private. inflate inflates
 * create_coupon_layout and passes its root to bind, which looks up each view by id in a set order
 * and throws as soon as one is missing. The toolbar and loading row are wrapped in their own
 * nested bindings, built only after every lookup has succeeded.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of the coupon create / edit screen (create_coupon_layout): the toolbar, the loading row, and the form:
 * name and code, discount type and value, redemption type (one time, forever, limited times with its count),
 * validity, maximum redemptions and the associated plans and addons.
 */
public final class CreateCouponBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding over the view with id toolbar; that view's own children are reached through it.
   */
  @NonNull
  public final ToolbarLabelBinding toolbar;

  /**
   * Nested binding over the view with id progress_bar_layout, so the field name and the id differ.
   */
  @NonNull
  public final LoadingBinding progressBar;

  @NonNull
  public final ScrollView scrollviewDetail;

  @NonNull
  public final EditText couponName;

  @NonNull
  public final TextView couponCodeTv;

  @NonNull
  public final EditText couponCode;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final LinearLayout discountSpinnerLayout;

  @NonNull
  public final Spinner discounTypeSpinner;

  @NonNull
  public final EditText discountValue;

  @NonNull
  public final TextView redemptionTypeTv;

  /**
   * This is the redemption choice; limitedTimesLayout and redemptionTypeValue below hold the count
   * that goes with the limited times option.
   */
  @NonNull
  public final RadioGroup redemptionTypeRg;

  @NonNull
  public final LinearLayout limitedTimesLayout;

  @NonNull
  public final EditText redemptionTypeValue;

  @NonNull
  public final EditText validity;

  @NonNull
  public final EditText maxRedemption;

  @NonNull
  public final LinearLayout associatePlansAddonsLayout;

  @NonNull
  public final Spinner associatePlansSpinner;

  @NonNull
  public final Spinner associateAddonsSpinner;

  @NonNull
  public final LinearLayout associatedPlansLayout;

  @NonNull
  public final TextView associatedPlansTv;

  @NonNull
  public final LinearLayout selectedPlansLayout;

  @NonNull
  public final LinearLayout associatedAddonsLayout;

  @NonNull
  public final TextView associatedAddonsTv;

  @NonNull
  public final LinearLayout selectedAddonsLayout;

  /**
   * Private, so every instance comes from bind, which has already found each view passed here.
   */
  private CreateCouponBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLabelBinding toolbar, @NonNull LoadingBinding progressBar, @NonNull ScrollView scrollviewDetail, @NonNull EditText couponName, @NonNull TextView couponCodeTv, @NonNull EditText couponCode, @NonNull TextView discountLabel, @NonNull TextView discountTv, @NonNull LinearLayout discountSpinnerLayout, @NonNull Spinner discounTypeSpinner, @NonNull EditText discountValue, @NonNull TextView redemptionTypeTv, @NonNull RadioGroup redemptionTypeRg, @NonNull LinearLayout limitedTimesLayout, @NonNull EditText redemptionTypeValue, @NonNull EditText validity, @NonNull EditText maxRedemption, @NonNull LinearLayout associatePlansAddonsLayout, @NonNull Spinner associatePlansSpinner, @NonNull Spinner associateAddonsSpinner, @NonNull LinearLayout associatedPlansLayout, @NonNull TextView associatedPlansTv, @NonNull LinearLayout selectedPlansLayout, @NonNull LinearLayout associatedAddonsLayout, @NonNull TextView associatedAddonsTv, @NonNull LinearLayout selectedAddonsLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.scrollviewDetail = scrollviewDetail;
    this.couponName = couponName;
    this.couponCodeTv = couponCodeTv;
    this.couponCode = couponCode;
    this.discountLabel = discountLabel;
    this.discountTv = discountTv;
    this.discountSpinnerLayout = discountSpinnerLayout;
    this.discounTypeSpinner = discounTypeSpinner;
    this.discountValue = discountValue;
    this.redemptionTypeTv = redemptionTypeTv;
    this.redemptionTypeRg = redemptionTypeRg;
    this.limitedTimesLayout = limitedTimesLayout;
    this.redemptionTypeValue = redemptionTypeValue;
    this.validity = validity;
    this.maxRedemption = maxRedemption;
    this.associatePlansAddonsLayout = associatePlansAddonsLayout;
    this.associatePlansSpinner = associatePlansSpinner;
    this.associateAddonsSpinner = associateAddonsSpinner;
    this.associatedPlansLayout = associatedPlansLayout;
    this.associatedPlansTv = associatedPlansTv;
    this.selectedPlansLayout = selectedPlansLayout;
    this.associatedAddonsLayout = associatedAddonsLayout;
    this.associatedAddonsTv = associatedAddonsTv;
    this.selectedAddonsLayout = selectedAddonsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller attaches the root itself. Like the three-argument
   * form, it throws NullPointerException when a required view is missing.
   */
  @NonNull
  public static CreateCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. With attachToParent true it must be
   * non-null, because the root is added to it before bind runs; if bind then throws, the root
   * stays attached.
   */
  @NonNull
  public static CreateCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCouponBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress. On a miss the code breaks out of the labeled
    // block with id still set, so the lines after the block report exactly that view.
    int id;
    missingId: {
      id = R.id.toolbar;
      // Looked up as a plain View because ToolbarLabelBinding.bind wraps it only once the rest of
      // the form has been found.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      id = R.id.progress_bar_layout;
      // The view with id progress_bar_layout becomes the root handed to LoadingBinding.bind, which
      // yields the progressBar field.
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      id = R.id.scrollview_detail;
      ScrollView scrollviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewDetail == null) {
        break missingId;
      }
      id = R.id.coupon_name;
      // Every lookup searches the whole tree under rootView, so this order fixes which missing
      // view is reported first, not where a view must sit.
      EditText couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }
      id = R.id.coupon_code_tv;
      TextView couponCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeTv == null) {
        break missingId;
      }
      id = R.id.coupon_code;
      EditText couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }
      id = R.id.discount_label;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }
      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }
      id = R.id.discount_spinner_layout;
      LinearLayout discountSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountSpinnerLayout == null) {
        break missingId;
      }
      id = R.id.discoun_type_spinner;
      Spinner discounTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (discounTypeSpinner == null) {
        break missingId;
      }
      id = R.id.discount_value;
      EditText discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }
      id = R.id.redemption_type_tv;
      TextView redemptionTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (redemptionTypeTv == null) {
        break missingId;
      }
      id = R.id.redemption_type_rg;
      // Only the group is found by id; its buttons are not bound here, so the screen reads the
      // checked choice through this group.
      RadioGroup redemptionTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (redemptionTypeRg == null) {
        break missingId;
      }
      id = R.id.limited_times_layout;
      LinearLayout limitedTimesLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitedTimesLayout == null) {
        break missingId;
      }
      id = R.id.redemption_type_value;
      EditText redemptionTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (redemptionTypeValue == null) {
        break missingId;
      }
      id = R.id.validity;
      EditText validity = ViewBindings.findChildViewById(rootView, id);
      if (validity == null) {
        break missingId;
      }
      id = R.id.max_redemption;
      EditText maxRedemption = ViewBindings.findChildViewById(rootView, id);
      if (maxRedemption == null) {
        break missingId;
      }
      id = R.id.associate_plans_addons_layout;
      LinearLayout associatePlansAddonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (associatePlansAddonsLayout == null) {
        break missingId;
      }
      id = R.id.associate_plans_spinner;
      // The two spinners are separate lookups in the same pass, so a layout holding only one of
      // them fails at the other's id.
      Spinner associatePlansSpinner = ViewBindings.findChildViewById(rootView, id);
      if (associatePlansSpinner == null) {
        break missingId;
      }
      id = R.id.associate_addons_spinner;
      Spinner associateAddonsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (associateAddonsSpinner == null) {
        break missingId;
      }
      id = R.id.associated_plans_layout;
      LinearLayout associatedPlansLayout = ViewBindings.findChildViewById(rootView, id);
      if (associatedPlansLayout == null) {
        break missingId;
      }
      id = R.id.associated_plans_tv;
      TextView associatedPlansTv = ViewBindings.findChildViewById(rootView, id);
      if (associatedPlansTv == null) {
        break missingId;
      }
      id = R.id.selected_plans_layout;
      // Plans and addons each have a titled block and a selected-items container, looked up in the
      // same order: layout, title text, container.
      LinearLayout selectedPlansLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlansLayout == null) {
        break missingId;
      }
      id = R.id.associated_addons_layout;
      LinearLayout associatedAddonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (associatedAddonsLayout == null) {
        break missingId;
      }
      id = R.id.associated_addons_tv;
      TextView associatedAddonsTv = ViewBindings.findChildViewById(rootView, id);
      if (associatedAddonsTv == null) {
        break missingId;
      }
      id = R.id.selected_addons_layout;
      LinearLayout selectedAddonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedAddonsLayout == null) {
        break missingId;
      }
      // Reached only when all 26 lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout, and the two nested bindings are created here from the views found
      // first.
      return new CreateCouponBinding((LinearLayout) rootView, ToolbarLabelBinding.bind(toolbarView), LoadingBinding.bind(progressBarView), scrollviewDetail, couponName, couponCodeTv, couponCode, discountLabel, discountTv, discountSpinnerLayout, discounTypeSpinner, discountValue, redemptionTypeTv, redemptionTypeRg, limitedTimesLayout, redemptionTypeValue, validity, maxRedemption, associatePlansAddonsLayout, associatePlansSpinner, associateAddonsSpinner, associatedPlansLayout, associatedPlansTv, selectedPlansLayout, associatedAddonsLayout, associatedAddonsTv, selectedAddonsLayout);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if only
    // coupon_code is absent, the first five lookups pass, id is R.id.coupon_code, and the message
    // ends in id/coupon_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
