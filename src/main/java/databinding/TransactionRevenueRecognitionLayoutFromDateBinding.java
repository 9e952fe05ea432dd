/*
 * Gives typed access to a date block whose root is a LinearLayout holding two TextViews. Both
 * inflate overloads create the views and end in bind, and bind can also be called alone on a view
 * inflated elsewhere. bind returns a binding only when it finds every child, so each final field
 * is set once and never holds a missing view.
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
 * Binding of layout transaction_revenue_recognition_layout_from_date: an included block of TransactionRevenueRecognitionLayoutBinding.
 */
public final class TransactionRevenueRecognitionLayoutFromDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView transactionDate;

  @NonNull
  public final TextView transactionDateText;

  public TransactionRevenueRecognitionLayoutFromDateBinding(@NonNull LinearLayout rootView, @NonNull TextView transactionDate, @NonNull TextView transactionDateText) {
    this.rootView = rootView;
    this.transactionDate = transactionDate;
    this.transactionDateText = transactionDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionRevenueRecognitionLayoutFromDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionRevenueRecognitionLayoutFromDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater builds layout params for that container; the root
    // is attached by hand below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.transaction_revenue_recognition_layout_from_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionRevenueRecognitionLayoutFromDateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.transaction_date;
      TextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transaction_date_text;
      TextView transactionDateText = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new TransactionRevenueRecognitionLayoutFromDateBinding((LinearLayout) rootView, transactionDate, transactionDateText);
    }
    // id still holds the lookup that failed: if transaction_date is found but
    // transaction_date_text is not, the exception names transaction_date_text by its full resource
    // name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
