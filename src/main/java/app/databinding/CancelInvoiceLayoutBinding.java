/*
 * Holds the views of the cancel invoice dialog under a LinearLayout root: a nested binding for the
 * included date row, a TextView for the date error, an EditText for the reason, a ProgressBar and
 * two Buttons. inflate parses the layout and passes the root to bind. bind finds each id in a
 * fixed order, binds the date row through CancellationDateLayoutBinding.bind as soon as its view
 * is found, and throws at the first id that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout cancel_invoice_layout: the views that CancelInvoiceFragment, StartupSaveAndValidateClickListener and comments.ActionClickListener read.
 */
public final class CancelInvoiceLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is built from the view at R.id.date_layout. Its getRoot() returns that included view, and
   * dateView and dateText are found inside it.
   */
  @NonNull
  public final CancellationDateLayoutBinding dateLayout;

  @NonNull
  public final TextView dateError;

  @NonNull
  public final EditText reasonInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  public CancelInvoiceLayoutBinding(@NonNull LinearLayout rootView, @NonNull CancellationDateLayoutBinding dateLayout, @NonNull TextView dateError, @NonNull EditText reasonInput, @NonNull ProgressBar progressBar, @NonNull Button cancelButton, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dateError = dateError;
    this.reasonInput = reasonInput;
    this.progressBar = progressBar;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cancel_invoice_layout, parent, false);
    // The root was inflated without being attached, so it is attached here, and this throws if
    // attachToParent is true while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelInvoiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each missing view breaks out with id set to that view's id. The break
    // skips the constructor call and falls through to the throw below.
    missingId: {
      id = R.id.date_layout;
      View dateLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (dateLayoutView == null) {
        break missingId;
      }
      // The date row is bound before the remaining lookups run. A date row missing date_view or
      // date_text therefore throws from the nested bind and names that id, even if views later in
      // this layout are missing too.
      CancellationDateLayoutBinding dateLayout = CancellationDateLayoutBinding.bind(dateLayoutView);

      id = R.id.date_error;
      TextView dateError = ViewBindings.findChildViewById(rootView, id);
      if (dateError == null) {
        break missingId;
      }

      id = R.id.reason_input;
      EditText reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // This line runs only after all six lookups pass, and the cast requires the root to be a
      // LinearLayout.
      return new CancelInvoiceLayoutBinding((LinearLayout) rootView, dateLayout, dateError, reasonInput, progressBar, cancelButton, saveButton);
    }
    // missingId is both the block's label and this String. Java keeps labels and variable names
    // separate, so the reuse compiles. id holds the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
