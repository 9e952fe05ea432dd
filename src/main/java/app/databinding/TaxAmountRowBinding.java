/*
 * Binds the tax_amount_row layout: a LinearLayout root with one TextView child, et_tax_amount.
 * inflate builds the row without attaching it, adds it to the parent only on request, and then
 * calls bind. bind is the one place that looks up and checks the child, so every route yields
 * either a complete binding or a NullPointerException that names the missing id.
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
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout tax_amount_row: the views that TaxAmountFocusListener reads.
 */
public final class TaxAmountRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView etTaxAmount;

  public TaxAmountRowBinding(@NonNull LinearLayout rootView, @NonNull TextView etTaxAmount) {
    this.rootView = rootView;
    this.etTaxAmount = etTaxAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxAmountRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxAmountRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tax_amount_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxAmountRowBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.et_tax_amount;
      TextView etTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (etTaxAmount == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException even when et_tax_amount was found.
      return new TaxAmountRowBinding((LinearLayout) rootView, etTaxAmount);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
