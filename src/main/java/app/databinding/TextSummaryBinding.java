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
 * Binding for a subscription summary; the bound CustomerSubscription is kept in mSubscription.
 */
public abstract class TextSummaryBinding extends ViewDataBinding {

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final RobotoMediumTextView renewalText;

  @NonNull
  public final RobotoMediumTextView amountText;

  @NonNull
  public final RobotoRegularTextView dateText;

  @NonNull
  public final RobotoMediumTextView statusText;

  @Bindable
  public CustomerSubscription mSubscription;

  public TextSummaryBinding(DataBindingComponent _bindingComponent, View _root,
      RobotoMediumTextView titleText, RobotoMediumTextView renewalText,
      RobotoMediumTextView amountText, RobotoRegularTextView dateText,
      RobotoMediumTextView statusText) {
    // No local observable fields are tracked, so changes inside mSubscription do not trigger a rebind
    // by themselves.
    super((Object) _bindingComponent, _root, 0);
    this.titleText = titleText;
    this.renewalText = renewalText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
  }
}
