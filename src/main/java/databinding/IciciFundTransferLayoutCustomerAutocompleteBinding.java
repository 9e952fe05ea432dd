package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout icici_fund_transfer_layout_customer_autocomplete: an included block of IciciFundTransferLayoutBinding.
 */
public final class IciciFundTransferLayoutCustomerAutocompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout customerAutoCompleteTextView;

  @NonNull
  public final LinearLayout customerAutoCompleteTextContainer;

  @NonNull
  public final MaterialButton removeSelectedCustomerButton;

  @NonNull
  public final MaterialButton createCustomerButton;

  @NonNull
  public final ProgressBar autoCompleteProgressBar;

  public IciciFundTransferLayoutCustomerAutocompleteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout customerAutoCompleteTextView, @NonNull LinearLayout customerAutoCompleteTextContainer, @NonNull MaterialButton removeSelectedCustomerButton, @NonNull MaterialButton createCustomerButton, @NonNull ProgressBar autoCompleteProgressBar) {
    this.rootView = rootView;
    this.customerAutoCompleteTextView = customerAutoCompleteTextView;
    this.customerAutoCompleteTextContainer = customerAutoCompleteTextContainer;
    this.removeSelectedCustomerButton = removeSelectedCustomerButton;
    this.createCustomerButton = createCustomerButton;
    this.autoCompleteProgressBar = autoCompleteProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IciciFundTransferLayoutCustomerAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IciciFundTransferLayoutCustomerAutocompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.icici_fund_transfer_layout_customer_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IciciFundTransferLayoutCustomerAutocompleteBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.customer_auto_complete_text_view;
      LinearLayout customerAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.customer_auto_complete_text_container;
      LinearLayout customerAutoCompleteTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerAutoCompleteTextContainer == null) {
        break missingId;
      }

      id = R.id.remove_selected_customer_button;
      MaterialButton removeSelectedCustomerButton = ViewBindings.findChildViewById(rootView, id);
      if (removeSelectedCustomerButton == null) {
        break missingId;
      }

      id = R.id.create_customer_button;
      MaterialButton createCustomerButton = ViewBindings.findChildViewById(rootView, id);
      if (createCustomerButton == null) {
        break missingId;
      }

      id = R.id.auto_complete_progress_bar;
      ProgressBar autoCompleteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteProgressBar == null) {
        break missingId;
      }

      return new IciciFundTransferLayoutCustomerAutocompleteBinding((LinearLayout) rootView, customerAutoCompleteTextView, customerAutoCompleteTextContainer, removeSelectedCustomerButton, createCustomerButton, autoCompleteProgressBar);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
