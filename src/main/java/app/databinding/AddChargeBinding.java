/*
 * Turns the inflated add-charge layout into one object with a typed field for each required view,
 * so screen code never calls findViewById itself. inflate creates the views and passes the root to
 * bind. bind looks up 27 ids in a fixed order and throws at the first absent one. Only after every
 * lookup succeeds does it wrap the toolbar and progress views in their own bindings and call the
 * private constructor. A binding that exists therefore has every field set, and because the
 * constructor is private, bind is the only way to get one.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of the add-charge screen of a subscription (add_charge_layout): the toolbar, the amount with its
 * currency, the reason and description, the place of supply, the tax choice (type, tax, exemption), the income
 * account, the reporting tags row, the custom fields, partial payments, and invoice now or later.
 */
public final class AddChargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding built from the view with id tool_bar, so its child views come from
   * ToolbarLabelBinding rather than from fields here.
   */
  @NonNull
  public final ToolbarLabelBinding toolBar;

  /**
   * Built from the view with id progress_bar_layout, not progress_bar; the field name and the id
   * differ.
   */
  @NonNull
  public final LoadingBinding progressBar;

  @NonNull
  public final ScrollView scrollviewDetail;

  @NonNull
  public final TextView amountCurrency;

  @NonNull
  public final EditText amountValue;

  @NonNull
  public final EditText reasonValue;

  @NonNull
  public final EditText descriptionValue;

  /**
   * Each tax-related view below is looked up from the root on its own, so bind finds them however
   * they are nested under this one in the layout.
   */
  @NonNull
  public final LinearLayout taxRootView;

  @NonNull
  public final LinearLayout placeOfSupplyLayout;

  @NonNull
  public final Spinner placeOfSupplySpinner;

  @NonNull
  public final LinearLayout taxTypeLayout;

  @NonNull
  public final TextView taxTypeLabel;

  @NonNull
  public final RadioGroup taxType;

  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final TextView taxLabel;

  @NonNull
  public final Spinner taxSpinner;

  @NonNull
  public final LinearLayout taxExemptLayout;

  @NonNull
  public final TextView taxExemptLabel;

  @NonNull
  public final AutoCompleteTextView taxExemptAtv;

  @NonNull
  public final LinearLayout accountsLayout;

  @NonNull
  public final Spinner accountsSpinner;

  /**
   * Checked separately from telri_fen; both ids must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout telriFenView;

  @NonNull
  public final TextView telriFen;

  /**
   * A LinearLayout container. The binding holds only the container, so any custom field views
   * added to it at runtime get no fields here.
   */
  @NonNull
  public final LinearLayout itemCustomFieldsLayout;

  @NonNull
  public final CheckBox partialPaymentCheckbox;

  /**
   * Despite its name, it is bound as a LinearLayout, and the typed assignment in bind enforces
   * that type.
   */
  @NonNull
  public final LinearLayout unbilledChargesCardview;

  @NonNull
  public final RadioGroup unbilledChargesOption;

  /**
   * Private: the fields are set only by bind, after every lookup has returned a view.
   */
  private AddChargeBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLabelBinding toolBar, @NonNull LoadingBinding progressBar, @NonNull ScrollView scrollviewDetail, @NonNull TextView amountCurrency, @NonNull EditText amountValue, @NonNull EditText reasonValue, @NonNull EditText descriptionValue, @NonNull LinearLayout taxRootView, @NonNull LinearLayout placeOfSupplyLayout, @NonNull Spinner placeOfSupplySpinner, @NonNull LinearLayout taxTypeLayout, @NonNull TextView taxTypeLabel, @NonNull RadioGroup taxType, @NonNull LinearLayout taxLayout, @NonNull TextView taxLabel, @NonNull Spinner taxSpinner, @NonNull LinearLayout taxExemptLayout, @NonNull TextView taxExemptLabel, @NonNull AutoCompleteTextView taxExemptAtv, @NonNull LinearLayout accountsLayout, @NonNull Spinner accountsSpinner, @NonNull LinearLayout telriFenView, @NonNull TextView telriFen, @NonNull LinearLayout itemCustomFieldsLayout, @NonNull CheckBox partialPaymentCheckbox, @NonNull LinearLayout unbilledChargesCardview, @NonNull RadioGroup unbilledChargesOption) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.progressBar = progressBar;
    this.scrollviewDetail = scrollviewDetail;
    this.amountCurrency = amountCurrency;
    this.amountValue = amountValue;
    this.reasonValue = reasonValue;
    this.descriptionValue = descriptionValue;
    this.taxRootView = taxRootView;
    this.placeOfSupplyLayout = placeOfSupplyLayout;
    this.placeOfSupplySpinner = placeOfSupplySpinner;
    this.taxTypeLayout = taxTypeLayout;
    this.taxTypeLabel = taxTypeLabel;
    this.taxType = taxType;
    this.taxLayout = taxLayout;
    this.taxLabel = taxLabel;
    this.taxSpinner = taxSpinner;
    this.taxExemptLayout = taxExemptLayout;
    this.taxExemptLabel = taxExemptLabel;
    this.taxExemptAtv = taxExemptAtv;
    this.accountsLayout = accountsLayout;
    this.accountsSpinner = accountsSpinner;
    this.telriFenView = telriFenView;
    this.telriFen = telriFen;
    this.itemCustomFieldsLayout = itemCustomFieldsLayout;
    this.partialPaymentCheckbox = partialPaymentCheckbox;
    this.unbilledChargesCardview = unbilledChargesCardview;
    this.unbilledChargesOption = unbilledChargesOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating without a parent: the root gets no layout parameters from a container and is
   * attached to nothing.
   */
  @NonNull
  public static AddChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added afterwards,
    // which needs a non-null parent, and bind runs on the root in both cases.
    View root = inflater.inflate(R.layout.add_charge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddChargeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a break leaves the labelled block, it names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.tool_bar;
      // Kept as a plain View for now. It becomes a ToolbarLabelBinding only at the end, so a
      // missing later view throws before any nested binding is made.
      View toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }
      id = R.id.progress_bar_layout;
      // Looked up under the id progress_bar_layout and wrapped later by LoadingBinding.
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      id = R.id.scrollview_detail;
      ScrollView scrollviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewDetail == null) {
        break missingId;
      }
      id = R.id.amount_currency;
      TextView amountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (amountCurrency == null) {
        break missingId;
      }
      id = R.id.amount_value;
      EditText amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }
      id = R.id.reason_value;
      EditText reasonValue = ViewBindings.findChildViewById(rootView, id);
      if (reasonValue == null) {
        break missingId;
      }
      id = R.id.description_value;
      EditText descriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValue == null) {
        break missingId;
      }
      id = R.id.tax_root_view;
      LinearLayout taxRootView = ViewBindings.findChildViewById(rootView, id);
      if (taxRootView == null) {
        break missingId;
      }
      id = R.id.place_of_supply_layout;
      LinearLayout placeOfSupplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeOfSupplyLayout == null) {
        break missingId;
      }
      id = R.id.place_of_supply_spinner;
      Spinner placeOfSupplySpinner = ViewBindings.findChildViewById(rootView, id);
      if (placeOfSupplySpinner == null) {
        break missingId;
      }
      id = R.id.tax_type_layout;
      LinearLayout taxTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxTypeLayout == null) {
        break missingId;
      }
      id = R.id.tax_type_label;
      TextView taxTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxTypeLabel == null) {
        break missingId;
      }
      id = R.id.tax_type;
      RadioGroup taxType = ViewBindings.findChildViewById(rootView, id);
      if (taxType == null) {
        break missingId;
      }
      id = R.id.tax_layout;
      LinearLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxLayout == null) {
        break missingId;
      }
      id = R.id.tax_label;
      TextView taxLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxLabel == null) {
        break missingId;
      }
      id = R.id.tax_spinner;
      Spinner taxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxSpinner == null) {
        break missingId;
      }
      id = R.id.tax_exempt_layout;
      LinearLayout taxExemptLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxExemptLayout == null) {
        break missingId;
      }
      id = R.id.tax_exempt_label;
      TextView taxExemptLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxExemptLabel == null) {
        break missingId;
      }
      id = R.id.tax_exempt_atv;
      // findChildViewById is generic, so the type check happens at this assignment. A layout that
      // used another widget type for tax_exempt_atv would throw ClassCastException here instead of
      // the missing-view error.
      AutoCompleteTextView taxExemptAtv = ViewBindings.findChildViewById(rootView, id);
      if (taxExemptAtv == null) {
        break missingId;
      }
      id = R.id.accounts_layout;
      LinearLayout accountsLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountsLayout == null) {
        break missingId;
      }
      id = R.id.accounts_spinner;
      Spinner accountsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accountsSpinner == null) {
        break missingId;
      }
      id = R.id.telri_fen_view;
      LinearLayout telriFenView = ViewBindings.findChildViewById(rootView, id);
      if (telriFenView == null) {
        break missingId;
      }
      id = R.id.telri_fen;
      TextView telriFen = ViewBindings.findChildViewById(rootView, id);
      if (telriFen == null) {
        break missingId;
      }
      id = R.id.item_custom_fields_layout;
      LinearLayout itemCustomFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomFieldsLayout == null) {
        break missingId;
      }
      id = R.id.partial_payment_checkbox;
      CheckBox partialPaymentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymentCheckbox == null) {
        break missingId;
      }
      id = R.id.unbilled_charges_cardview;
      LinearLayout unbilledChargesCardview = ViewBindings.findChildViewById(rootView, id);
      if (unbilledChargesCardview == null) {
        break missingId;
      }
      id = R.id.unbilled_charges_option;
      RadioGroup unbilledChargesOption = ViewBindings.findChildViewById(rootView, id);
      if (unbilledChargesOption == null) {
        break missingId;
      }
      // The nested bind calls run only now, so if either fails, its exception comes from that
      // nested binding after all 27 checks here have passed. The cast requires the layout's root
      // to be a LinearLayout.
      return new AddChargeBinding((LinearLayout) rootView, ToolbarLabelBinding.bind(toolBarView), LoadingBinding.bind(progressBarView), scrollviewDetail, amountCurrency, amountValue, reasonValue, descriptionValue, taxRootView, placeOfSupplyLayout, placeOfSupplySpinner, taxTypeLayout, taxTypeLabel, taxType, taxLayout, taxLabel, taxSpinner, taxExemptLayout, taxExemptLabel, taxExemptAtv, accountsLayout, accountsSpinner, telriFenView, telriFen, itemCustomFieldsLayout, partialPaymentCheckbox, unbilledChargesCardview, unbilledChargesOption);
    }
    // The local named missingId does not clash with the label of the same name, because Java keeps
    // labels in a separate namespace. For example, a layout lacking reason_value passes the first
    // five lookups, breaks with id = R.id.reason_value, and the message ends in
    // <package>:id/reason_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
