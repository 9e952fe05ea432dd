/*
 * Binds a transaction date row made of two text views under a LinearLayout root. bind looks up
 * transaction_date and then transaction_date_text inside a labeled block. It builds the binding
 * only if both exist and otherwise throws a NullPointerException that names the missing id's
 * resource.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class TransactionDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView transactionDate;

  @NonNull
  public final RobotoRegularTextView transactionDateText;

  public TransactionDateBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView transactionDate,
      @NonNull RobotoRegularTextView transactionDateText) {
    this.rootView = rootView;
    this.transactionDate = transactionDate;
    this.transactionDateText = transactionDateText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDateBinding bind(@NonNull View rootView) {

    // Holds the id last looked up, so after a break it identifies which of the two views was
    // missing.
    int id;
    missingId: {
      id = R.id.transaction_date;;
      RobotoRegularTextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transaction_date_text;;
      RobotoRegularTextView transactionDateText = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateText == null) {
        break missingId;
      }

      // Reached only when both text views were found; the root is cast to LinearLayout.
      return new TransactionDateBinding((LinearLayout) rootView, transactionDate,
          transactionDateText);
    }
    // For example, if transaction_date exists but transaction_date_text does not, id is
    // R.id.transaction_date_text and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
