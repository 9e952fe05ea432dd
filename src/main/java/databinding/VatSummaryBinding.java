/*
 * Gives typed access to one tax row: a LinearLayout root with a name label, an amount label and a
 * separator view. Both inflate overloads end in bind, which can also wrap a view that is already
 * inflated. bind looks up the three ids in order and returns a binding only when all are present;
 * otherwise it throws naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout vat_summary: the views that OtherDetailsFragment reads.
 */
public final class VatSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView taxName;

  @NonNull
  public final TextView taxAmount;

  /**
   * Typed as a plain View, so any kind of view with the id lineitem_separator satisfies the
   * lookup.
   */
  @NonNull
  public final View lineitemSeparator;

  public VatSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView taxName, @NonNull TextView taxAmount, @NonNull View lineitemSeparator) {
    this.rootView = rootView;
    this.taxName = taxName;
    this.taxAmount = taxAmount;
    this.lineitemSeparator = lineitemSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VatSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VatSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; whether the root is added to it depends on
    // attachToParent.
    View root = inflater.inflate(R.layout.vat_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VatSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.tax_name;
      TextView taxName = ViewBindings.findChildViewById(rootView, id);
      if (taxName == null) {
        break missingId;
      }

      id = R.id.tax_amount;
      TextView taxAmount = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.lineitem_separator;
      // No cast applies at this lookup, since the target type is View itself.
      View lineitemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineitemSeparator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; anything else throws a
      // ClassCastException.
      return new VatSummaryBinding((LinearLayout) rootView, taxName, taxAmount, lineitemSeparator);
    }
    // id names the last lookup tried, so the message tells which of the three ids was absent.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
