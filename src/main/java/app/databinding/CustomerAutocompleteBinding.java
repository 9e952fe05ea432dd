/*
 * Binds the customer search field layout to typed fields under a LinearLayout root. Both inflate
 * overloads inflate the layout and hand its root to bind, which checks the five views in a fixed
 * order. Only when all are found is the private constructor called; otherwise a
 * NullPointerException names the first missing id.
 */
package app.databinding;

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
 * Binding of the customer search field (customer_autocomplete_layout): the autocomplete in its input layout,
 * its loading indicator and the clear and edit buttons.
 */
public final class CustomerAutocompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ZFAutocompleteTextview autocompleteView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ImageButton editButton;

  private CustomerAutocompleteBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout inputLayout, @NonNull ZFAutocompleteTextview autocompleteView, @NonNull ProgressBar loadingIndicator, @NonNull ImageButton clearButton, @NonNull ImageButton editButton) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.autocompleteView = autocompleteView;
    this.loadingIndicator = loadingIndicator;
    this.clearButton = clearButton;
    this.editButton = editButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerAutocompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps bind working on the layout root itself; when attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.customer_autocomplete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerAutocompleteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, when a view is missing, the break leaves it naming
    // that view; for an absent clear_button, id is R.id.clear_button and edit_button is never
    // looked up.
    missingId: {
      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.autocomplete_view;
      // The found view is assigned to ZFAutocompleteTextview, so a view of another type under this
      // id fails with a ClassCastException.
      ZFAutocompleteTextview autocompleteView = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteView == null) {
        break missingId;
      }
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      id = R.id.clear_button;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.edit_button;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }
      // The cast needs the root to be a LinearLayout.
      return new CustomerAutocompleteBinding((LinearLayout) rootView, inputLayout, autocompleteView, loadingIndicator, clearButton, editButton);
    }
    // The numeric id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
