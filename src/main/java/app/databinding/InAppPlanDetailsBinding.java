/*
 * Holds direct references to the views of one plan card, so callers need no view lookups of their
 * own. inflate builds the view tree and passes it to bind, which looks up each required child in a
 * fixed order. bind either returns a binding holding all of them or throws, naming the first id it
 * could not find. The constructor is private, so bind is the only way to get an instance, and
 * every field is final and set once from bind's results.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zsm.R;

/**
 * Binding of one in-app plan card (inapp_plan_details_layout): the monthly / yearly switch with its
 * labels, the plan's name, price and validity, the unsupported-plan notice, the limit and feature
 * lines, the upgrade button and the "more details" links.
 */
public final class InAppPlanDetailsBinding implements ViewBinding {
  /**
   * The card's root, which getRoot returns; bind casts the view it is given to ScrollView, so a
   * root of another type throws ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView monthlyValidity;

  @NonNull
  public final SwitchCompat validitySwitch;

  @NonNull
  public final TextView yearlyValidity;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView yearlyDiscount;

  @NonNull
  public final LinearLayout basicPlanDetails;

  @NonNull
  public final TextView preferredPlan;

  @NonNull
  public final TextView planName;

  @NonNull
  public final LinearLayout planDetailsLayout;

  @NonNull
  public final TextView planAmount;

  @NonNull
  public final TextView validity;

  @NonNull
  public final LinearLayout unsupportedPlanLayout;

  @NonNull
  public final TextView unsupportedPlanMessage;

  @NonNull
  public final LinearLayout transactionLimitLayout;

  @NonNull
  public final LinearLayout transactionLimit;

  @NonNull
  public final LinearLayout suportedFeaturesLayout;

  @NonNull
  public final LinearLayout suportedFeatures;

  @NonNull
  public final Button upgradeNow;

  @NonNull
  public final TextView knowMore;

  @NonNull
  public final TextView webAppPurchasePromotion;

  /**
   * Takes the views in the same order bind finds them and stores each in the field of the same
   * name. No argument is checked here, because bind returns before this call if any lookup failed.
   */
  private InAppPlanDetailsBinding(@NonNull ScrollView rootView, @NonNull TextView monthlyValidity, @NonNull SwitchCompat validitySwitch, @NonNull TextView yearlyValidity, @NonNull ImageView arrowIcon, @NonNull TextView yearlyDiscount, @NonNull LinearLayout basicPlanDetails, @NonNull TextView preferredPlan, @NonNull TextView planName, @NonNull LinearLayout planDetailsLayout, @NonNull TextView planAmount, @NonNull TextView validity, @NonNull LinearLayout unsupportedPlanLayout, @NonNull TextView unsupportedPlanMessage, @NonNull LinearLayout transactionLimitLayout, @NonNull LinearLayout transactionLimit, @NonNull LinearLayout suportedFeaturesLayout, @NonNull LinearLayout suportedFeatures, @NonNull Button upgradeNow, @NonNull TextView knowMore, @NonNull TextView webAppPurchasePromotion) {
    this.rootView = rootView;
    this.monthlyValidity = monthlyValidity;
    this.validitySwitch = validitySwitch;
    this.yearlyValidity = yearlyValidity;
    this.arrowIcon = arrowIcon;
    this.yearlyDiscount = yearlyDiscount;
    this.basicPlanDetails = basicPlanDetails;
    this.preferredPlan = preferredPlan;
    this.planName = planName;
    this.planDetailsLayout = planDetailsLayout;
    this.planAmount = planAmount;
    this.validity = validity;
    this.unsupportedPlanLayout = unsupportedPlanLayout;
    this.unsupportedPlanMessage = unsupportedPlanMessage;
    this.transactionLimitLayout = transactionLimitLayout;
    this.transactionLimit = transactionLimit;
    this.suportedFeaturesLayout = suportedFeaturesLayout;
    this.suportedFeatures = suportedFeatures;
    this.upgradeNow = upgradeNow;
    this.knowMore = knowMore;
    this.webAppPurchasePromotion = webAppPurchasePromotion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds the card's view tree from its layout and returns its binding; attachToParent decides
   * whether the new root joins parent.
   */
  @NonNull
  public static InAppPlanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent, which may be null, only
    // supplies layout parameters to it here.
    View root = inflater.inflate(R.layout.inapp_plan_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree built elsewhere as well as on one from inflate; it only finds views and
   * changes none of them.
   */
  @NonNull
  public static InAppPlanDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the message below turns into a resource name.
    int id;
    // Each step stores its id before searching, then breaks out on null. For example, if
    // validity_switch is absent, monthly_validity is found, id is left at validity_switch, and the
    // lookups after it never run.
    missingId: {
      id = R.id.monthly_validity;
      TextView monthlyValidity = ViewBindings.findChildViewById(rootView, id);
      if (monthlyValidity == null) {
        break missingId;
      }
      id = R.id.validity_switch;
      SwitchCompat validitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (validitySwitch == null) {
        break missingId;
      }
      id = R.id.yearly_validity;
      TextView yearlyValidity = ViewBindings.findChildViewById(rootView, id);
      if (yearlyValidity == null) {
        break missingId;
      }
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }
      id = R.id.yearly_discount;
      TextView yearlyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (yearlyDiscount == null) {
        break missingId;
      }
      id = R.id.basic_plan_details;
      LinearLayout basicPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (basicPlanDetails == null) {
        break missingId;
      }
      id = R.id.preferred_plan;
      TextView preferredPlan = ViewBindings.findChildViewById(rootView, id);
      if (preferredPlan == null) {
        break missingId;
      }
      id = R.id.plan_name;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }
      id = R.id.plan_details_layout;
      LinearLayout planDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (planDetailsLayout == null) {
        break missingId;
      }
      id = R.id.plan_amount;
      TextView planAmount = ViewBindings.findChildViewById(rootView, id);
      if (planAmount == null) {
        break missingId;
      }
      id = R.id.validity;
      TextView validity = ViewBindings.findChildViewById(rootView, id);
      if (validity == null) {
        break missingId;
      }
      id = R.id.unsupported_plan_layout;
      LinearLayout unsupportedPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedPlanLayout == null) {
        break missingId;
      }
      id = R.id.unsupported_plan_message;
      TextView unsupportedPlanMessage = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedPlanMessage == null) {
        break missingId;
      }
      id = R.id.transaction_limit_layout;
      LinearLayout transactionLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionLimitLayout == null) {
        break missingId;
      }
      id = R.id.transaction_limit;
      LinearLayout transactionLimit = ViewBindings.findChildViewById(rootView, id);
      if (transactionLimit == null) {
        break missingId;
      }
      id = R.id.suported_features_layout;
      LinearLayout suportedFeaturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (suportedFeaturesLayout == null) {
        break missingId;
      }
      id = R.id.suported_features;
      LinearLayout suportedFeatures = ViewBindings.findChildViewById(rootView, id);
      if (suportedFeatures == null) {
        break missingId;
      }
      id = R.id.upgrade_now;
      Button upgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (upgradeNow == null) {
        break missingId;
      }
      id = R.id.know_more;
      TextView knowMore = ViewBindings.findChildViewById(rootView, id);
      if (knowMore == null) {
        break missingId;
      }
      id = R.id.web_app_purchase_promotion;
      TextView webAppPurchasePromotion = ViewBindings.findChildViewById(rootView, id);
      if (webAppPurchasePromotion == null) {
        break missingId;
      }
      // Reached only when all twenty lookups returned views. The root cast runs here, after them,
      // so a root that is not a ScrollView throws ClassCastException only once every child has
      // been found.
      return new InAppPlanDetailsBinding((ScrollView) rootView, monthlyValidity, validitySwitch, yearlyValidity, arrowIcon, yearlyDiscount, basicPlanDetails, preferredPlan, planName, planDetailsLayout, planAmount, validity, unsupportedPlanLayout, unsupportedPlanMessage, transactionLimitLayout, transactionLimit, suportedFeaturesLayout, suportedFeatures, upgradeNow, knowMore, webAppPurchasePromotion);
    }
    // This local shares its name with the block label, which Java allows because labels and
    // variables are kept apart. It holds the package:type/entry name that getResourceName builds
    // from the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in a NullPointerException rather than a null return, so bind never hands
    // back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
