/*
 * Creates a tax row showing a name and an amount. inflate builds R.layout.tax_list_layout with no
 * parent and finds both text views by id in the same step. It returns the binding, or throws with
 * the resource name of the first missing id; the amount is checked before the name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class TaxListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RobotoRegularTextView amountText;

  @NonNull
  public final RobotoRegularTextView nameText;

  public TaxListItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull RobotoRegularTextView amountText, @NonNull RobotoRegularTextView nameText) {
    this.rootLayout = rootLayout;
    this.amountText = amountText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TaxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies no layout params from the root's layout_
    // attributes. The row takes its size rules from whatever container it is later added to.
    @NonNull View root = inflater.inflate(R.layout.tax_list_layout, null, false);

    int id;
    missingId: {
      id = R.id.tax_amount;
      RobotoRegularTextView amountText = ViewBindings.findChildViewById(root, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tax_name;
      RobotoRegularTextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new TaxListItemBinding((LinearLayout) root, amountText, nameText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
