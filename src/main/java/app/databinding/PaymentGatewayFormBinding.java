/*
 * Binds payment_gateway_form: five EditTexts, a currency Spinner and two CheckBoxes under a
 * LinearLayout root. inflate builds the form, optionally adds it to a parent and hands it to bind.
 * bind resolves the eight views in declaration order and returns a binding only when all were
 * found. Otherwise it throws a NullPointerException naming the first missing id. The fields are
 * final and set once, so later reads of input go through these same view objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout payment_gateway_form: the views that SpinnerSubmitClickListener reads.
 */
public final class PaymentGatewayFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText orgIdInput;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final EditText locationIdInput;

  @NonNull
  public final EditText apiLoginIdInput;

  @NonNull
  public final EditText accessIdInput;

  @NonNull
  public final EditText secureKeyInput;

  @NonNull
  public final CheckBox firstPaymentOption;

  @NonNull
  public final CheckBox secondPaymentOption;

  /**
   * The constructor runs no checks of its own. Going through bind is what guarantees every
   * argument was actually found in the layout.
   */
  public PaymentGatewayFormBinding(@NonNull LinearLayout rootView, @NonNull EditText orgIdInput, @NonNull Spinner currencySpinner, @NonNull EditText locationIdInput, @NonNull EditText apiLoginIdInput, @NonNull EditText accessIdInput, @NonNull EditText secureKeyInput, @NonNull CheckBox firstPaymentOption, @NonNull CheckBox secondPaymentOption) {
    this.rootView = rootView;
    this.orgIdInput = orgIdInput;
    this.currencySpinner = currencySpinner;
    this.locationIdInput = locationIdInput;
    this.apiLoginIdInput = apiLoginIdInput;
    this.accessIdInput = accessIdInput;
    this.secureKeyInput = secureKeyInput;
    this.firstPaymentOption = firstPaymentOption;
    this.secondPaymentOption = secondPaymentOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentGatewayFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGatewayFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params. The form is attached by hand
    // below, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_gateway_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentGatewayFormBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.org_id_input;
      EditText orgIdInput = ViewBindings.findChildViewById(rootView, id);
      if (orgIdInput == null) {
        break missingId;
      }

      id = R.id.currency_spinner;
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      id = R.id.location_id_input;
      EditText locationIdInput = ViewBindings.findChildViewById(rootView, id);
      if (locationIdInput == null) {
        break missingId;
      }

      id = R.id.api_login_id_input;
      EditText apiLoginIdInput = ViewBindings.findChildViewById(rootView, id);
      if (apiLoginIdInput == null) {
        break missingId;
      }

      id = R.id.access_id_input;
      EditText accessIdInput = ViewBindings.findChildViewById(rootView, id);
      if (accessIdInput == null) {
        break missingId;
      }

      id = R.id.secure_key_input;
      EditText secureKeyInput = ViewBindings.findChildViewById(rootView, id);
      if (secureKeyInput == null) {
        break missingId;
      }

      // The two CheckBoxes have separate ids and are separate views. Nothing in this binding links
      // their checked states.
      id = R.id.first_payment_option;
      CheckBox firstPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (firstPaymentOption == null) {
        break missingId;
      }

      // Worked case: with every view present except second_payment_option, the first seven checks
      // pass, this one breaks out, and the message names second_payment_option.
      id = R.id.second_payment_option;
      CheckBox secondPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (secondPaymentOption == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the top of the layout and throws ClassCastException
      // otherwise, after all eight lookups have passed.
      return new PaymentGatewayFormBinding((LinearLayout) rootView, orgIdInput, currencySpinner, locationIdInput, apiLoginIdInput, accessIdInput, secureKeyInput, firstPaymentOption, secondPaymentOption);
    }
    // id holds the failed lookup's id at this point, and getResourceName gives its readable name
    // for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
