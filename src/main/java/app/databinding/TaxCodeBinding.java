/*
 * Finds a tax code row's autocomplete field and info icon inside an inflated LinearLayout and
 * keeps them with the root. bind checks the children in order, tax_code, tax_code_info and
 * tax_code_text, and throws naming the first one missing. Only when all are present does it build
 * the object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class TaxCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularAutocompleteTextView taxCodeField;

  @NonNull
  public final LinearLayout taxCodeLayout;

  @NonNull
  public final ImageView taxCodeInfo;

  public TaxCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularAutocompleteTextView taxCodeField,
      @NonNull LinearLayout taxCodeLayout, @NonNull ImageView taxCodeInfo) {
    this.rootView = rootView;
    this.taxCodeField = taxCodeField;
    this.taxCodeLayout = taxCodeLayout;
    this.taxCodeInfo = taxCodeInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tax_code;
      RobotoRegularAutocompleteTextView taxCodeField = (RobotoRegularAutocompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (taxCodeField == null) {
        break missingId;
      }

      // The root itself serves as the tax code layout, so rootView and taxCodeLayout refer to one
      // view. A root that is not a LinearLayout fails here with ClassCastException, before the
      // later lookups run.
      LinearLayout taxCodeLayout = (LinearLayout) rootView;

      id = R.id.tax_code_info;
      ImageView taxCodeInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (taxCodeInfo == null) {
        break missingId;
      }

      // A missing tax_code_text makes bind throw, just as the two views above do.
      id = R.id.tax_code_text;
      RobotoRegularTextView taxCodeText = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
      if (taxCodeText == null) {
        break missingId;
      }

      return new TaxCodeBinding(taxCodeLayout, taxCodeField, taxCodeLayout,
          taxCodeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
