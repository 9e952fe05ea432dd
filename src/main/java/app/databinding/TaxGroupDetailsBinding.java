package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.zsm.R;

/**
 * Binding of the tax group form inside create_tax_group: the group's name and the list its
 * associated taxes' checkboxes are added to.
 */
public final class TaxGroupDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout associatedTaxes;

  @NonNull
  public final RobotoRegularEditText taxGroupNameValue;

  public TaxGroupDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout associatedTaxes,
      @NonNull RobotoRegularEditText taxGroupNameValue) {
    this.rootView = rootView;
    this.associatedTaxes = associatedTaxes;
    this.taxGroupNameValue = taxGroupNameValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxGroupDetailsBinding bind(@NonNull View rootView) {
    int id = R.id.associated_taxes;
    LinearLayout associatedTaxes = ViewBindings.findChildViewById(rootView, id);
    if (associatedTaxes != null) {
      id = R.id.tax_group_name_value;
      RobotoRegularEditText taxGroupNameValue = ViewBindings.findChildViewById(rootView, id);
      if (taxGroupNameValue != null) {
        return new TaxGroupDetailsBinding((LinearLayout) rootView, associatedTaxes, taxGroupNameValue);
      }
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
