/*
 * Binds an existing view whose root is a LinearLayout holding one required tax category label.
 * bind finds the label by id and builds the binding, or throws a NullPointerException naming the
 * missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.zsm.R;

public final class SelectTaxCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoMediumTextView taxCategoryLabel;

  public SelectTaxCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoMediumTextView taxCategoryLabel) {
    this.rootView = rootView;
    this.taxCategoryLabel = taxCategoryLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTaxCategoryBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException rather than the missing-view error.
    LinearLayout layout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.select_tax_category_label;
      RobotoMediumTextView taxCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxCategoryLabel == null) {
        break missingId;
      }

      return new SelectTaxCategoryBinding(layout, taxCategoryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
