/*
 * Binds transaction_recurring_content, a LinearLayout holding two included blocks, by finding each
 * include's root and binding it with that block's own binding class. RecurrenceLayoutBinding.bind
 * runs as soon as its root is found. So a missing view inside the recurrence block throws from
 * that nested bind before the transaction type include is looked up. Instances exist only through
 * bind, reached directly or from either inflate overload.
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
import com.zoho.zsm.R;

/**
 * The rows only a recurring profile shows: its repetition and its transaction type.
 */
public final class RecurringContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the recurrence include; its views are reached as
   * recurrenceBinding.frequencySpinner and so on.
   */
  @NonNull
  public final RecurrenceLayoutBinding recurrenceBinding;

  @NonNull
  public final TransactionTypeBinding transactionType;

  private RecurringContentBinding(@NonNull LinearLayout rootView, @NonNull RecurrenceLayoutBinding recurrenceBinding, @NonNull TransactionTypeBinding transactionType) {
    this.rootView = rootView;
    this.recurrenceBinding = recurrenceBinding;
    this.transactionType = transactionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecurringContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecurringContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand when asked, so the returned binding wraps the same
    // root that was added to parent.
    View root = inflater.inflate(R.layout.transaction_recurring_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecurringContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recurrence_binding;
      View recurrenceBindingView = ViewBindings.findChildViewById(rootView, id);
      if (recurrenceBindingView == null) {
        break missingId;
      }
      // May itself throw, naming an id inside the recurrence block rather than recurrence_binding.
      RecurrenceLayoutBinding recurrenceBinding = RecurrenceLayoutBinding.bind(recurrenceBindingView);
      id = R.id.transaction_type;
      View transactionTypeView = ViewBindings.findChildViewById(rootView, id);
      if (transactionTypeView == null) {
        break missingId;
      }
      TransactionTypeBinding transactionType = TransactionTypeBinding.bind(transactionTypeView);

      return new RecurringContentBinding((LinearLayout) rootView, recurrenceBinding, transactionType);
    }
    // A missing include root reaches here; a missing view inside the recurrence block throws from
    // RecurrenceLayoutBinding.bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
