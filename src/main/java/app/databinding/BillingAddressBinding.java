/*
 * Wraps the details_attachments_row layout as a view binding with no child fields. inflate builds
 * the layout and bind only casts the root to LinearLayout, so no missing-view exception can arise.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/** The attachments row of the details screen. Layout details_attachments_row. */
public final class BillingAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BillingAddressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row's own root comes back for the cast in bind.
    View root = inflater.inflate(R.layout.details_attachments_row, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingAddressBinding bind(@NonNull View rootView) {
    // No id is looked up, so the only failure here is a ClassCastException when the root is not a
    // LinearLayout.
    return new BillingAddressBinding((LinearLayout) rootView);
  }
}
