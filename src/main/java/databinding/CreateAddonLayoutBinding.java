/*
 * Maps the create_addon_layout view tree to typed fields, so the addon form's inputs, spinners,
 * help texts and included blocks can be read without repeated lookups. inflate builds the tree and
 * passes the root to bind. bind looks up each required id in a fixed order under that root and
 * hands each view found for an included layout to that layout's own binding class. Only when every
 * lookup succeeds does bind cast the root to LinearLayout and call the constructor. The object
 * holds final references only, and the first missing id aborts the whole bind with a
 * NullPointerException.
 */
package databinding;

import android.widget.Spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.zsm.R;
import app.databinding.CustomFieldCardBinding;
import app.databinding.TaxPreferencesLayoutBinding;

/**
 * Binding of layout create_addon_layout: the views that CreateAddonActivity reads.
 */
public final class CreateAddonLayoutBinding implements ViewBinding {
  /**
   * Root of the layout as cast in bind; getRoot returns it, and every other field was found below
   * it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each view field is set once from bind and is non-null when built that way, because bind throws
   * before the constructor runs if an id is absent.
   */
  @NonNull
  public final LinearLayout unitPriceLayout;

  @NonNull
  public final EditText addPriceBracket;

  @NonNull
  public final LinearLayout priceBracketsView;

  @NonNull
  public final TextView pricingSchemeHelp;

  @NonNull
  public final Spinner pricingIntervalSpinner;

  /**
   * recurringRb and oneTimeRb are looked up by their own ids, apart from addonTypeRg; bind does
   * not check that they belong to that group.
   */
  @NonNull
  public final RadioButton recurringRb;

  @NonNull
  public final EditText addonNameEt;

  @NonNull
  public final EditText addonCodeEt;

  /**
   * The view at addon_unit_et must be an AutoCompleteTextView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView addonUnitEt;

  @NonNull
  public final RadioButton oneTimeRb;

  @NonNull
  public final Spinner pricingSchemeSpinner;

  @NonNull
  public final EditText addonUnitPriceEt;

  @NonNull
  public final SwitchCompat associateAllPlansSwitch;

  @NonNull
  public final TextView addonDescription;

  @NonNull
  public final Spinner accountsSpinner;

  /**
   * Nested binding built from the view found at tax_preferences_layout. The inner views of that
   * block are reached through this object and are not fields here.
   */
  @NonNull
  public final TaxPreferencesLayoutBinding taxPreferencesLayout;

  /**
   * A plain card reference with its own id, looked up separately from the revenueRecognitionLayout
   * binding below.
   */
  @NonNull
  public final MaterialCardView revenueRecognitionCardLayout;

  @NonNull
  public final TextView noPlansHintTv;

  @NonNull
  public final RadioGroup addonTypeRg;

  /**
   * Nested binding for the included custom field card; it is resolved from the view found at
   * product_custom_field_cardview.
   */
  @NonNull
  public final CustomFieldCardBinding productCustomFieldCardview;

  @NonNull
  public final RevenueRecognitionBinding revenueRecognitionLayout;

  /**
   * Binding of the included toolbar block; the Toolbar itself is that binding's toolbar field,
   * found under the same id toolbar.
   */
  @NonNull
  public final CreateAddonLayoutToolbarBinding toolbar;

  @NonNull
  public final TextView amountCurrency;

  /**
   * telriFenCardview and telriFenLayout are looked up under their own ids; bind does not check
   * that one contains the other.
   */
  @NonNull
  public final CardView telriFenCardview;

  @NonNull
  public final LinearLayout telriFenLayout;

  @NonNull
  public final TextView addonCodeHelp;

  @NonNull
  public final TextView addonUnitHelp;

  @NonNull
  public final TextView addonIntervalHelp;

  @NonNull
  public final NestedScrollView scrollviewDetail;

  @NonNull
  public final TextView addonUnitTv;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final LinearLayout pricingIntervalLayout;

  @NonNull
  public final LinearLayout accountsLayout;

  @NonNull
  public final LinearLayout associatedPlansLayout;

