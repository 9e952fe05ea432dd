/*
 * Binds a row with a tax Spinner and a text view under a LinearLayout root. bind finds both by id
 * and builds the binding, or throws a NullPointerException that names the first missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class TaxSpinnerRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner taxSpinner;

  @NonNull
  public final RobotoRegularTextView taxText;

  @NonNull
  public final LinearLayout container;

  /**
   * The parameter order differs from the field order: container comes second, before taxSpinner
   * and taxText.
   */
  public TaxSpinnerRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull Spinner taxSpinner,
      @NonNull RobotoRegularTextView taxText) {
    this.rootView = rootView;
    this.taxSpinner = taxSpinner;
    this.taxText = taxText;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Only the spinner and the text are looked up by id. The container is not a separate child but
   * the root itself, so rootView and container refer to one object.
   */
  @NonNull
  public static TaxSpinnerRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tax_spinner;
      Spinner taxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxSpinner == null) {
        break missingId;
      }

      id = R.id.tax_text;
      RobotoRegularTextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      return new TaxSpinnerRowBinding((LinearLayout) rootView, container, taxSpinner, taxText);
    }
    // Resolves the id left by the failed check to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
