/*
 * Binds the subscription editing screen. bind walks the layout's views in a fixed order; for each
 * included block it finds the block's root view and passes it to that block's own binding class,
 * so the fields mix plain widgets with nested bindings. The first view that is not found ends the
 * walk, and the method throws naming that id. Otherwise every result goes into the constructor in
 * the same order. Both inflate overloads create the layout and pass it to bind, so they fail the
 * same way.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout edit_subscription_fragment: the views that EditSubscriptionFragment reads.
 */
public final class EditSubscriptionFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for an included block: reach the block's views through its own fields and its
   * view through getRoot().
   */
  @NonNull
  public final EditSubscriptionFragmentSubPaymentOptionsLayoutBinding subPaymentOptionsLayout;

  @NonNull
  public final PlanSelectionBinding planSelectorLayout;

  @NonNull
  public final SwitchCompat meteredBillingSwitch;

  @NonNull
  public final EditSubscriptionFragmentSubOptionsLayoutBinding subOptionsLayout;

  /**
   * A binding for the included block with id progress_bar, not a progress bar widget; its view is
   * progressBar.getRoot().
   */
  @NonNull
  public final EditSubscriptionFragmentProgressBarBinding progressBar;

  @NonNull
  public final NestedScrollView scrollviewDetail;

  @NonNull
  public final PlanEditFormBinding subscriptionsPlanSummaryLayout;

  @NonNull
  public final CouponFieldsBinding couponsRootView;

  @NonNull
  public final AddonListBinding addonsRootView;

  @NonNull
  public final SubscriptionPaymentFormBlockBinding mexicoPaymentDetail;

  /**
   * Likewise the binding of the included toolbar block, not a Toolbar widget.
   */
  @NonNull
  public final EditSubscriptionFragmentToolbarBinding toolbar;

  @NonNull
  public final TextView emailContacts;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final CardView plansCardView;

  @NonNull
  public final CardView mexicoPaymentDetailsCardView;

  @NonNull
  public final CardView changesCardView;

  @NonNull
  public final CardView meteredBillCardview;

  @NonNull
  public final CardView advPmtWarningCardview;

  @NonNull
  public final CardView addonsCouponsCardView;

  @NonNull
  public final LinearLayout subscriptionTermsView;

  @NonNull
  public final LinearLayout paymentModeView;

  @NonNull
  public final LinearLayout endOfTermLayout;

  /**
   * RadioGroup is named with its full package because it is not among the imports.
   */
  @NonNull
  public final android.widget.RadioGroup endOfTermGroup;

  /**
   * The arguments are stored in the order given. Several neighbours share a type (the CardViews,
   * the LinearLayouts, the TextViews), so a swap compiles and binds the wrong view without any
   * error.
   */
  public EditSubscriptionFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditSubscriptionFragmentSubPaymentOptionsLayoutBinding subPaymentOptionsLayout, @NonNull PlanSelectionBinding planSelectorLayout, @NonNull SwitchCompat meteredBillingSwitch, @NonNull EditSubscriptionFragmentSubOptionsLayoutBinding subOptionsLayout, @NonNull EditSubscriptionFragmentProgressBarBinding progressBar, @NonNull NestedScrollView scrollviewDetail, @NonNull PlanEditFormBinding subscriptionsPlanSummaryLayout, @NonNull CouponFieldsBinding couponsRootView, @NonNull AddonListBinding addonsRootView, @NonNull SubscriptionPaymentFormBlockBinding mexicoPaymentDetail, @NonNull EditSubscriptionFragmentToolbarBinding toolbar, @NonNull TextView emailContacts, @NonNull MaterialButton continueButton, @NonNull TextView customerName, @NonNull CardView plansCardView, @NonNull CardView mexicoPaymentDetailsCardView, @NonNull CardView changesCardView, @NonNull CardView meteredBillCardview, @NonNull CardView advPmtWarningCardview, @NonNull CardView addonsCouponsCardView, @NonNull LinearLayout subscriptionTermsView, @NonNull LinearLayout paymentModeView, @NonNull LinearLayout endOfTermLayout, @NonNull android.widget.RadioGroup endOfTermGroup) {
    this.rootView = rootView;
    this.subPaymentOptionsLayout = subPaymentOptionsLayout;
    this.planSelectorLayout = planSelectorLayout;
    this.meteredBillingSwitch = meteredBillingSwitch;
    this.subOptionsLayout = subOptionsLayout;
    this.progressBar = progressBar;
    this.scrollviewDetail = scrollviewDetail;
    this.subscriptionsPlanSummaryLayout = subscriptionsPlanSummaryLayout;
    this.couponsRootView = couponsRootView;
    this.addonsRootView = addonsRootView;
    this.mexicoPaymentDetail = mexicoPaymentDetail;
    this.toolbar = toolbar;
    this.emailContacts = emailContacts;
    this.continueButton = continueButton;
    this.customerName = customerName;
    this.plansCardView = plansCardView;
    this.mexicoPaymentDetailsCardView = mexicoPaymentDetailsCardView;
    this.changesCardView = changesCardView;
    this.meteredBillCardview = meteredBillCardview;
    this.advPmtWarningCardview = advPmtWarningCardview;
    this.addonsCouponsCardView = addonsCouponsCardView;
    this.subscriptionTermsView = subscriptionTermsView;
    this.paymentModeView = paymentModeView;
    this.endOfTermLayout = endOfTermLayout;
    this.endOfTermGroup = endOfTermGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_subscription_fragment, parent, false);
    // A true attachToParent needs a non-null parent; bind still receives the inflated root, not
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSubscriptionFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the throw below can report it.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // As the first lookup, sub_payment_options_layout is the id reported when this include is
      // absent, whatever else is missing.
      id = R.id.sub_payment_options_layout;
      View subPaymentOptionsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (subPaymentOptionsLayoutView == null) {
        break missingId;
      }
      // The nested bind runs at once; if that class rejects the block, its exception escapes from
      // here and the lookups after it never run.
      EditSubscriptionFragmentSubPaymentOptionsLayoutBinding subPaymentOptionsLayout = EditSubscriptionFragmentSubPaymentOptionsLayoutBinding.bind(subPaymentOptionsLayoutView);

      id = R.id.plan_selector_layout;
      View planSelectorLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (planSelectorLayoutView == null) {
        break missingId;
      }
      // The include's id and its binding class name differ here: plan_selector_layout maps to
      // PlanSelectionBinding.
      PlanSelectionBinding planSelectorLayout = PlanSelectionBinding.bind(planSelectorLayoutView);

      // The found view must be a SwitchCompat. A view of another type fails with a
      // ClassCastException at this assignment rather than with the missing-view message.
      id = R.id.metered_billing_switch;
      SwitchCompat meteredBillingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (meteredBillingSwitch == null) {
        break missingId;
      }

      id = R.id.sub_options_layout;
      View subOptionsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (subOptionsLayoutView == null) {
        break missingId;
      }
      EditSubscriptionFragmentSubOptionsLayoutBinding subOptionsLayout = EditSubscriptionFragmentSubOptionsLayoutBinding.bind(subOptionsLayoutView);

      // Each include follows the same two steps: find its root view by id and break if it is
      // absent, then bind it with the block's class.
      id = R.id.progress_bar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      EditSubscriptionFragmentProgressBarBinding progressBar = EditSubscriptionFragmentProgressBarBinding.bind(progressBarView);

      id = R.id.scrollview_detail;
      NestedScrollView scrollviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewDetail == null) {
        break missingId;
      }

      id = R.id.subscriptions_plan_summary_layout;
      View subscriptionsPlanSummaryLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsPlanSummaryLayoutView == null) {
        break missingId;
      }
      // subscriptions_plan_summary_layout maps to PlanEditFormBinding.
      PlanEditFormBinding subscriptionsPlanSummaryLayout = PlanEditFormBinding.bind(subscriptionsPlanSummaryLayoutView);

      id = R.id.coupons_root_view;
      View couponsRootViewView = ViewBindings.findChildViewById(rootView, id);
      if (couponsRootViewView == null) {
        break missingId;
      }
      // coupons_root_view maps to CouponFieldsBinding.
      CouponFieldsBinding couponsRootView = CouponFieldsBinding.bind(couponsRootViewView);

      id = R.id.addons_root_view;
      View addonsRootViewView = ViewBindings.findChildViewById(rootView, id);
      if (addonsRootViewView == null) {
        break missingId;
      }
      // addons_root_view maps to AddonListBinding.
      AddonListBinding addonsRootView = AddonListBinding.bind(addonsRootViewView);

      id = R.id.mexico_payment_detail;
      View mexicoPaymentDetailView = ViewBindings.findChildViewById(rootView, id);
      if (mexicoPaymentDetailView == null) {
        break missingId;
      }
      // mexico_payment_detail maps to SubscriptionPaymentFormBlockBinding.
      SubscriptionPaymentFormBlockBinding mexicoPaymentDetail = SubscriptionPaymentFormBlockBinding.bind(mexicoPaymentDetailView);

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      EditSubscriptionFragmentToolbarBinding toolbar = EditSubscriptionFragmentToolbarBinding.bind(toolbarView);

      // From here on, the views are plain widgets kept as found, with no nested binding.
      id = R.id.email_contacts;
      TextView emailContacts = ViewBindings.findChildViewById(rootView, id);
      if (emailContacts == null) {
        break missingId;
      }

      // continue_button must be a MaterialButton, for the same reason as the switch above.
      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      // Each card view is required; any one missing stops the walk, even if later cards exist.
      id = R.id.plans_card_view;
      CardView plansCardView = ViewBindings.findChildViewById(rootView, id);
      if (plansCardView == null) {
        break missingId;
      }

      id = R.id.mexico_payment_details_card_view;
      CardView mexicoPaymentDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (mexicoPaymentDetailsCardView == null) {
        break missingId;
      }

      id = R.id.changes_card_view;
      CardView changesCardView = ViewBindings.findChildViewById(rootView, id);
      if (changesCardView == null) {
        break missingId;
      }

      id = R.id.metered_bill_cardview;
      CardView meteredBillCardview = ViewBindings.findChildViewById(rootView, id);
      if (meteredBillCardview == null) {
        break missingId;
      }

      id = R.id.adv_pmt_warning_cardview;
      CardView advPmtWarningCardview = ViewBindings.findChildViewById(rootView, id);
      if (advPmtWarningCardview == null) {
        break missingId;
      }

      id = R.id.addons_coupons_card_view;
      CardView addonsCouponsCardView = ViewBindings.findChildViewById(rootView, id);
      if (addonsCouponsCardView == null) {
        break missingId;
      }

      id = R.id.subscription_terms_view;
      LinearLayout subscriptionTermsView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsView == null) {
        break missingId;
      }

      id = R.id.payment_mode_view;
      LinearLayout paymentModeView = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeView == null) {
        break missingId;
      }

      // end_of_term_layout and end_of_term_group are the last two lookups, so they are reported
      // only when every earlier view was found.
      id = R.id.end_of_term_layout;
      LinearLayout endOfTermLayout = ViewBindings.findChildViewById(rootView, id);
      if (endOfTermLayout == null) {
        break missingId;
      }
      id = R.id.end_of_term_group;
      android.widget.RadioGroup endOfTermGroup = ViewBindings.findChildViewById(rootView, id);
      if (endOfTermGroup == null) {
        break missingId;
      }
      // The argument order here must match the constructor's parameter list exactly, since the
      // compiler cannot catch swaps between same-typed neighbours.
      return new EditSubscriptionFragmentBinding((LinearLayout) rootView, subPaymentOptionsLayout, planSelectorLayout, meteredBillingSwitch, subOptionsLayout, progressBar, scrollviewDetail, subscriptionsPlanSummaryLayout, couponsRootView, addonsRootView, mexicoPaymentDetail, toolbar, emailContacts, continueButton, customerName, plansCardView, mexicoPaymentDetailsCardView, changesCardView, meteredBillCardview, advPmtWarningCardview, addonsCouponsCardView, subscriptionTermsView, paymentModeView, endOfTermLayout, endOfTermGroup);
    }
    // Reached only by a break. If both continue_button and end_of_term_group are absent, for
    // example, the message names continue_button, the earlier lookup.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
