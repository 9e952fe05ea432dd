package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout compact_address_form: the views that AddressFragment reads.
 */
public final class CompactAddressFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CompactAddressFormMobileNumberLayoutBinding mobileNumberLayout;

  @NonNull
  public final AutoCompleteTextView countryAutocomplete;

  @NonNull
  public final TextView attention;

  @NonNull
  public final AutoCompleteTextView stateAutocomplete;

  @NonNull
  public final CompactAddressFormStateLoadingBinding stateLoading;

  public CompactAddressFormBinding(@NonNull LinearLayout rootView, @NonNull CompactAddressFormMobileNumberLayoutBinding mobileNumberLayout, @NonNull AutoCompleteTextView countryAutocomplete, @NonNull TextView attention, @NonNull AutoCompleteTextView stateAutocomplete, @NonNull CompactAddressFormStateLoadingBinding stateLoading) {
    this.rootView = rootView;
    this.mobileNumberLayout = mobileNumberLayout;
    this.countryAutocomplete = countryAutocomplete;
    this.attention = attention;
    this.stateAutocomplete = stateAutocomplete;
    this.stateLoading = stateLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompactAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompactAddressFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.compact_address_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompactAddressFormBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.mobile_number_layout;
      View mobileNumberLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLayoutView == null) {
        break missingId;
      }
      CompactAddressFormMobileNumberLayoutBinding mobileNumberLayout = CompactAddressFormMobileNumberLayoutBinding.bind(mobileNumberLayoutView);

      id = R.id.country_autocomplete;
      AutoCompleteTextView countryAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (countryAutocomplete == null) {
        break missingId;
      }

      id = R.id.attention;
      TextView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.state_autocomplete;
      AutoCompleteTextView stateAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (stateAutocomplete == null) {
        break missingId;
      }

      id = R.id.state_loading;
      View stateLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (stateLoadingView == null) {
        break missingId;
      }
      CompactAddressFormStateLoadingBinding stateLoading = CompactAddressFormStateLoadingBinding.bind(stateLoadingView);

      return new CompactAddressFormBinding((LinearLayout) rootView, mobileNumberLayout, countryAutocomplete, attention, stateAutocomplete, stateLoading);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
