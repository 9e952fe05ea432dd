/*
 * Binds an autocomplete block: a LinearLayout root holding a text input container, a
 * ZFAutocompleteTextview, two image buttons and a progress bar. It is bound on its own through
 * inflate, and also as an included block when IciciFundTransferLayoutBinding.bind hands it the
 * view found under customer_autocomplete. bind resolves the five ids in order and throws on the
 * first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.finance.views.ZFAutocompleteTextview;
import com.zoho.zsm.R;

/**
 * Binding of layout icici_fund_transfer_layout_customer_autocomplete: the vendor field of the fund transfer screen.
 */
public final class IciciFundTransferLayoutCustomerAutocompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held apart from the text view inside it; the two come from independent lookups by id.
   */
  @NonNull
  public final TextInputLayout customerAutoCompleteTextContainer;

  @NonNull
  public final ZFAutocompleteTextview customerAutoCompleteTextView;

  /**
   * The two image buttons share a type, so only the constructor's argument order keeps
   * removeSelectedCustomerButton and createCustomerButton apart.
   */
  @NonNull
  public final ImageButton removeSelectedCustomerButton;

  @NonNull
  public final ImageButton createCustomerButton;

  @NonNull
  public final ProgressBar autoCompleteProgressBar;

  /**
   * Stores the root and the five views unchecked; bind is what guarantees each one was present.
   */
  public IciciFundTransferLayoutCustomerAutocompleteBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout customerAutoCompleteTextContainer, @NonNull ZFAutocompleteTextview customerAutoCompleteTextView, @NonNull ImageButton removeSelectedCustomerButton, @NonNull ImageButton createCustomerButton, @NonNull ProgressBar autoCompleteProgressBar) {
    this.rootView = rootView;
    this.customerAutoCompleteTextContainer = customerAutoCompleteTextContainer;
    this.customerAutoCompleteTextView = customerAutoCompleteTextView;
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
    // Inflated without attaching so that the add below happens at most once.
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
      // The container is checked first. When this block is included, a missing container is
      // reported with this id from inside the parent's bind.
      id = R.id.customer_auto_complete_text_container;
      TextInputLayout customerAutoCompleteTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerAutoCompleteTextContainer == null) {
        break missingId;
      }

      id = R.id.customer_auto_complete_text_view;
      ZFAutocompleteTextview customerAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.remove_selected_customer_button;
      ImageButton removeSelectedCustomerButton = ViewBindings.findChildViewById(rootView, id);
      if (removeSelectedCustomerButton == null) {
        break missingId;
      }

      id = R.id.create_customer_button;
      ImageButton createCustomerButton = ViewBindings.findChildViewById(rootView, id);
      if (createCustomerButton == null) {
        break missingId;
      }

      id = R.id.auto_complete_progress_bar;
      ProgressBar autoCompleteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteProgressBar == null) {
        break missingId;
      }

      // The cast requires the block's root to be a LinearLayout; when the block is included, this
      // root is the view the parent found under customer_autocomplete.
      return new IciciFundTransferLayoutCustomerAutocompleteBinding((LinearLayout) rootView, customerAutoCompleteTextContainer, customerAutoCompleteTextView, removeSelectedCustomerButton, createCustomerButton, autoCompleteProgressBar);
    }
    // This exception is not caught by the parent's bind, so it also ends that call, and the
    // message names this block's inner id.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
