/*
 * Base binding for a coupon row: it keeps the row's root layout and name text, and leaves binding
 * the public coupon field to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import modules.subscription.model.Coupon;

/**
 * Base class for the coupon row binding (layout coupon_line_item). Subclasses bind coupon.
 */
public abstract class CouponHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RobotoMediumTextView nameText;

  @Bindable
  public Coupon coupon;

  public CouponHeaderBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout rootLayout, RobotoMediumTextView nameText) {
    // The component is passed as Object to match ViewDataBinding's constructor, and 0 declares no
    // observed local fields.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.nameText = nameText;
  }
}
