/*
 * Wraps the inflated payment-link form so callers get typed view references instead of calling
 * findViewById themselves. Either inflate method inflates the layout, attaches it if asked, and
 * hands its root to bind. bind looks up each required child in a fixed order and stops at the
 * first absent one with a NullPointerException naming that resource. Three included blocks get
 * their own binding objects from their bind methods during that walk. Three more views are looked
 * up by the constructor instead of by bind, so that missing-view check does not cover them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout create_payment_link_layout: the views that CreatePaymentLinkFragment reads.
 */
public final class CreatePaymentLinkBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of any other class fails there with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Included blocks such as this one are built inside bind from the child found at the include's
   * id, so their inner views are resolved before the next lookup in this class runs.
   */
  @NonNull
  public final CreatePaymentLinkSelectCustomerLayoutBinding selectCustomerLayout;

  @NonNull
  public final TextView fetchingPlExchangeRateData;

  @NonNull
  public final TextView plExchangeRate;

  @NonNull
  public final Spinner taxSpinner;

  @NonNull
  public final TextView plExpiryDate;

  @NonNull
  public final CreatePaymentLinkCreatePlToolbarBinding createPlToolbar;

  @NonNull
  public final LinearLayout plTaxLayout;

  @NonNull
  public final CreatePaymentLinkProgressBarBinding progressBar;

  @NonNull
  public final TextView createPlDeatils;

  @NonNull
  public final TextView paymentAmountCurrency;

  @NonNull
  public final LinearLayout plExchangeRateLayout;

  public CreatePaymentLinkBinding(@NonNull LinearLayout rootView, @NonNull CreatePaymentLinkSelectCustomerLayoutBinding selectCustomerLayout, @NonNull TextView fetchingPlExchangeRateData, @NonNull TextView plExchangeRate, @NonNull Spinner taxSpinner, @NonNull TextView plExpiryDate, @NonNull CreatePaymentLinkCreatePlToolbarBinding createPlToolbar, @NonNull LinearLayout plTaxLayout, @NonNull CreatePaymentLinkProgressBarBinding progressBar, @NonNull TextView createPlDeatils, @NonNull TextView paymentAmountCurrency, @NonNull LinearLayout plExchangeRateLayout) {
    this.rootView = rootView;
    this.selectCustomerLayout = selectCustomerLayout;
    this.fetchingPlExchangeRateData = fetchingPlExchangeRateData;
    this.plExchangeRate = plExchangeRate;
    this.taxSpinner = taxSpinner;
    this.plExpiryDate = plExpiryDate;
    this.createPlToolbar = createPlToolbar;
    this.plTaxLayout = plTaxLayout;
    this.progressBar = progressBar;
    this.createPlDeatils = createPlDeatils;
    this.paymentAmountCurrency = paymentAmountCurrency;
    this.plExchangeRateLayout = plExchangeRateLayout;
    // These three lookups run after every bound field is stored. findViewById also matches
    // rootView itself, and it returns null for an id it cannot find instead of raising the
    // exception that bind throws.
    this.layoutDivider = rootView.findViewById(R.id.layout_divider);
    this.paymentAmount = rootView.findViewById(R.id.payment_amount);
    this.description = rootView.findViewById(R.id.description);
  }

  /** The amount the link asks for, and what it is for (both required to save). */
  @NonNull
  public final EditText paymentAmount;

  @NonNull
  public final EditText description;

  /** The divider under the customer's currency row. */
  @NonNull
  public final View layoutDivider;

  /**
   * Returns the same view that was passed to bind; this is the view to place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not resolved against any container at
   * inflation time.
   */
  @NonNull
  public static CreatePaymentLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when it
   * is false, parent may be null.
   */
  @NonNull
  public static CreatePaymentLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false to the inflater, so a non-null parent only supplies layout parameters.
    // Attaching happens on the next lines, so bind gets the inflated root itself rather than the
    // parent the inflater would return.
    View root = inflater.inflate(R.layout.create_payment_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first required child that is absent.
   * For example, if select_customer_layout is missing it fails before any later id is checked.
   */
  @NonNull
  public static CreatePaymentLinkBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.select_customer_layout;
      View selectCustomerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomerLayoutView == null) {
        break missingId;
      }
      // CreatePaymentLinkSelectCustomerLayoutBinding.bind runs at once. A view missing inside that
      // block throws that class's own exception, naming the inner id, before
      // fetching_pl_exchange_rate_data is looked up.
      CreatePaymentLinkSelectCustomerLayoutBinding selectCustomerLayout = CreatePaymentLinkSelectCustomerLayoutBinding.bind(selectCustomerLayoutView);

      id = R.id.fetching_pl_exchange_rate_data;
      TextView fetchingPlExchangeRateData = ViewBindings.findChildViewById(rootView, id);
      if (fetchingPlExchangeRateData == null) {
        break missingId;
      }

      id = R.id.pl_exchange_rate;
      TextView plExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (plExchangeRate == null) {
        break missingId;
      }

      id = R.id.tax_spinner;
      Spinner taxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxSpinner == null) {
        break missingId;
      }

      id = R.id.pl_expiry_date;
      TextView plExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (plExpiryDate == null) {
        break missingId;
      }

      id = R.id.create_pl_toolbar;
      View createPlToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (createPlToolbarView == null) {
        break missingId;
      }
      CreatePaymentLinkCreatePlToolbarBinding createPlToolbar = CreatePaymentLinkCreatePlToolbarBinding.bind(createPlToolbarView);

      id = R.id.pl_tax_layout;
      LinearLayout plTaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (plTaxLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      CreatePaymentLinkProgressBarBinding progressBar = CreatePaymentLinkProgressBarBinding.bind(progressBarView);

      id = R.id.create_pl_deatils;
      TextView createPlDeatils = ViewBindings.findChildViewById(rootView, id);
      if (createPlDeatils == null) {
        break missingId;
      }

      id = R.id.payment_amount_currency;
      TextView paymentAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountCurrency == null) {
        break missingId;
      }

      id = R.id.pl_exchange_rate_layout;
      LinearLayout plExchangeRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (plExchangeRateLayout == null) {
        break missingId;
      }

      return new CreatePaymentLinkBinding((LinearLayout) rootView, selectCustomerLayout, fetchingPlExchangeRateData, plExchangeRate, taxSpinner, plExpiryDate, createPlToolbar, plTaxLayout, progressBar, createPlDeatils, paymentAmountCurrency, plExchangeRateLayout);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
