/*
 * Binds the tax_spinner layout, whose LinearLayout root holds a single Spinner found by id. Either
 * inflate overload inflates the layout and hands the root to bind. bind throws
 * NullPointerException carrying the resource name of tax_spinner when that spinner is absent below
 * the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout tax_spinner: the views that TaxExemptionHandler reads.
 */
public final class TaxSpinnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner taxSpinner;

  public TaxSpinnerBinding(@NonNull LinearLayout rootView, @NonNull Spinner taxSpinner) {
    this.rootView = rootView;
    this.taxSpinner = taxSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied here rather than by the inflater; a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.tax_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.tax_spinner;
      Spinner taxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxSpinner == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new TaxSpinnerBinding((LinearLayout) rootView, taxSpinner);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
