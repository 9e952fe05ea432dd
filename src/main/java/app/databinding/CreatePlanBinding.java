/*
 * Binds the plan form into one object of typed view references. inflate inflates
 * create_plan_layout without attaching through the inflater, adds it to the parent if asked, and
 * passes the root to bind. bind resolves every field except rootView with findChildViewById in a
 * fixed order, handing five include roots to their own binding classes as it goes. It throws
 * NullPointerException naming the first id that returns null. The constructor only stores what
 * bind found, and it takes its arguments in bind's order, which differs from the field order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.zoho.zsm.R;

/**
 * Binding of layout create_plan_layout: the views that CreatePlanActivity reads.
 */
public final class CreatePlanBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the top view of create_plan_layout must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared first but found last: details_layout is the final lookup in bind and the final
   * constructor argument.
   */
  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * This field and the next three are binding objects for included blocks. bind finds each include
   * root and passes it to that class's bind before it moves to the next id.
   */
  @NonNull
  public final CustomFieldCardBinding productCustomFieldCardview;

  @NonNull
  public final TaxPreferencesLayoutBinding taxPreferencesLayout;

  /**
   * Refers to RevenueRecognitionBinding in the databinding package, not to a class in this file's
   * app.databinding package.
   */
  @NonNull
  public final databinding.RevenueRecognitionBinding revenueRecognitionLayout;

  @NonNull
  public final CreatePlanToolbarBinding toolbar;

  @NonNull
  public final TextView amountCurrency;

  @NonNull
  public final TextView setupAmountCurrency;

  /**
   * bind requires both telri_fen ids, each looked up on its own.
   */
  @NonNull
  public final CardView telriFenCardview;

  /**
   * An AutoCompleteTextView rather than a plain EditText; a view of another class at plan_unit_et
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView planUnitEt;

  /**
   * The group and the two radio buttons autoRenewRb and expiresRb are bound separately, and bind
   * requires all three ids.
   */
  @NonNull
  public final RadioGroup billingCyclesRg;

  @NonNull
  public final TextView planCodeHelp;

  @NonNull
  public final TextView planFeatureInfo;

  @NonNull
  public final TextView planUnitHelp;

  @NonNull
  public final LinearLayout telriFenLayout;

  @NonNull
  public final TextView planAccountInfo;

  @NonNull
  public final TextView setupfeeAccountInfo;

  @NonNull
  public final CheckBox widgetCb;

  @NonNull
  public final EditText featureDescription;

  /**
   * A nested binding like the four above, but it is bound in the middle of the lookup order, right
   * after feature_description.
   */
  @NonNull
  public final CreatePlanProgressBarBinding progressBar;

  /**
   * Views nested inside this scroll container are still found, because each lookup searches all
   * descendants of rootView, not just its direct children.
   */
  @NonNull
  public final NestedScrollView scrollviewDetail;

  @NonNull
  public final MaterialCardView revenueRecognitionCardLayout;

  /**
   * planAccountsSpinner and setupfeeAccountsSpinner each have a matching layout and info text
   * among the other fields, and bind requires every one of them.
   */
  @NonNull
  public final Spinner planAccountsSpinner;

  @NonNull
  public final Spinner setupfeeAccountsSpinner;

  @NonNull
  public final Spinner intervalSpinner;

  @NonNull
  public final EditText intervalEt;

  @NonNull
  public final EditText planCode;

  @NonNull
  public final EditText planName;

  @NonNull
  public final EditText planPrice;

  @NonNull
  public final RadioButton autoRenewRb;

  @NonNull
  public final RadioButton expiresRb;

  /**
   * Required by bind whatever the radio state is; nothing here reads or sets which button is
   * checked.
   */
  @NonNull
  public final EditText expiryCycles;

  /**
   * Declared as TextView, unlike the EditText fields around it, so any TextView subclass at
   * trial_period_days satisfies the cast.
   */
  @NonNull
  public final TextView trialPeriodDays;

  @NonNull
  public final EditText setupFeeEt;

  @NonNull
  public final TextView planDescription;

  @NonNull
  public final LinearLayout planAccountsLayout;

  @NonNull
  public final LinearLayout setupfeeAccountsLayout;

  /**
   * Only the ChipGroup is bound; the chips inside it have no fields and must be reached through
   * the group.
   */
  @NonNull
  public final ChipGroup featuresChipGroup;

  /**
   * Parameter order is rootView, the four include bindings, then the views in bind's lookup order
   * with detailsLayout last. A caller building this directly must follow that order, because many
   * adjacent parameters share a type and a swap would still compile.
   */
  public CreatePlanBinding(@NonNull LinearLayout rootView, @NonNull CustomFieldCardBinding productCustomFieldCardview, @NonNull TaxPreferencesLayoutBinding taxPreferencesLayout, @NonNull databinding.RevenueRecognitionBinding revenueRecognitionLayout, @NonNull CreatePlanToolbarBinding toolbar, @NonNull TextView amountCurrency, @NonNull TextView setupAmountCurrency, @NonNull CardView telriFenCardview, @NonNull AutoCompleteTextView planUnitEt, @NonNull RadioGroup billingCyclesRg, @NonNull TextView planCodeHelp, @NonNull TextView planFeatureInfo, @NonNull TextView planUnitHelp, @NonNull LinearLayout telriFenLayout, @NonNull TextView planAccountInfo, @NonNull TextView setupfeeAccountInfo, @NonNull CheckBox widgetCb, @NonNull EditText featureDescription, @NonNull CreatePlanProgressBarBinding progressBar, @NonNull NestedScrollView scrollviewDetail, @NonNull MaterialCardView revenueRecognitionCardLayout, @NonNull Spinner planAccountsSpinner, @NonNull Spinner setupfeeAccountsSpinner, @NonNull Spinner intervalSpinner, @NonNull EditText intervalEt, @NonNull EditText planCode, @NonNull EditText planName, @NonNull EditText planPrice, @NonNull RadioButton autoRenewRb, @NonNull RadioButton expiresRb, @NonNull EditText expiryCycles, @NonNull TextView trialPeriodDays, @NonNull EditText setupFeeEt, @NonNull TextView planDescription, @NonNull LinearLayout planAccountsLayout, @NonNull LinearLayout setupfeeAccountsLayout, @NonNull ChipGroup featuresChipGroup, @NonNull LinearLayout detailsLayout) {
    this.rootView = rootView;
    // Assigned second to match the field order, even though its argument comes last.
    this.detailsLayout = detailsLayout;
    this.productCustomFieldCardview = productCustomFieldCardview;
    this.taxPreferencesLayout = taxPreferencesLayout;
    this.revenueRecognitionLayout = revenueRecognitionLayout;
    this.toolbar = toolbar;
    this.amountCurrency = amountCurrency;
    this.setupAmountCurrency = setupAmountCurrency;
    this.telriFenCardview = telriFenCardview;
    this.planUnitEt = planUnitEt;
    this.billingCyclesRg = billingCyclesRg;
    this.planCodeHelp = planCodeHelp;
    this.planFeatureInfo = planFeatureInfo;
    this.planUnitHelp = planUnitHelp;
    this.telriFenLayout = telriFenLayout;
    this.planAccountInfo = planAccountInfo;
    this.setupfeeAccountInfo = setupfeeAccountInfo;
    this.widgetCb = widgetCb;
    this.featureDescription = featureDescription;
    this.progressBar = progressBar;
    this.scrollviewDetail = scrollviewDetail;
    this.revenueRecognitionCardLayout = revenueRecognitionCardLayout;
    this.planAccountsSpinner = planAccountsSpinner;
    this.setupfeeAccountsSpinner = setupfeeAccountsSpinner;
    this.intervalSpinner = intervalSpinner;
    this.intervalEt = intervalEt;
    this.planCode = planCode;
    this.planName = planName;
    this.planPrice = planPrice;
    this.autoRenewRb = autoRenewRb;
    this.expiresRb = expiresRb;
    this.expiryCycles = expiryCycles;
    this.trialPeriodDays = trialPeriodDays;
    this.setupFeeEt = setupFeeEt;
    this.planDescription = planDescription;
    this.planAccountsLayout = planAccountsLayout;
    this.setupfeeAccountsLayout = setupfeeAccountsLayout;
    this.featuresChipGroup = featuresChipGroup;
  }

  /**
   * Returns the LinearLayout that bind cast, the outermost view of create_plan_layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against a container at
    // inflation time.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static CreatePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated view itself, which
    // is what bind expects; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.create_plan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success, returns a binding whose every field is non-null. On the first absent id it throws
   * NullPointerException carrying that id's resource name. For example, a layout lacking
   * setup_amount_currency fails after amount_currency passes and before telri_fen_cardview is
   * checked.
   */
  @NonNull
  public static CreatePlanBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // findChildViewById searches only the descendants of rootView and returns null when rootView
      // is not a ViewGroup, so such a view fails on this first id.
      id = R.id.product_custom_field_cardview;
      View productCustomFieldCardviewView = ViewBindings.findChildViewById(rootView, id);
      if (productCustomFieldCardviewView == null) {
        break missingId;
      }
      // What CustomFieldCardBinding.bind checks inside the include is up to that class; this
      // method only makes sure the include root exists.
      CustomFieldCardBinding productCustomFieldCardview = CustomFieldCardBinding.bind(productCustomFieldCardviewView);

      id = R.id.tax_preferences_layout;
      View taxPreferencesLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (taxPreferencesLayoutView == null) {
        break missingId;
      }
      TaxPreferencesLayoutBinding taxPreferencesLayout = TaxPreferencesLayoutBinding.bind(taxPreferencesLayoutView);

      id = R.id.revenue_recognition_layout;
      View revenueRecognitionLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (revenueRecognitionLayoutView == null) {
        break missingId;
      }
      databinding.RevenueRecognitionBinding revenueRecognitionLayout = databinding.RevenueRecognitionBinding.bind(revenueRecognitionLayoutView);

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      CreatePlanToolbarBinding toolbar = CreatePlanToolbarBinding.bind(toolbarView);

      id = R.id.amount_currency;
      TextView amountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (amountCurrency == null) {
        break missingId;
      }

      id = R.id.setup_amount_currency;
      TextView setupAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (setupAmountCurrency == null) {
        break missingId;
      }

      // A view at this id passes the cast if it is an AndroidX CardView or a subclass of it, as
      // MaterialCardView is.
      id = R.id.telri_fen_cardview;
      CardView telriFenCardview = ViewBindings.findChildViewById(rootView, id);
      if (telriFenCardview == null) {
        break missingId;
      }

      id = R.id.plan_unit_et;
      AutoCompleteTextView planUnitEt = ViewBindings.findChildViewById(rootView, id);
      if (planUnitEt == null) {
        break missingId;
      }

      id = R.id.billing_cycles_rg;
      RadioGroup billingCyclesRg = ViewBindings.findChildViewById(rootView, id);
      if (billingCyclesRg == null) {
        break missingId;
      }

      id = R.id.plan_code_help;
      TextView planCodeHelp = ViewBindings.findChildViewById(rootView, id);
      if (planCodeHelp == null) {
        break missingId;
      }

      id = R.id.plan_feature_info;
      TextView planFeatureInfo = ViewBindings.findChildViewById(rootView, id);
      if (planFeatureInfo == null) {
        break missingId;
      }

      id = R.id.plan_unit_help;
      TextView planUnitHelp = ViewBindings.findChildViewById(rootView, id);
      if (planUnitHelp == null) {
        break missingId;
      }

      id = R.id.telri_fen_layout;
      LinearLayout telriFenLayout = ViewBindings.findChildViewById(rootView, id);
      if (telriFenLayout == null) {
        break missingId;
      }

      id = R.id.plan_account_info;
      TextView planAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (planAccountInfo == null) {
        break missingId;
      }

      id = R.id.setupfee_account_info;
      TextView setupfeeAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (setupfeeAccountInfo == null) {
        break missingId;
      }

      id = R.id.widget_cb;
      CheckBox widgetCb = ViewBindings.findChildViewById(rootView, id);
      if (widgetCb == null) {
        break missingId;
      }

      id = R.id.feature_description;
      EditText featureDescription = ViewBindings.findChildViewById(rootView, id);
      if (featureDescription == null) {
        break missingId;
      }

      // The payment-link form's progress block uses the same id name. Lookups are confined to this
      // rootView, so the two layouts do not interfere.
      id = R.id.progress_bar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      CreatePlanProgressBarBinding progressBar = CreatePlanProgressBarBinding.bind(progressBarView);

      id = R.id.scrollview_detail;
      NestedScrollView scrollviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewDetail == null) {
        break missingId;
      }

      // Bound separately from revenueRecognitionLayout; both ids are required.
      id = R.id.revenue_recognition_card_layout;
      MaterialCardView revenueRecognitionCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (revenueRecognitionCardLayout == null) {
        break missingId;
      }

      id = R.id.plan_accounts_spinner;
      Spinner planAccountsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (planAccountsSpinner == null) {
        break missingId;
      }

      id = R.id.setupfee_accounts_spinner;
      Spinner setupfeeAccountsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (setupfeeAccountsSpinner == null) {
        break missingId;
      }

      id = R.id.interval_spinner;
      Spinner intervalSpinner = ViewBindings.findChildViewById(rootView, id);
      if (intervalSpinner == null) {
        break missingId;
      }

      id = R.id.interval_et;
      EditText intervalEt = ViewBindings.findChildViewById(rootView, id);
      if (intervalEt == null) {
        break missingId;
      }

      id = R.id.plan_code;
      EditText planCode = ViewBindings.findChildViewById(rootView, id);
      if (planCode == null) {
        break missingId;
      }

      id = R.id.plan_name;
      EditText planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.plan_price;
      EditText planPrice = ViewBindings.findChildViewById(rootView, id);
      if (planPrice == null) {
        break missingId;
      }

      id = R.id.auto_renew_rb;
      RadioButton autoRenewRb = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewRb == null) {
        break missingId;
      }

      id = R.id.expires_rb;
      RadioButton expiresRb = ViewBindings.findChildViewById(rootView, id);
      if (expiresRb == null) {
        break missingId;
      }

      id = R.id.expiry_cycles;
      EditText expiryCycles = ViewBindings.findChildViewById(rootView, id);
      if (expiryCycles == null) {
        break missingId;
      }

      id = R.id.trial_period_days;
      TextView trialPeriodDays = ViewBindings.findChildViewById(rootView, id);
      if (trialPeriodDays == null) {
        break missingId;
      }

      id = R.id.setup_fee_et;
      EditText setupFeeEt = ViewBindings.findChildViewById(rootView, id);
      if (setupFeeEt == null) {
        break missingId;
      }

      id = R.id.plan_description;
      TextView planDescription = ViewBindings.findChildViewById(rootView, id);
      if (planDescription == null) {
        break missingId;
      }

      id = R.id.plan_accounts_layout;
      LinearLayout planAccountsLayout = ViewBindings.findChildViewById(rootView, id);
      if (planAccountsLayout == null) {
        break missingId;
      }

      id = R.id.setupfee_accounts_layout;
      LinearLayout setupfeeAccountsLayout = ViewBindings.findChildViewById(rootView, id);
      if (setupfeeAccountsLayout == null) {
        break missingId;
      }

      id = R.id.features_chip_group;
      ChipGroup featuresChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (featuresChipGroup == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every required view was found.
      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      // The cast to LinearLayout happens only after every lookup passes, so a root of the wrong
      // class shows up as ClassCastException, not as the missing-view exception.
      return new CreatePlanBinding((LinearLayout) rootView, productCustomFieldCardview, taxPreferencesLayout, revenueRecognitionLayout, toolbar, amountCurrency, setupAmountCurrency, telriFenCardview, planUnitEt, billingCyclesRg, planCodeHelp, planFeatureInfo, planUnitHelp, telriFenLayout, planAccountInfo, setupfeeAccountInfo, widgetCb, featureDescription, progressBar, scrollviewDetail, revenueRecognitionCardLayout, planAccountsSpinner, setupfeeAccountsSpinner, intervalSpinner, intervalEt, planCode, planName, planPrice, autoRenewRb, expiresRb, expiryCycles, trialPeriodDays, setupFeeEt, planDescription, planAccountsLayout, setupfeeAccountsLayout, featuresChipGroup, detailsLayout);
    }
    // Reached only through a break. id then holds the id whose lookup returned null, and
    // getResourceName turns it into the package:type/name form used in the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
