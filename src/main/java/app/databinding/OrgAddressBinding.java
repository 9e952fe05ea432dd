package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout org_address: the views that OrgAddressFragment reads.
 */
public final class OrgAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView orgAddressBsTitleText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout uploadLogoLayout;

  @NonNull
  public final LinearLayout logoViewLayout;

  @NonNull
  public final TextView logoImageDescription;

  @NonNull
  public final Spinner logoLoadingSpinner;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView saveOrgAddress;

  @NonNull
  public final ImageView removeLogo;

  @NonNull
  public final TextView addressStreet1;

  @NonNull
  public final TextView addressStreet2;

  @NonNull
  public final TextView addressCity;

  @NonNull
  public final TextView addressZipCode;

  public OrgAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView orgAddressBsTitleText, @NonNull ImageView logoImage, @NonNull LinearLayout uploadLogoLayout, @NonNull LinearLayout logoViewLayout, @NonNull TextView logoImageDescription, @NonNull Spinner logoLoadingSpinner, @NonNull TextView skipText, @NonNull TextView saveOrgAddress, @NonNull ImageView removeLogo, @NonNull TextView addressStreet1, @NonNull TextView addressStreet2, @NonNull TextView addressCity, @NonNull TextView addressZipCode) {
    this.rootView = rootView;
    this.orgAddressBsTitleText = orgAddressBsTitleText;
    this.logoImage = logoImage;
    this.uploadLogoLayout = uploadLogoLayout;
    this.logoViewLayout = logoViewLayout;
    this.logoImageDescription = logoImageDescription;
    this.logoLoadingSpinner = logoLoadingSpinner;
    this.skipText = skipText;
    this.saveOrgAddress = saveOrgAddress;
    this.removeLogo = removeLogo;
    this.addressStreet1 = addressStreet1;
    this.addressStreet2 = addressStreet2;
    this.addressCity = addressCity;
    this.addressZipCode = addressZipCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgAddressBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.org_address_bs_title_text;
      TextView orgAddressBsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (orgAddressBsTitleText == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.upload_logo_layout;
      LinearLayout uploadLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogoLayout == null) {
        break missingId;
      }

      id = R.id.logo_view_layout;
      LinearLayout logoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoViewLayout == null) {
        break missingId;
      }

      id = R.id.logo_image_description;
      TextView logoImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (logoImageDescription == null) {
        break missingId;
      }

      id = R.id.logo_loading_spinner;
      Spinner logoLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (logoLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.skip_text;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.save_org_address;
      TextView saveOrgAddress = ViewBindings.findChildViewById(rootView, id);
      if (saveOrgAddress == null) {
        break missingId;
      }

      id = R.id.remove_logo;
      ImageView removeLogo = ViewBindings.findChildViewById(rootView, id);
      if (removeLogo == null) {
        break missingId;
      }

      id = R.id.address_street1;
      TextView addressStreet1 = ViewBindings.findChildViewById(rootView, id);
      if (addressStreet1 == null) {
        break missingId;
      }

      id = R.id.address_street2;
      TextView addressStreet2 = ViewBindings.findChildViewById(rootView, id);
      if (addressStreet2 == null) {
        break missingId;
      }

      id = R.id.address_city;
      TextView addressCity = ViewBindings.findChildViewById(rootView, id);
      if (addressCity == null) {
        break missingId;
      }

      id = R.id.address_zip_code;
      TextView addressZipCode = ViewBindings.findChildViewById(rootView, id);
      if (addressZipCode == null) {
        break missingId;
      }

      return new OrgAddressBinding((LinearLayout) rootView, orgAddressBsTitleText, logoImage, uploadLogoLayout, logoViewLayout, logoImageDescription, logoLoadingSpinner, skipText, saveOrgAddress, removeLogo, addressStreet1, addressStreet2, addressCity, addressZipCode);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
