/*
 * Binds the line item editor layout to typed fields and checks every required view in one pass.
 * Both inflate overloads go through bind, which makes fifteen lookups in order. First comes the
 * toolbar block, bound at once through ToolbarLabelBinding.bind. Next come the item autocomplete
 * view and its inner title field, then the remaining inputs, labels, button and spinner. The
 * constructor is private, so only bind creates instances, and any instance a caller holds has
 * passed every one of these lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.ZFAutocompleteTextview;
import com.zoho.zsm.R;

/**
 * The line item editor (AddLineItemFragment): item name, description, quantity, rate, discount, the worked-out amount and save.
 */
public final class LineItemEditorBinding implements ViewBinding {
  /**
   * Private, unlike the public rootView of the sibling bindings; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final TextView amountHint;

  @NonNull
  public final TextView websiteText;

  @NonNull
  public final EditText faxInput;

  /**
   * Nested binding of the included toolbar view, created in bind before any other view is looked
   * up.
   */
  @NonNull
  public final ToolbarLabelBinding toolbarLabelBinding;

  /** The item field (advance_search_autocomplete), which offers the organisation's items; itemName is its text. */
  @NonNull
  public final View itemAutocomplete;

  /**
   * Found by the id auto_title inside itemAutocomplete rather than directly under the root.
   */
  @NonNull
  public final ZFAutocompleteTextview itemName;

  @NonNull
  public final RobotoRegularEditText descriptionInput;

  @NonNull
  public final RobotoRegularEditText quantityInput;

  @NonNull
  public final RobotoRegularEditText rateInput;

  @NonNull
  public final RobotoRegularEditText discountInput;

  @NonNull
  public final RobotoRegularTextView amountText;

  @NonNull
  public final RobotoRegularTextView attachmentsText;

  /** The row's cost price (asset price), shown while the row has one. */
  @NonNull
  public final RobotoRegularTextView assetPriceText;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Parameter order differs from field order: fax input, website text, amount hint and state
   * spinner come last, matching the order bind finds them. A new view has to go in the same
   * position both here and in the call at the end of bind.
   */
  private LineItemEditorBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLabelBinding toolbarLabelBinding, @NonNull View itemAutocomplete, @NonNull ZFAutocompleteTextview itemName, @NonNull RobotoRegularEditText descriptionInput, @NonNull RobotoRegularEditText quantityInput, @NonNull RobotoRegularEditText rateInput, @NonNull RobotoRegularEditText discountInput, @NonNull RobotoRegularTextView amountText, @NonNull RobotoRegularTextView attachmentsText, @NonNull RobotoRegularTextView assetPriceText, @NonNull MaterialButton saveButton, @NonNull EditText faxInput, @NonNull TextView websiteText, @NonNull TextView amountHint, @NonNull Spinner stateSpinner) {
    this.rootView = rootView;
    this.stateSpinner = stateSpinner;
    this.amountHint = amountHint;
    this.websiteText = websiteText;
    this.faxInput = faxInput;
    this.toolbarLabelBinding = toolbarLabelBinding;
    this.itemAutocomplete = itemAutocomplete;
    this.itemName = itemName;
    this.descriptionInput = descriptionInput;
    this.quantityInput = quantityInput;
    this.rateInput = rateInput;
    this.discountInput = discountInput;
    this.amountText = amountText;
    this.attachmentsText = attachmentsText;
    this.assetPriceText = assetPriceText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The view joins parent through the addView below, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.line_item_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out of this labelled block on null. Code after the
    // block therefore always sees the id of the first missing view, and later lookups never run.
    missingId: {
      id = R.id.toolbar_label_binding;
      View toolbarLabelBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLabelBindingView == null) {
        break missingId;
      }
      // Bound immediately, so the toolbar block's own binding runs before item_autocomplete is
      // even looked up.
      ToolbarLabelBinding toolbarLabelBinding = ToolbarLabelBinding.bind(toolbarLabelBindingView);
      id = R.id.item_autocomplete;
      View itemAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (itemAutocomplete == null) {
        break missingId;
      }
      id = R.id.auto_title;
      // Searched under itemAutocomplete, not rootView, so auto_title has to sit inside the
      // autocomplete view. An auto_title placed elsewhere in the layout would not be found.
      ZFAutocompleteTextview itemName = ViewBindings.findChildViewById(itemAutocomplete, id);
      if (itemName == null) {
        break missingId;
      }
      id = R.id.description_input;
      RobotoRegularEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }
      id = R.id.quantity_input;
      RobotoRegularEditText quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }
      id = R.id.rate_input;
      RobotoRegularEditText rateInput = ViewBindings.findChildViewById(rootView, id);
      if (rateInput == null) {
        break missingId;
      }
      id = R.id.discount_input;
      RobotoRegularEditText discountInput = ViewBindings.findChildViewById(rootView, id);
      if (discountInput == null) {
        break missingId;
      }
      id = R.id.amount_text;
      RobotoRegularTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.attachments_text;
      RobotoRegularTextView attachmentsText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsText == null) {
        break missingId;
      }
      id = R.id.asset_price_text;
      RobotoRegularTextView assetPriceText = ViewBindings.findChildViewById(rootView, id);
      if (assetPriceText == null) {
        break missingId;
      }
      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The last four lookups, fax input through state spinner, follow the same rule. Any one of
      // them missing fails the whole bind, even when every field before it was found.
      id = R.id.fax_input;
      EditText faxInput = ViewBindings.findChildViewById(rootView, id);
      if (faxInput == null) {
        break missingId;
      }
      id = R.id.website_text;
      TextView websiteText = ViewBindings.findChildViewById(rootView, id);
      if (websiteText == null) {
        break missingId;
      }
      id = R.id.amount_hint;
      TextView amountHint = ViewBindings.findChildViewById(rootView, id);
      if (amountHint == null) {
        break missingId;
      }
      id = R.id.state_spinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root; any other root type ends in ClassCastException
      // rather than the missing-view message.
      return new LineItemEditorBinding((LinearLayout) rootView, toolbarLabelBinding, itemAutocomplete, itemName, descriptionInput, quantityInput, rateInput, discountInput, amountText, attachmentsText, assetPriceText, saveButton, faxInput, websiteText, amountHint, stateSpinner);
    }
    // The local variable reuses the label's name, which compiles because Java keeps labels and
    // variables in separate namespaces. It holds the resource name of the failed id, for example
    // the entry for save_button when only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
