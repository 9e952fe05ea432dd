/*
 * Holds direct references to the four child views of the coupon autocomplete block, so callers
 * skip repeated id lookups. bind() looks them up once under a given root, and the constructor only
 * stores them. A binding is built only from a complete set of views, so every field is non-null
 * for as long as the binding lives.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.finance.views.ZFAutocompleteTextview;
import com.zoho.zsm.R;

/**
 * Binding of the included coupon autocomplete block of CouponFieldsBinding: the coupon search
 * field in its input layout, its loading indicator and its clear button.
 */
public final class AutocompleteBinder implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ZFAutocompleteTextview couponAutocomplete;

  @NonNull
  public final TextInputLayout couponInputLayout;

  @NonNull
  public final ImageButton couponClearButton;

  @NonNull
  public final ProgressBar includedProgress;

  public AutocompleteBinder(@NonNull View rootView, @NonNull ZFAutocompleteTextview couponAutocomplete,
      @NonNull TextInputLayout couponInputLayout, @NonNull ImageButton couponClearButton,
      @NonNull ProgressBar includedProgress) {
    this.rootView = rootView;
    this.couponAutocomplete = couponAutocomplete;
    this.couponInputLayout = couponInputLayout;
    this.couponClearButton = couponClearButton;
    this.includedProgress = includedProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Searches the descendants of rootView by id; rootView itself becomes the binding's root and is
   * what getRoot() returns.
   */
  @NonNull
  public static AutocompleteBinder bind(@NonNull View rootView) {
    ZFAutocompleteTextview couponAutocomplete = ViewBindings.findChildViewById(rootView, R.id.coupon_autocomplete_field);
    TextInputLayout couponInputLayout = ViewBindings.findChildViewById(rootView, R.id.coupon_input_layout);
    ImageButton couponClearButton = ViewBindings.findChildViewById(rootView, R.id.coupon_clear_button);
    ProgressBar includedProgress = ViewBindings.findChildViewById(rootView, R.id.coupon_progress);
    // All four are checked together, so a layout lacking any of these ids fails here, at bind
    // time, with the block's layout name, rather than with a null view at first use.
    if (couponAutocomplete == null || couponInputLayout == null || couponClearButton == null || includedProgress == null) {
      throw new NullPointerException("Missing required view in coupon_autocomplete");
    }
    return new AutocompleteBinder(rootView, couponAutocomplete, couponInputLayout, couponClearButton, includedProgress);
  }
}
