/*
 * Holds the views of the expense_form3 layout for a subscription's term: LinearLayouts, text
 * views, a CheckBox, a Spinner, a SwitchCompat, three CardViews and a separator. It also holds
 * three nested bindings for the included payment options, payment detail and unbilled charges
 * selection blocks. inflate builds the layout and passes its root to bind, which tries eighteen
 * lookups in a set order and hands each included block to its own binding's bind before moving on.
 * bind calls the constructor, which stores the views, only when every lookup succeeds; otherwise
 * it throws a NullPointerException naming the first missing resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import android.widget.Spinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout expense_form3: the views that SubscriptionTermFragment reads.
 */
public final class SubscriptionTermBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built by PartialPaymentBinding.bind from the view with id subscription_payment_options_layout.
   */
  @NonNull
  public final PartialPaymentBinding subscriptionPaymentOptionsLayout;

  @NonNull
  public final LinearLayout customFieldsRootLayout;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view with id starts_on_value must be
   * one, or bind throws ClassCastException.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView startsOnValue;

  @NonNull
  public final TextView expiryValue;

  @NonNull
  public final TextView trialDaysValue;

  @NonNull
  public final CheckBox createBackwardInvoice;

  @NonNull
  public final Spinner salespersonsSpinner;

  @NonNull
  public final LinearLayout salespersonsLayout;

  @NonNull
  public final CardView mexicoPaymentDetailsCardView;

  /**
   * Built by ExpenseForm3MexicoPaymentDetailBinding.bind; the card view above is found separately
   * under its own id.
   */
  @NonNull
  public final ExpenseForm3MexicoPaymentDetailBinding mexicoPaymentDetail;

  @NonNull
  public final CardView unbilledChargesCardview;

  @NonNull
  public final LinearLayout trialDaysLayout;

  @NonNull
  public final TextView subNumber;

  @NonNull
  public final CardView meteredBillingCardview;

  /**
   * Typed as plain View, so a view of any type with id metered_billing_separator is accepted.
   */
  @NonNull
  public final View meteredBillingSeparator;

  @NonNull
  public final SwitchCompat meteredBillingSwitch;

  @NonNull
  public final TextView referenceNumber;

  @NonNull
  public final ExpenseForm3SubscriptionUnbilledChargesSelectionLayoutBinding subscriptionUnbilledChargesSelectionLayout;

  /**
   * Stores the eighteen views and bindings in the order bind finds them. It checks nothing, so a
   * direct caller must pass views from the same layout.
   */
  public SubscriptionTermBinding(@NonNull LinearLayout rootView, @NonNull PartialPaymentBinding subscriptionPaymentOptionsLayout, @NonNull LinearLayout customFieldsRootLayout, @NonNull androidx.appcompat.widget.AppCompatTextView startsOnValue, @NonNull TextView expiryValue, @NonNull TextView trialDaysValue, @NonNull CheckBox createBackwardInvoice, @NonNull Spinner salespersonsSpinner, @NonNull LinearLayout salespersonsLayout, @NonNull CardView mexicoPaymentDetailsCardView, @NonNull ExpenseForm3MexicoPaymentDetailBinding mexicoPaymentDetail, @NonNull CardView unbilledChargesCardview, @NonNull LinearLayout trialDaysLayout, @NonNull TextView subNumber, @NonNull CardView meteredBillingCardview, @NonNull View meteredBillingSeparator, @NonNull SwitchCompat meteredBillingSwitch, @NonNull TextView referenceNumber, @NonNull ExpenseForm3SubscriptionUnbilledChargesSelectionLayoutBinding subscriptionUnbilledChargesSelectionLayout) {
    this.rootView = rootView;
    this.subscriptionPaymentOptionsLayout = subscriptionPaymentOptionsLayout;
    this.customFieldsRootLayout = customFieldsRootLayout;
    this.startsOnValue = startsOnValue;
    this.expiryValue = expiryValue;
    this.trialDaysValue = trialDaysValue;
    this.createBackwardInvoice = createBackwardInvoice;
    this.salespersonsSpinner = salespersonsSpinner;
    this.salespersonsLayout = salespersonsLayout;
    this.mexicoPaymentDetailsCardView = mexicoPaymentDetailsCardView;
    this.mexicoPaymentDetail = mexicoPaymentDetail;
    this.unbilledChargesCardview = unbilledChargesCardview;
    this.trialDaysLayout = trialDaysLayout;
    this.subNumber = subNumber;
    this.meteredBillingCardview = meteredBillingCardview;
    this.meteredBillingSeparator = meteredBillingSeparator;
    this.meteredBillingSwitch = meteredBillingSwitch;
    this.referenceNumber = referenceNumber;
    this.subscriptionUnbilledChargesSelectionLayout = subscriptionUnbilledChargesSelectionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout params while leaving
    // attachment to addView below. A null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.expense_form3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionTermBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left alone after it, so when a break happens it holds the
    // id of the view that was missing.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.subscription_payment_options_layout;
      // Looked up as a plain View because it is bound through its own class; findChildViewById
      // searches below rootView and never matches rootView itself.
      View subscriptionPaymentOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPaymentOptionsView == null) {
        break missingId;
      }
      // Bound right after its null check and before the next lookup, so an exception from
      // PartialPaymentBinding.bind ends this method before custom_fields_root_layout is tried.
      PartialPaymentBinding subscriptionPaymentOptionsLayout = PartialPaymentBinding.bind(subscriptionPaymentOptionsView);

      id = R.id.custom_fields_root_layout;
      LinearLayout customFieldsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsRootLayout == null) {
        break missingId;
      }

      id = R.id.starts_on_value;
      // findChildViewById returns the type the variable declares, so the cast happens here; a
      // plain TextView with this id throws ClassCastException.
      androidx.appcompat.widget.AppCompatTextView startsOnValue = ViewBindings.findChildViewById(rootView, id);
      if (startsOnValue == null) {
        break missingId;
      }

      id = R.id.expiry_value;
      TextView expiryValue = ViewBindings.findChildViewById(rootView, id);
      if (expiryValue == null) {
        break missingId;
      }

      id = R.id.trial_days_value;
      TextView trialDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (trialDaysValue == null) {
        break missingId;
      }

      id = R.id.create_backward_invoice;
      CheckBox createBackwardInvoice = ViewBindings.findChildViewById(rootView, id);
      if (createBackwardInvoice == null) {
        break missingId;
      }

      id = R.id.salespersons_spinner;
      Spinner salespersonsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (salespersonsSpinner == null) {
        break missingId;
      }

      id = R.id.salespersons_layout;
      LinearLayout salespersonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (salespersonsLayout == null) {
        break missingId;
      }

      id = R.id.mexico_payment_details_card_view;
      CardView mexicoPaymentDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (mexicoPaymentDetailsCardView == null) {
        break missingId;
      }

      id = R.id.mexico_payment_detail;
      // The included payment detail block is found as a View and passed to
      // ExpenseForm3MexicoPaymentDetailBinding.bind only once it is known to exist.
      View mexicoPaymentDetailView = ViewBindings.findChildViewById(rootView, id);
      if (mexicoPaymentDetailView == null) {
        break missingId;
      }
      ExpenseForm3MexicoPaymentDetailBinding mexicoPaymentDetail = ExpenseForm3MexicoPaymentDetailBinding.bind(mexicoPaymentDetailView);

      id = R.id.unbilled_charges_cardview;
      CardView unbilledChargesCardview = ViewBindings.findChildViewById(rootView, id);
      if (unbilledChargesCardview == null) {
        break missingId;
      }

      id = R.id.trial_days_layout;
      LinearLayout trialDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (trialDaysLayout == null) {
        break missingId;
      }

      id = R.id.sub_number;
      TextView subNumber = ViewBindings.findChildViewById(rootView, id);
      if (subNumber == null) {
        break missingId;
      }

      id = R.id.metered_billing_cardview;
      CardView meteredBillingCardview = ViewBindings.findChildViewById(rootView, id);
      if (meteredBillingCardview == null) {
        break missingId;
      }

      id = R.id.metered_billing_separator;
      View meteredBillingSeparator = ViewBindings.findChildViewById(rootView, id);
      if (meteredBillingSeparator == null) {
        break missingId;
      }

      id = R.id.metered_billing_switch;
      SwitchCompat meteredBillingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (meteredBillingSwitch == null) {
        break missingId;
      }

      id = R.id.reference_number;
      TextView referenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumber == null) {
        break missingId;
      }

      id = R.id.subscription_unbilled_charges_selection_layout;
      // This is the last lookup; once it and its nested bind succeed, every lookup in this method
      // has returned a view.
      View subscriptionUnbilledChargesSelectionLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionUnbilledChargesSelectionLayoutView == null) {
        break missingId;
      }
      ExpenseForm3SubscriptionUnbilledChargesSelectionLayoutBinding subscriptionUnbilledChargesSelectionLayout = ExpenseForm3SubscriptionUnbilledChargesSelectionLayoutBinding.bind(subscriptionUnbilledChargesSelectionLayoutView);

      // The arguments follow the constructor's parameter order, which matches the lookup order.
      // Adding a view means a field, a parameter, a lookup and an argument here.
      return new SubscriptionTermBinding((LinearLayout) rootView, subscriptionPaymentOptionsLayout, customFieldsRootLayout, startsOnValue, expiryValue, trialDaysValue, createBackwardInvoice, salespersonsSpinner, salespersonsLayout, mexicoPaymentDetailsCardView, mexicoPaymentDetail, unbilledChargesCardview, trialDaysLayout, subNumber, meteredBillingCardview, meteredBillingSeparator, meteredBillingSwitch, referenceNumber, subscriptionUnbilledChargesSelectionLayout);
    }
    // For example, if the first sixteen lookups succeed and reference_number is absent, id is
    // R.id.reference_number and the message ends in :id/reference_number. The unbilled charges
    // selection block is then never looked up.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
