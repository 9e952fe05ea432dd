/*
 * Binds the included customer-autocomplete block: an autocomplete field, a TextInputLayout, a
 * remove button and a loading text view. PayViaICICIBinding.bind hands this class the block's
 * container. The inflate methods build the same structure from pay_via_icicicustomer_autocomplete.
 * Either way, bind checks the four views in order and throws at the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.finance.views.ZFAutocompleteTextview;
import com.zoho.zsm.R;

/**
 * Binding of layout pay_via_icicicustomer_autocomplete: an included block of PayViaICICIBinding.
 */
public final class PayViaICICICustomerAutocompleteBinding implements ViewBinding {
  /**
   * Container of the block; when bound from the parent screen it is the view found under
   * customer_autocomplete, and the cast in bind requires it to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZFAutocompleteTextview autocompleteField;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final ImageButton removeSelectedButton;

  @NonNull
  public final TextView loadingIndicator;

  /**
   * Stores the references without checks; bind is the path that ensures none of them is null.
   */
  public PayViaICICICustomerAutocompleteBinding(@NonNull LinearLayout rootView, @NonNull ZFAutocompleteTextview autocompleteField, @NonNull TextInputLayout textInputLayout, @NonNull ImageButton removeSelectedButton, @NonNull TextView loadingIndicator) {
    this.rootView = rootView;
    this.autocompleteField = autocompleteField;
    this.textInputLayout = textInputLayout;
    this.removeSelectedButton = removeSelectedButton;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayViaICICICustomerAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayViaICICICustomerAutocompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflated view as bind's root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.pay_via_icicicustomer_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayViaICICICustomerAutocompleteBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The search starts beneath rootView, so the container's own id can never match here.
      id = R.id.autocomplete_field;
      ZFAutocompleteTextview autocompleteField = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteField == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.remove_selected_button;
      ImageButton removeSelectedButton = ViewBindings.findChildViewById(rootView, id);
      if (removeSelectedButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      TextView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      return new PayViaICICICustomerAutocompleteBinding((LinearLayout) rootView, autocompleteField, textInputLayout, removeSelectedButton, loadingIndicator);
    }
    // id holds whichever of the four ids failed; when called from PayViaICICIBinding.bind, this
    // exception also ends that method before its later lookups.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
