/*
 * Binds the views of subscription_exchange_rate_layout: checkboxes, base currency and label texts,
 * a rate input and a set button. inflate builds the tree with no parent and then looks up each
 * required child in a fixed order inside a labeled block. The binding is built only if every
 * lookup succeeds. Otherwise the id of the first missing view is turned into its resource name and
 * reported in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class ExchangeRateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularCheckBox defaultExRateCheckBox;

  @NonNull
  public final RobotoRegularTextView baseCurrencyText;

  @NonNull
  public final RobotoRegularTextView exRateLabel;

  @NonNull
  public final RobotoRegularEditText exRateValue;

  @NonNull
  public final RobotoRegularCheckBox recalculateCheckBox;

  @NonNull
  public final RobotoRegularButton setExchangeRateButton;

  public ExchangeRateBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularCheckBox defaultExRateCheckBox,
      @NonNull RobotoRegularTextView baseCurrencyText, @NonNull RobotoRegularTextView exRateLabel,
      @NonNull RobotoRegularEditText exRateValue,
      @NonNull RobotoRegularCheckBox recalculateCheckBox,
      @NonNull RobotoRegularButton setExchangeRateButton) {
    this.rootView = rootView;
    this.defaultExRateCheckBox = defaultExRateCheckBox;
    this.baseCurrencyText = baseCurrencyText;
    this.exRateLabel = exRateLabel;
    this.exRateValue = exRateValue;
    this.recalculateCheckBox = recalculateCheckBox;
    this.setExchangeRateButton = setExchangeRateButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's XML layout params are dropped and nothing is
    // attached here, so the caller must add the root to a hierarchy itself.
    View rootView = inflater.inflate(R.layout.subscription_exchange_rate_layout, null, false);

    // id always holds the id of the lookup last attempted, so after a break it names the view that
    // was missing.
    int id;
    // Any null lookup breaks out of this block and skips the constructor, so control falls through
    // to the exception below.
    missingId: {
      id = R.id.default_ex_rate;;
      RobotoRegularCheckBox defaultExRateCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (defaultExRateCheckBox == null) {
        break missingId;
      }

      id = R.id.exrate_basecurrency;;
      RobotoRegularTextView baseCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (baseCurrencyText == null) {
        break missingId;
      }

      id = R.id.exrate_errormsg;;
      RobotoRegularTextView exchangeRateErrorText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateErrorText == null) {
        break missingId;
      }

      id = R.id.exrate_label;;
      RobotoRegularTextView exRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (exRateLabel == null) {
        break missingId;
      }

      id = R.id.exrate_value;;
      RobotoRegularEditText exRateValue = ViewBindings.findChildViewById(rootView, id);
      if (exRateValue == null) {
        break missingId;
      }

      id = R.id.recalculate_checkbox;;
      RobotoRegularCheckBox recalculateCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (recalculateCheckBox == null) {
        break missingId;
      }

      id = R.id.setExchangeRate;;
      RobotoRegularButton setExchangeRateButton = ViewBindings.findChildViewById(rootView, id);
      if (setExchangeRateButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the root is cast to LinearLayout, so
      // a layout with a different root type throws ClassCastException here.
      return new ExchangeRateBinding((LinearLayout) rootView, defaultExRateCheckBox,
          baseCurrencyText, exRateLabel, exRateValue, recalculateCheckBox, setExchangeRateButton);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing exrate_value
    // gives a name ending in id/exrate_value, which is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
