/*
 * Holds the fourteen views of the address sheet. These are four address inputs; the logo image
 * with its description block, loading spinner, RelativeLayout and upload layout; the title; the
 * remove and save buttons; and the skip text. Unlike the inflated bindings, it has no inflate or
 * bind method, so nothing here confirms that a view exists. The references arrive already resolved
 * through the constructor, and the class only stores them and returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import com.zoho.finance.views.RobotoMediumEditText;
import com.zoho.finance.views.RobotoMediumTextView;

/**
 * Binding of layout organization_address_layout: the address fields and the logo upload of the
 * onboarding address sheet. OrgAddressFragment finds the views itself and builds this binding from
 * them, in this order.
 */
public final class OrgAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoMediumEditText addressCity;

  @NonNull
  public final RobotoMediumEditText addressStreet1;

  @NonNull
  public final RobotoMediumEditText addressStreet2;

  @NonNull
  public final RobotoMediumEditText addressZipCode;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout logoImageDescription;

  @NonNull
  public final ProgressBar logoLoadingSpinner;

  @NonNull
  public final RelativeLayout logoViewLayout;

  @NonNull
  public final RobotoMediumTextView orgAddressBsTitleText;

  @NonNull
  public final AppCompatButton removeLogo;

  @NonNull
  public final Button saveOrgAddress;

  @NonNull
  public final RobotoMediumTextView skipText;

  @NonNull
  public final LinearLayout uploadLogoLayout;

  /**
   * The parameter order is fixed, and several neighbours share a type, such as the four
   * RobotoMediumEditText inputs and the two RobotoMediumTextView labels. Arguments swapped between
   * them still compile but land in the wrong fields.
   */
  public OrgAddressBinding(@NonNull LinearLayout rootView, @NonNull RobotoMediumEditText addressCity, @NonNull RobotoMediumEditText addressStreet1, @NonNull RobotoMediumEditText addressStreet2, @NonNull RobotoMediumEditText addressZipCode, @NonNull ImageView logoImage, @NonNull LinearLayout logoImageDescription, @NonNull ProgressBar logoLoadingSpinner, @NonNull RelativeLayout logoViewLayout, @NonNull RobotoMediumTextView orgAddressBsTitleText, @NonNull AppCompatButton removeLogo, @NonNull Button saveOrgAddress, @NonNull RobotoMediumTextView skipText, @NonNull LinearLayout uploadLogoLayout) {
    this.rootView = rootView;
    this.addressCity = addressCity;
    this.addressStreet1 = addressStreet1;
    this.addressStreet2 = addressStreet2;
    this.addressZipCode = addressZipCode;
    this.logoImage = logoImage;
    this.logoImageDescription = logoImageDescription;
    this.logoLoadingSpinner = logoLoadingSpinner;
    this.logoViewLayout = logoViewLayout;
    this.orgAddressBsTitleText = orgAddressBsTitleText;
    this.removeLogo = removeLogo;
    this.saveOrgAddress = saveOrgAddress;
    this.skipText = skipText;
    this.uploadLogoLayout = uploadLogoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed as the first constructor argument, the top of the sheet.
    return rootView;
  }
}
