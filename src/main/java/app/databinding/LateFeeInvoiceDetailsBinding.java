/*
 * Binds a label and an address text view of the details_single_address layout, either after
 * inflating it or from an existing root. bind checks each view with findViewById and throws a
 * NullPointerException naming the first missing id. It then builds the binding with the root
 * serving as both rootView and container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/** The single-address card of the details screen (deliver to / bill to): its label and address. Layout details_single_address. */
public final class LateFeeInvoiceDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView addressText;

  public LateFeeInvoiceDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView labelText, @NonNull TextView addressText) {
    this.rootView = rootView;
    this.container = container;
    this.labelText = labelText;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LateFeeInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.details_single_address, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LateFeeInvoiceDetailsBinding bind(@NonNull View rootView) {
    // label_text is checked before address_text, so if both are missing only label_text is named
    // in the exception.
    TextView labelText = rootView.findViewById(R.id.label_text);
    if (labelText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.label_text)));
    }
    TextView addressText = rootView.findViewById(R.id.address_text);
    if (addressText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.address_text)));
    }
    // container and rootView are the same LinearLayout, so changes made through either reach one
    // view; a root of another type throws ClassCastException.
    return new LateFeeInvoiceDetailsBinding((LinearLayout) rootView, (LinearLayout) rootView, labelText, addressText);
  }
}
