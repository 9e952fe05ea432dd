/*
 * Collects the views of the compact_address_form layout under a LinearLayout root. These are text
 * fields for attention, company name, the street lines, city, zip code and fax; autocomplete
 * fields for country and state; a mobile number layout with country code; and the nested binding
 * of the loading indicator beside the state field. bind looks each one up by id and wraps the
 * included loading view in its own LoadingLayoutBinding. If any view is absent, bind throws with
 * that view's resource name instead of returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.invoice.views.MobileNumWithCountryCodeLayout;
import com.zoho.zsm.R;

/**
 * Binding of layout compact_address_form: the dispatcher address of AddressFragment.
 */
public final class CompactAddressFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final RobotoRegularEditText attention;
  @NonNull
  public final RobotoRegularEditText cityEdit;
  @NonNull
  public final RobotoRegularEditText companyNameEdit;
  @NonNull
  public final RobotoRegularAutocompleteTextView countryAutocomplete;
  @NonNull
  public final RobotoRegularEditText faxEdit;
  @NonNull
  public final MobileNumWithCountryCodeLayout mobileNumberLayout;
  /**
   * Not a view but the binding of the included loading layout, built in bind from the view found
   * at state_loading_layout.
   */
  @NonNull
  public final LoadingLayoutBinding stateLoading;
  @NonNull
  public final RobotoRegularAutocompleteTextView stateAutocomplete;
  @NonNull
  public final RobotoRegularEditText streetOneEdit;
  @NonNull
  public final RobotoRegularEditText streetTwoEdit;
  @NonNull
  public final RobotoRegularEditText zipEdit;

  public CompactAddressFormBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularEditText attention,
      @NonNull RobotoRegularEditText cityEdit, @NonNull RobotoRegularEditText companyNameEdit,
      @NonNull RobotoRegularAutocompleteTextView countryAutocomplete, @NonNull RobotoRegularEditText faxEdit,
      @NonNull MobileNumWithCountryCodeLayout mobileNumberLayout, @NonNull LoadingLayoutBinding stateLoading,
      @NonNull RobotoRegularAutocompleteTextView stateAutocomplete, @NonNull RobotoRegularEditText streetOneEdit,
      @NonNull RobotoRegularEditText streetTwoEdit, @NonNull RobotoRegularEditText zipEdit) {
    this.rootView = rootView;
    this.attention = attention;
    this.cityEdit = cityEdit;
    this.companyNameEdit = companyNameEdit;
    this.countryAutocomplete = countryAutocomplete;
    this.faxEdit = faxEdit;
    this.mobileNumberLayout = mobileNumberLayout;
    this.stateLoading = stateLoading;
    this.stateAutocomplete = stateAutocomplete;
    this.streetOneEdit = streetOneEdit;
    this.streetTwoEdit = streetTwoEdit;
    this.zipEdit = zipEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists, so callers always pass the parent and
   * attachToParent. Inflation never attaches directly, so the root LinearLayout is what bind
   * receives, and attachToParent true needs a non-null parent.
   */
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
    // Each lookup stores its id here before searching, so after a break this variable holds
    // exactly the missing view's id. Lookups stop at the first miss: a layout lacking both
    // city_value and zip_code reports city_value.
    int id;
    missingId: {
      id = R.id.attention_value;
      RobotoRegularEditText attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) break missingId;
      id = R.id.city_value;
      RobotoRegularEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) break missingId;
      id = R.id.company_name;
      RobotoRegularEditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) break missingId;
      id = R.id.country_value;
      RobotoRegularAutocompleteTextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) break missingId;
      id = R.id.fax_value;
      RobotoRegularEditText fax = ViewBindings.findChildViewById(rootView, id);
      if (fax == null) break missingId;
      id = R.id.phone_number_layout;
      MobileNumWithCountryCodeLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) break missingId;
      id = R.id.state_loading_layout;
      // Typed as a plain View since it is only passed on to LoadingLayoutBinding.bind below.
      View stateLoading = ViewBindings.findChildViewById(rootView, id);
      if (stateLoading == null) break missingId;
      id = R.id.state_value;
      RobotoRegularAutocompleteTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) break missingId;
      id = R.id.street1;
      RobotoRegularEditText street1 = ViewBindings.findChildViewById(rootView, id);
      if (street1 == null) break missingId;
      id = R.id.street2_value;
      RobotoRegularEditText street2 = ViewBindings.findChildViewById(rootView, id);
      if (street2 == null) break missingId;
      id = R.id.zip_code;
      RobotoRegularEditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) break missingId;
      // rootView must be this layout's LinearLayout, or the cast throws ClassCastException. The
      // constructor takes its arguments by position, so phone lands in mobileNumberLayout and the
      // wrapped loading view in stateLoading.
      return new CompactAddressFormBinding((LinearLayout) rootView, attention, city, companyName, country, fax, phone,
          LoadingLayoutBinding.bind(stateLoading), state, street1, street2, zip);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
