/*
 * Holds a payment method choice under a LinearLayout root: two radio buttons, each paired with an
 * edit text, one for a card CVV and one for a custom message. The class stores what it receives
 * and returns the root from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularRadioButton;

public final class PaymentMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularRadioButton cardOption;

  @NonNull
  public final RobotoRegularEditText cardCvvField;

  @NonNull
  public final RobotoRegularRadioButton paymentOption;

  @NonNull
  public final RobotoRegularEditText customMessageField;

  /**
   * Nothing here joins the two radio buttons into a group, so keeping only one of them checked is
   * up to the caller or the layout.
   */
  public PaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularRadioButton cardOption, @NonNull RobotoRegularEditText cardCvvField,
      @NonNull RobotoRegularRadioButton paymentOption,
      @NonNull RobotoRegularEditText customMessageField) {
    this.rootView = rootView;
    this.cardOption = cardOption;
    this.cardCvvField = cardCvvField;
    this.paymentOption = paymentOption;
    this.customMessageField = customMessageField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
