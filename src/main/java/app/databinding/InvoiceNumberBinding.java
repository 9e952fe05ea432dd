/*
 * Binds the views of an invoice-number block. bind searches an inflated layout for seven child
 * views by resource ID in a fixed order and stops at the first one that is absent. If all are
 * found, it wraps the root and six of them in a new instance. Because id always holds the ID of
 * the lookup in progress, the failure message names the exact view that was missing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class InvoiceNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton autoGenerateButton;

  @NonNull
  public final RobotoRegularTextView warningDesc;

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final RobotoRegularTextView warningReadMore;

  @NonNull
  public final RobotoRegularEditText transactionNumber;

  @NonNull
  public final MandatoryRegularTextView transactionNumberText;

  public InvoiceNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton autoGenerateButton, @NonNull RobotoRegularTextView warningDesc,
      @NonNull LinearLayout warningLayout, @NonNull RobotoRegularTextView warningReadMore,
      @NonNull RobotoRegularEditText transactionNumber,
      @NonNull MandatoryRegularTextView transactionNumberText) {
    this.rootView = rootView;
    this.autoGenerateButton = autoGenerateButton;
    this.warningDesc = warningDesc;
    this.warningLayout = warningLayout;
    this.warningReadMore = warningReadMore;
    this.transactionNumber = transactionNumber;
    this.transactionNumberText = transactionNumberText;
  }

  /**
   * Precondition: rootView must be a LinearLayout that contains every required ID, or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static InvoiceNumberBinding bind(@NonNull View rootView) {
    int id;
    // This labelled block lets each failed lookup break straight to the error code below, skipping
    // the return.
    missingId: {
      // id is set before each lookup, so a failed lookup leaves id pointing at that view. For
      // example, a missing transaction_number leaves id equal to R.id.transaction_number.
      id = R.id.auto_generate_button;
      ImageButton autoGenerateButton = ViewBindings.findChildViewById(rootView, R.id.auto_generate_button);
      if (autoGenerateButton == null) {
        break missingId;
      }

      id = R.id.invoice_number_warning_desc;
      RobotoRegularTextView warningDesc = ViewBindings.findChildViewById(rootView, R.id.invoice_number_warning_desc);
      if (warningDesc == null) {
        break missingId;
      }

      id = R.id.invoice_number_warning_layout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, R.id.invoice_number_warning_layout);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.invoice_number_warning_read_more;
      RobotoRegularTextView warningReadMore = ViewBindings.findChildViewById(rootView, R.id.invoice_number_warning_read_more);
      if (warningReadMore == null) {
        break missingId;
      }

      id = R.id.transaction_number;
      RobotoRegularEditText transactionNumber = ViewBindings.findChildViewById(rootView, R.id.transaction_number);
      if (transactionNumber == null) {
        break missingId;
      }

      id = R.id.transaction_number_text;
      MandatoryRegularTextView transactionNumberText = ViewBindings.findChildViewById(rootView, R.id.transaction_number_text);
      if (transactionNumberText == null) {
        break missingId;
      }

      // warning_image is required too; if it is absent, bind throws even when the other six views
      // exist.
      id = R.id.warning_image;
      AppCompatImageView warningImage = ViewBindings.findChildViewById(rootView, R.id.warning_image);
      if (warningImage == null) {
        break missingId;
      }

      return new InvoiceNumberBinding((LinearLayout) rootView, autoGenerateButton, warningDesc,
          warningLayout, warningReadMore, transactionNumber, transactionNumberText);
    }
    // Reached only after a break. getResourceName turns the int ID into its full resource name for
    // the message, so callers get an exception rather than a partly bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
