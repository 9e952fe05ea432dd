/*
 * Inflates a layout made of a single radio button for use inside a RadioGroup. That button serves
 * as both the binding root and its radioButton field, so callers add getRoot() to the group and
 * check or style radioButton.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.zsm.R;

public final class CreditCardRadioBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  @NonNull
  public final RadioButton radioButton;

  public CreditCardRadioBinding(@NonNull RadioButton rootView, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RadioGroup parent) {
    // With attachToRoot false the button gets layout params from the group but is not added to it,
    // so the caller must add it. A null parent is allowed by the signature.
    View root = inflater.inflate(R.layout.subscription_credit_card_radio_button, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The inflated layout is a single radio button, used both as root and as the button.
    RadioButton radioButton = (RadioButton) root;

    return new CreditCardRadioBinding(radioButton, radioButton);
  }
}
