/*
 * Gathers the views of a contact entry form into final fields so callers reach each input without
 * repeated lookups. The single constructor stores every reference exactly as given, and getRoot
 * hands back the top LinearLayout that holds them. Three fields are themselves view bindings of
 * smaller layouts, so their inner views are reached through a second step, for example through
 * contactField's own fields. No lookup or check happens here, so whoever builds the object must
 * already have found every view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.views.MobileNumWithCountryCodeLayout;

public final class ContactFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding object rather than a view; the views it wraps are reached through its own
   * fields, and its own getRoot gives its top view.
   */
  @NonNull
  public final AddressStatusBinding contactField;

  @NonNull
  public final RobotoRegularButton saveButton;

  @NonNull
  public final MobileNumWithCountryCodeLayout mobileNumberLayout;

  @NonNull
  public final RobotoRegularEditText nameEdit;

  @NonNull
  public final RobotoRegularTextView headerText;

  @NonNull
  public final RobotoRegularEditText emailEdit;

  @NonNull
  public final RobotoRegularEditText phoneEdit;

  /**
   * Shares its type with shippingRow, so the two are distinct instances of the same small layout
   * and must not be swapped when passed in.
   */
  @NonNull
  public final LoadingLayoutBinding billingRow;

  @NonNull
  public final RobotoRegularAutocompleteTextView companyAutocomplete;

  @NonNull
  public final RobotoRegularEditText cityEdit;

  @NonNull
  public final RobotoRegularEditText stateEdit;

  @NonNull
  public final LoadingLayoutBinding shippingRow;

  @NonNull
  public final RobotoRegularAutocompleteTextView countryAutocomplete;

  @NonNull
  public final RobotoRegularEditText zipEdit;

  @NonNull
  public final RobotoRegularEditText addressEdit;

  @NonNull
  public final RobotoRegularEditText faxEdit;

  /**
   * Parameters follow the field order one to one. Eight of them share the edit text type and two
   * share the autocomplete type, so a mixed-up argument still compiles and binds the wrong field.
   */
  public ContactFormBinding(@NonNull LinearLayout rootView,
      @NonNull AddressStatusBinding contactField, @NonNull RobotoRegularButton saveButton,
      @NonNull MobileNumWithCountryCodeLayout mobileNumberLayout,
      @NonNull RobotoRegularEditText nameEdit, @NonNull RobotoRegularTextView headerText,
      @NonNull RobotoRegularEditText emailEdit, @NonNull RobotoRegularEditText phoneEdit,
      @NonNull LoadingLayoutBinding billingRow,
      @NonNull RobotoRegularAutocompleteTextView companyAutocomplete,
      @NonNull RobotoRegularEditText cityEdit, @NonNull RobotoRegularEditText stateEdit,
      @NonNull LoadingLayoutBinding shippingRow,
      @NonNull RobotoRegularAutocompleteTextView countryAutocomplete,
      @NonNull RobotoRegularEditText zipEdit, @NonNull RobotoRegularEditText addressEdit,
      @NonNull RobotoRegularEditText faxEdit) {
    this.rootView = rootView;
    this.contactField = contactField;
    this.saveButton = saveButton;
    this.mobileNumberLayout = mobileNumberLayout;
    this.nameEdit = nameEdit;
    this.headerText = headerText;
    this.emailEdit = emailEdit;
    this.phoneEdit = phoneEdit;
    this.billingRow = billingRow;
    this.companyAutocomplete = companyAutocomplete;
    this.cityEdit = cityEdit;
    this.stateEdit = stateEdit;
    this.shippingRow = shippingRow;
    this.countryAutocomplete = countryAutocomplete;
    this.zipEdit = zipEdit;
    this.addressEdit = addressEdit;
    this.faxEdit = faxEdit;
  }

  /**
   * Returns the LinearLayout given to the constructor, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
