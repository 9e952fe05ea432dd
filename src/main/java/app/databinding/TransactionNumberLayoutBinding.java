/*
 * Binds the number row's label, editable number field and warning text; all three are required.
 * The inflate overloads inflate transaction_number_layout and hand the root to bind. bind checks
 * the views in the order label, field, warning and stops at the first gap with an exception naming
 * that view's id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * The number row of the create-transaction screen: its label, the number field and the e-invoicing number warning.
 */
public final class TransactionNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView transactionNumberText;

  @NonNull
  public final RobotoRegularEditText transactionNumber;

  /**
   * bind requires this view even though it only shows a warning, so a layout without it cannot be
   * bound.
   */
  @NonNull
  public final RobotoRegularTextView warningDesc;

  private TransactionNumberLayoutBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView transactionNumberText, @NonNull RobotoRegularEditText transactionNumber, @NonNull RobotoRegularTextView warningDesc) {
    this.rootView = rootView;
    this.transactionNumberText = transactionNumberText;
    this.transactionNumber = transactionNumber;
    this.warningDesc = warningDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionNumberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_number_layout, parent, false);
    // parent may be null when attachToParent is false. It is only dereferenced when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionNumberLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path after the block can report it.
    int id;
    missingId: {
      id = R.id.transaction_number_text;
      RobotoRegularTextView transactionNumberText = ViewBindings.findChildViewById(rootView, id);
      if (transactionNumberText == null) {
        break missingId;
      }
      id = R.id.transaction_number;
      RobotoRegularEditText transactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (transactionNumber == null) {
        break missingId;
      }
      id = R.id.warning_desc;
      RobotoRegularTextView warningDesc = ViewBindings.findChildViewById(rootView, id);
      if (warningDesc == null) {
        break missingId;
      }

      // Reached only when all three lookups have succeeded.
      return new TransactionNumberLayoutBinding((LinearLayout) rootView, transactionNumberText, transactionNumber, warningDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name. When only the warning is missing, it ends in
    // id/warning_desc.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
