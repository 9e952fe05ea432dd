/*
 * Holds direct references to every view of the contact edit form, as handed in by the caller, so
 * code can read and fill the name, email, phone, mobile, fax, website and address fields without
 * id lookups. The constructor only assigns fields and does no checks, and getRoot returns the
 * LinearLayout given as rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.views.MobileNumWithCountryCodeLayout;

public final class ContactEditFormBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RobotoRegularEditText cityEdit;

  /**
   * Binding of an included layout, so its own views are reached through this object rather than
   * directly.
   */
  @NonNull
  public final AddressStatusBinding addressLayout;

  @NonNull
  public final RobotoRegularEditText emailEdit;

  @NonNull
  public final RobotoRegularTextView titleText;

  @NonNull
  public final RobotoRegularEditText faxEdit;

  /**
   * The billing and shipping address blocks share the LoadingLayoutBinding type, so both expose
   * the same set of views.
   */
  @NonNull
  public final LoadingLayoutBinding billingAddress;

  /**
   * Both country fields are autocomplete text views, unlike the plain edit texts used for city,
   * state and zip.
   */
  @NonNull
  public final RobotoRegularAutocompleteTextView countryAutocomplete;

  @NonNull
  public final RobotoRegularEditText nameEdit;

  @NonNull
  public final RobotoRegularEditText phoneEdit;

  /**
   * Custom layout that pairs the mobile number with a country code, while phoneEdit and faxEdit
   * are plain edit texts.
   */
  @NonNull
  public final MobileNumWithCountryCodeLayout mobileNumberLayout;

  @NonNull
  public final LoadingLayoutBinding shippingAddress;

  @NonNull
  public final RobotoRegularAutocompleteTextView shippingCountryAutocomplete;

  @NonNull
  public final RobotoRegularEditText stateEdit;

  @NonNull
  public final RobotoRegularEditText websiteEdit;

  @NonNull
  public final RobotoRegularEditText zipEdit;

  public ContactEditFormBinding(@NonNull LinearLayout rootLayout, @NonNull RobotoRegularEditText cityEdit,
      @NonNull AddressStatusBinding addressLayout, @NonNull RobotoRegularEditText emailEdit,
      @NonNull RobotoRegularTextView titleText, @NonNull RobotoRegularEditText faxEdit,
      @NonNull LoadingLayoutBinding billingAddress,
      @NonNull RobotoRegularAutocompleteTextView countryAutocomplete, @NonNull RobotoRegularEditText nameEdit,
      @NonNull RobotoRegularEditText phoneEdit, @NonNull MobileNumWithCountryCodeLayout mobileNumberLayout,
      @NonNull LoadingLayoutBinding shippingAddress,
      @NonNull RobotoRegularAutocompleteTextView shippingCountryAutocomplete,
      @NonNull RobotoRegularEditText stateEdit, @NonNull RobotoRegularEditText websiteEdit,
      @NonNull RobotoRegularEditText zipEdit) {
    this.rootLayout = rootLayout;
    this.cityEdit = cityEdit;
    this.addressLayout = addressLayout;
    this.emailEdit = emailEdit;
    this.titleText = titleText;
    this.faxEdit = faxEdit;
    this.billingAddress = billingAddress;
    this.countryAutocomplete = countryAutocomplete;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.mobileNumberLayout = mobileNumberLayout;
    this.shippingAddress = shippingAddress;
    this.shippingCountryAutocomplete = shippingCountryAutocomplete;
    this.stateEdit = stateEdit;
    this.websiteEdit = websiteEdit;
    this.zipEdit = zipEdit;
  }

  /**
   * Satisfies ViewBinding by returning the form's outer LinearLayout, the view a caller attaches
   * or sets as content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
