package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import subscriptions.CustomerSubscription;

/**
 * Binding for a subscription summary; the bound CustomerSubscription is kept in mSummary.
 */
public abstract class TextSummaryBinding extends ViewDataBinding {

  @NonNull
  public final RobotoMediumTextView billedItemsText;

  @NonNull
  public final RobotoMediumTextView descriptionText;

  @NonNull
  public final RobotoMediumTextView discountText;

  @NonNull
  public final RobotoRegularTextView nextBillText;

  @NonNull
  public final RobotoMediumTextView totalText;

  @Bindable
  public CustomerSubscription mSummary;

  public TextSummaryBinding(DataBindingComponent _bindingComponent, View _root,
      RobotoMediumTextView billedItemsText, RobotoMediumTextView descriptionText,
      RobotoMediumTextView discountText, RobotoRegularTextView nextBillText,
      RobotoMediumTextView totalText) {
    // No local observable fields are tracked, so changes inside mSummary do not trigger a rebind
    // by themselves.
    super((Object) _bindingComponent, _root, 0);
    this.billedItemsText = billedItemsText;
    this.descriptionText = descriptionText;
    this.discountText = discountText;
    this.nextBillText = nextBillText;
    this.totalText = totalText;
  }
}
