/*
 * Finds a coupon section's views inside an inflated layout and keeps them in final fields. bind
 * looks up each child by id in a fixed order and wraps the autocomplete child in its own nested
 * binding. Only when all three are found does it build the object around the root. The root must
 * be a LinearLayout, or the final cast fails.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class CouponFieldsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final binding.AutocompleteBinder couponAutocomplete;

  @NonNull
  public final RobotoRegularTextView couponCodeText;

  @NonNull
  public final RobotoRegularTextView couponDiscountText;

  public CouponFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull binding.AutocompleteBinder couponAutocomplete,
      @NonNull RobotoRegularTextView couponCodeText,
      @NonNull RobotoRegularTextView couponDiscountText) {
    this.rootView = rootView;
    this.couponAutocomplete = couponAutocomplete;
    this.couponCodeText = couponCodeText;
    this.couponDiscountText = couponDiscountText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFieldsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path with id still holding the
    // id that was missing. For example, if coupon_code_tv is absent, the exception message names
    // that resource.
    missingId: {
      View couponAutocomplete;
      id = R.id.coupon_autocomplete;
      couponAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (couponAutocomplete == null) {
        break missingId;
      }
      // The nested binding is built from the child before the remaining lookups run, so that work
      // is already done even if a later view turns out to be missing.
      binding.AutocompleteBinder binding_couponAutocomplete = binding.AutocompleteBinder.bind(couponAutocomplete);

      id = R.id.coupon_code_tv;
      RobotoRegularTextView couponCodeText = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
      if (couponCodeText == null) {
        break missingId;
      }

      id = R.id.coupon_discount_tv;
      RobotoRegularTextView couponDiscountText = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountText == null) {
        break missingId;
      }

      return new CouponFieldsBinding((LinearLayout) rootView, binding_couponAutocomplete,
          couponCodeText, couponDiscountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
