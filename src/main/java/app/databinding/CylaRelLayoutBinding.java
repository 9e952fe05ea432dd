/*
 * Binds a LinearLayout row holding an autocomplete field and its mandatory-marked label, looked up
 * by the tax_authority and tax_authority_text ids. The root itself fills both rootView and
 * containerLayout, and both getRoot and getRootLayout return it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.zsm.R;

public final class CylaRelLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RobotoRegularAutocompleteTextView cylaRelField;

  @NonNull
  public final MandatoryRegularTextView cylaRelText;

  public CylaRelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularAutocompleteTextView cylaRelField,
      @NonNull MandatoryRegularTextView cylaRelText, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.cylaRelField = cylaRelField;
    this.cylaRelText = cylaRelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CylaRelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the view that was not found,
    // so if tax_authority_text is absent the exception names that id.
    missingId: {
      id = R.id.tax_authority;
      RobotoRegularAutocompleteTextView cylaRelField = ViewBindings.findChildViewById(rootView, id);
      if (cylaRelField == null) {
        break missingId;
      }

      id = R.id.tax_authority_text;
      MandatoryRegularTextView cylaRelText = ViewBindings.findChildViewById(rootView, id);
      if (cylaRelText == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view error.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new CylaRelLayoutBinding((LinearLayout) rootView, cylaRelField,
          cylaRelText, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
