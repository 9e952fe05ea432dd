/*
 * Binds an inflated tax block's root to its two spinners, one for inter-state and one for
 * intra-state tax. Only bind is offered, so callers inflate the layout elsewhere. bind checks
 * inter_tax_spinner before intra_tax_spinner and throws naming whichever is missing first.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zsm.R;

/**
 * Binding of the GST taxes block (layout gst_taxes): the inter-state and intra-state tax spinners.
 */
public final class GstTaxesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner interTaxSpinner;

  @NonNull
  public final Spinner intraTaxSpinner;

  public GstTaxesBinding(@NonNull LinearLayout rootView, @NonNull Spinner interTaxSpinner,
      @NonNull Spinner intraTaxSpinner) {
    this.rootView = rootView;
    this.interTaxSpinner = interTaxSpinner;
    this.intraTaxSpinner = intraTaxSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GstTaxesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inter_tax_spinner;
      Spinner interTaxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (interTaxSpinner == null) {
        break missingId;
      }
      id = R.id.intra_tax_spinner;
      Spinner intraTaxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (intraTaxSpinner == null) {
        break missingId;
      }
      // The block's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new GstTaxesBinding((LinearLayout) rootView, interTaxSpinner, intraTaxSpinner);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