  /**
   * A nested binding and not a ProgressBar widget; its inner child is reached as progressBar.root.
   */
  @NonNull
  public final CreateAddonLayoutProgressBarBinding progressBar;

  public CreateAddonLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout unitPriceLayout, @NonNull EditText addPriceBracket, @NonNull LinearLayout priceBracketsView, @NonNull TextView pricingSchemeHelp, @NonNull Spinner pricingIntervalSpinner, @NonNull RadioButton recurringRb, @NonNull EditText addonNameEt, @NonNull EditText addonCodeEt, @NonNull AutoCompleteTextView addonUnitEt, @NonNull RadioButton oneTimeRb, @NonNull Spinner pricingSchemeSpinner, @NonNull EditText addonUnitPriceEt, @NonNull SwitchCompat associateAllPlansSwitch, @NonNull TextView addonDescription, @NonNull Spinner accountsSpinner, @NonNull TaxPreferencesLayoutBinding taxPreferencesLayout, @NonNull MaterialCardView revenueRecognitionCardLayout, @NonNull TextView noPlansHintTv, @NonNull RadioGroup addonTypeRg, @NonNull CustomFieldCardBinding productCustomFieldCardview, @NonNull RevenueRecognitionBinding revenueRecognitionLayout, @NonNull CreateAddonLayoutToolbarBinding toolbar, @NonNull TextView amountCurrency, @NonNull CardView telriFenCardview, @NonNull LinearLayout telriFenLayout, @NonNull TextView addonCodeHelp, @NonNull TextView addonUnitHelp, @NonNull TextView addonIntervalHelp, @NonNull NestedScrollView scrollviewDetail, @NonNull TextView addonUnitTv, @NonNull TextView priceLabel, @NonNull LinearLayout pricingIntervalLayout, @NonNull LinearLayout accountsLayout, @NonNull LinearLayout associatedPlansLayout, @NonNull CreateAddonLayoutProgressBarBinding progressBar) {
    this.rootView = rootView;
    this.unitPriceLayout = unitPriceLayout;
    this.addPriceBracket = addPriceBracket;
    this.priceBracketsView = priceBracketsView;
    this.pricingSchemeHelp = pricingSchemeHelp;
    this.pricingIntervalSpinner = pricingIntervalSpinner;
    this.recurringRb = recurringRb;
    this.addonNameEt = addonNameEt;
    this.addonCodeEt = addonCodeEt;
    this.addonUnitEt = addonUnitEt;
    this.oneTimeRb = oneTimeRb;
    this.pricingSchemeSpinner = pricingSchemeSpinner;
    this.addonUnitPriceEt = addonUnitPriceEt;
    this.associateAllPlansSwitch = associateAllPlansSwitch;
    this.addonDescription = addonDescription;
    this.accountsSpinner = accountsSpinner;
    this.taxPreferencesLayout = taxPreferencesLayout;
    this.revenueRecognitionCardLayout = revenueRecognitionCardLayout;
    this.noPlansHintTv = noPlansHintTv;
    this.addonTypeRg = addonTypeRg;
    this.productCustomFieldCardview = productCustomFieldCardview;
    this.revenueRecognitionLayout = revenueRecognitionLayout;
    this.toolbar = toolbar;
    this.amountCurrency = amountCurrency;
    this.telriFenCardview = telriFenCardview;
    this.telriFenLayout = telriFenLayout;
    this.addonCodeHelp = addonCodeHelp;
    this.addonUnitHelp = addonUnitHelp;
    this.addonIntervalHelp = addonIntervalHelp;
    this.scrollviewDetail = scrollviewDetail;
    this.addonUnitTv = addonUnitTv;
    this.priceLabel = priceLabel;
    this.pricingIntervalLayout = pricingIntervalLayout;
    this.accountsLayout = accountsLayout;
    this.associatedPlansLayout = associatedPlansLayout;
    this.progressBar = progressBar;
  }

  /**
   * Returns the LinearLayout root from bind, which a caller places on screen; the return type
   * narrows the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static CreateAddonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAddonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root and not the parent, which bind
    // needs. A non-null parent still supplies layout params. If attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.create_addon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is set and bind throws, the view is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static CreateAddonLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id whose lookup
    // failed.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The order of lookups decides which id is reported. If both unit_price_layout and
      // addon_name_et were missing, only unit_price_layout would appear in the exception, because
      // the first null breaks out.
      id = R.id.unit_price_layout;
      // findChildViewById is generic, and the expected class comes from this local. A view of the
      // wrong class under the id throws ClassCastException at this assignment, not the
      // missing-view exception.
      LinearLayout unitPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceLayout == null) {
        break missingId;
      }

      id = R.id.add_price_bracket;
      EditText addPriceBracket = ViewBindings.findChildViewById(rootView, id);
      if (addPriceBracket == null) {
        break missingId;
      }

      id = R.id.price_brackets_view;
      LinearLayout priceBracketsView = ViewBindings.findChildViewById(rootView, id);
      if (priceBracketsView == null) {
        break missingId;
      }

      id = R.id.pricing_scheme_help;
      TextView pricingSchemeHelp = ViewBindings.findChildViewById(rootView, id);
      if (pricingSchemeHelp == null) {
        break missingId;
      }

      id = R.id.pricing_interval_spinner;
      Spinner pricingIntervalSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pricingIntervalSpinner == null) {
        break missingId;
      }

      id = R.id.recurring_rb;
      RadioButton recurringRb = ViewBindings.findChildViewById(rootView, id);
      if (recurringRb == null) {
        break missingId;
      }

      id = R.id.addon_name_et;
      EditText addonNameEt = ViewBindings.findChildViewById(rootView, id);
      if (addonNameEt == null) {
        break missingId;
      }

      id = R.id.addon_code_et;
      EditText addonCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (addonCodeEt == null) {
        break missingId;
      }

      id = R.id.addon_unit_et;
      AutoCompleteTextView addonUnitEt = ViewBindings.findChildViewById(rootView, id);
      if (addonUnitEt == null) {
        break missingId;
      }

      id = R.id.one_time_rb;
      RadioButton oneTimeRb = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeRb == null) {
        break missingId;
      }

      id = R.id.pricing_scheme_spinner;
      Spinner pricingSchemeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pricingSchemeSpinner == null) {
        break missingId;
      }

      id = R.id.addon_unit_price_et;
      EditText addonUnitPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (addonUnitPriceEt == null) {
        break missingId;
      }

      id = R.id.associate_all_plans_switch;
      SwitchCompat associateAllPlansSwitch = ViewBindings.findChildViewById(rootView, id);
      if (associateAllPlansSwitch == null) {
        break missingId;
      }

      id = R.id.addon_description;
      TextView addonDescription = ViewBindings.findChildViewById(rootView, id);
      if (addonDescription == null) {
        break missingId;
      }

      id = R.id.accounts_spinner;
      Spinner accountsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accountsSpinner == null) {
        break missingId;
      }

      id = R.id.tax_preferences_layout;
      // For an included layout only a plain View is fetched and null-checked here; its typed
      // children are resolved by the nested bind call that follows.
      View taxPreferencesLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (taxPreferencesLayoutView == null) {
        break missingId;
      }
      // An exception from this nested bind propagates straight out of this method, and none of the
      // lookups after it run.
      TaxPreferencesLayoutBinding taxPreferencesLayout = TaxPreferencesLayoutBinding.bind(taxPreferencesLayoutView);

      id = R.id.revenue_recognition_card_layout;
      MaterialCardView revenueRecognitionCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (revenueRecognitionCardLayout == null) {
        break missingId;
      }

      id = R.id.no_plans_hint_tv;
      TextView noPlansHintTv = ViewBindings.findChildViewById(rootView, id);
      if (noPlansHintTv == null) {
        break missingId;
      }

      id = R.id.addon_type_rg;
      RadioGroup addonTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (addonTypeRg == null) {
        break missingId;
      }

      id = R.id.product_custom_field_cardview;
      View productCustomFieldCardviewView = ViewBindings.findChildViewById(rootView, id);
      if (productCustomFieldCardviewView == null) {
        break missingId;
      }
      CustomFieldCardBinding productCustomFieldCardview = CustomFieldCardBinding.bind(productCustomFieldCardviewView);

      id = R.id.revenue_recognition_layout;
      View revenueRecognitionLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (revenueRecognitionLayoutView == null) {
        break missingId;
      }
      // Like the other included blocks, revenue_recognition_layout becomes its own binding, while
      // revenueRecognitionCardLayout above stays a plain card reference.
      RevenueRecognitionBinding revenueRecognitionLayout = RevenueRecognitionBinding.bind(revenueRecognitionLayoutView);

      id = R.id.toolbar;
      // The id toolbar serves both this include and, inside CreateAddonLayoutToolbarBinding.bind,
      // the Toolbar itself; the inner lookup runs from the view found here.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // If the included block lacks its Toolbar, CreateAddonLayoutToolbarBinding.bind throws with
      // a message that also names :id/toolbar, the same text as a failure of the outer lookup
      // above; the stack trace tells them apart.
      CreateAddonLayoutToolbarBinding toolbar = CreateAddonLayoutToolbarBinding.bind(toolbarView);

      id = R.id.amount_currency;
      TextView amountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (amountCurrency == null) {
        break missingId;
      }

      id = R.id.telri_fen_cardview;
      CardView telriFenCardview = ViewBindings.findChildViewById(rootView, id);
      if (telriFenCardview == null) {
        break missingId;
      }

      id = R.id.telri_fen_layout;
      LinearLayout telriFenLayout = ViewBindings.findChildViewById(rootView, id);
      if (telriFenLayout == null) {
        break missingId;
      }

      id = R.id.addon_code_help;
      TextView addonCodeHelp = ViewBindings.findChildViewById(rootView, id);
      if (addonCodeHelp == null) {
        break missingId;
      }

      id = R.id.addon_unit_help;
      TextView addonUnitHelp = ViewBindings.findChildViewById(rootView, id);
      if (addonUnitHelp == null) {
        break missingId;
      }

      id = R.id.addon_interval_help;
      TextView addonIntervalHelp = ViewBindings.findChildViewById(rootView, id);
      if (addonIntervalHelp == null) {
        break missingId;
      }

      id = R.id.scrollview_detail;
      NestedScrollView scrollviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewDetail == null) {
        break missingId;
      }

      id = R.id.addon_unit_tv;
      TextView addonUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (addonUnitTv == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.pricing_interval_layout;
      LinearLayout pricingIntervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricingIntervalLayout == null) {
        break missingId;
      }

      id = R.id.accounts_layout;
      LinearLayout accountsLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountsLayout == null) {
        break missingId;
      }

      id = R.id.associated_plans_layout;
      LinearLayout associatedPlansLayout = ViewBindings.findChildViewById(rootView, id);
      if (associatedPlansLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      // The progress block's bind needs a child with id root under the included view. If that
      // child is missing, this whole bind is aborted too.
      CreateAddonLayoutProgressBarBinding progressBar = CreateAddonLayoutProgressBarBinding.bind(progressBarView);

      // Reached only when every lookup above found its view. The root is cast to LinearLayout
      // last, so a root of another class throws ClassCastException only after all children were
      // found.
      return new CreateAddonLayoutBinding((LinearLayout) rootView, unitPriceLayout, addPriceBracket, priceBracketsView, pricingSchemeHelp, pricingIntervalSpinner, recurringRb, addonNameEt, addonCodeEt, addonUnitEt, oneTimeRb, pricingSchemeSpinner, addonUnitPriceEt, associateAllPlansSwitch, addonDescription, accountsSpinner, taxPreferencesLayout, revenueRecognitionCardLayout, noPlansHintTv, addonTypeRg, productCustomFieldCardview, revenueRecognitionLayout, toolbar, amountCurrency, telriFenCardview, telriFenLayout, addonCodeHelp, addonUnitHelp, addonIntervalHelp, scrollviewDetail, addonUnitTv, priceLabel, pricingIntervalLayout, accountsLayout, associatedPlansLayout, progressBar);
    }
    // Reached only through a break, with id holding the failing id. getResourceName resolves it to
    // package:type/entry form, so a missing price_label gives a message ending in :id/price_label.
    String missingName = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, and no partly built binding escapes because the
    // constructor has not run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
