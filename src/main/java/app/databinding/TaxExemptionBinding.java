/*
 * Wraps the views of a tax-exemption section. bind checks six child IDs in order and builds an
 * instance holding the root, the use-code autocomplete field, the exemption-number input and a
 * layout reference. Each lookup records its ID first, so a missing view is reported by name in a
 * NullPointerException. exemptionLayout is filled with the root view itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class TaxExemptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularAutocompleteTextView avalaraUseCodes;

  @NonNull
  public final RobotoRegularEditText exemptionNumber;

  @NonNull
  public final LinearLayout exemptionLayout;

  public TaxExemptionBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularAutocompleteTextView avalaraUseCodes,
      @NonNull RobotoRegularEditText exemptionNumber, @NonNull LinearLayout exemptionLayout) {
    this.rootView = rootView;
    this.avalaraUseCodes = avalaraUseCodes;
    this.exemptionNumber = exemptionNumber;
    this.exemptionLayout = exemptionLayout;
  }

  /**
   * Precondition: rootView must be a LinearLayout holding all six IDs; otherwise this throws
   * NullPointerException, or ClassCastException at the cast.
   */
  @NonNull
  public static TaxExemptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avalara_use_codes;
      RobotoRegularAutocompleteTextView avalaraUseCodes = ViewBindings.findChildViewById(rootView, R.id.avalara_use_codes);
      if (avalaraUseCodes == null) {
        break missingId;
      }

      // The two layout lookups and two label lookups are required for success as well: bind throws
      // if any of them is absent, even though the instance receives none of them.
      id = R.id.avalara_use_codes_layout;
      LinearLayout avalaraUseCodesLayout = ViewBindings.findChildViewById(rootView, R.id.avalara_use_codes_layout);
      if (avalaraUseCodesLayout == null) {
        break missingId;
      }

      id = R.id.avalara_use_codes_text;
      RobotoRegularTextView avalaraUseCodesText = ViewBindings.findChildViewById(rootView, R.id.avalara_use_codes_text);
      if (avalaraUseCodesText == null) {
        break missingId;
      }

      id = R.id.exemption_number;
      RobotoRegularEditText exemptionNumber = ViewBindings.findChildViewById(rootView, R.id.exemption_number);
      if (exemptionNumber == null) {
        break missingId;
      }

      id = R.id.exemption_number_layout;
      LinearLayout exemptionNumberLayout = ViewBindings.findChildViewById(rootView, R.id.exemption_number_layout);
      if (exemptionNumberLayout == null) {
        break missingId;
      }

      id = R.id.exemption_number_text;
      RobotoRegularTextView exemptionNumberText = ViewBindings.findChildViewById(rootView, R.id.exemption_number_text);
      if (exemptionNumberText == null) {
        break missingId;
      }

      // Both casts are of the same view, so rootView and exemptionLayout are one object, and
      // hiding or restyling either one affects both.
      LinearLayout rootView2 = (LinearLayout) rootView;
      LinearLayout exemptionLayout = (LinearLayout) rootView;

      return new TaxExemptionBinding(rootView2, avalaraUseCodes, exemptionNumber, exemptionLayout);
    }
    // Reached only after a break, with id still holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
