/*
 * Declares the typed views and the bindable coupon of the coupon details screen for the data
 * binding library, which supplies the concrete subclass. The static inflate asks DataBindingUtil
 * to inflate coupon_details_activity, and the library returns that subclass. The caller then
 * passes a coupon to setCoupon, and the implementation binds the name, code, discount and status
 * texts from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.zsm.R;

import modules.subscription.model.Coupon;

/**
 * Data binding of the coupon details screen (coupon_details_activity): the coupon's name, code,
 * discount and status bound from the coupon variable, the rows container, the toolbar, the
 * loading row and the scrolling details. CouponDetailsBindingImpl is its implementation.
 */
public abstract class CouponDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView codeText;

  @NonNull
  public final RobotoMediumTextView discountText;

  @NonNull
  public final RobotoMediumTextView nameText;

  @NonNull
  public final RobotoRegularTextView statusText;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final MaterialToolbarBinding toolbarLayout;

  @NonNull
  public final ProgressLayoutBinding loadingLayout;

  @NonNull
  public final InsetAwareScrollView detailsLayout;

  /**
   * Null until a subclass assigns it; getCoupon reports it as is.
   */
  @Bindable
  @Nullable
  protected Coupon coupon;

  protected CouponDetailsBinding(DataBindingComponent bindingComponent, View root,
      RobotoRegularTextView codeText, RobotoMediumTextView discountText,
      RobotoMediumTextView nameText, RobotoRegularTextView statusText,
      LinearLayout detailsContainer, MaterialToolbarBinding toolbarLayout,
      ProgressLayoutBinding loadingLayout, InsetAwareScrollView detailsLayout) {
    // The final 0 tells ViewDataBinding that this layout observes no local observable fields.
    super(bindingComponent, root, 0);
    this.codeText = codeText;
    this.discountText = discountText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.detailsContainer = detailsContainer;
    this.toolbarLayout = toolbarLayout;
    this.loadingLayout = loadingLayout;
    this.detailsLayout = detailsLayout;
  }

  public abstract void setCoupon(@Nullable Coupon coupon);

  @Nullable
  public Coupon getCoupon() {
    return coupon;
  }

  @NonNull
  public static CouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached; the caller sets it as content, e.g.
    // setContentView(binding.getRoot()).
    return DataBindingUtil.inflate(inflater, R.layout.coupon_details_activity, null, false);
  }
}
