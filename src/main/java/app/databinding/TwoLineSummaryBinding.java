/*
 * View binding for the two_line_summary layout: a LinearLayout holding a header and two bold text
 * views for a title and a value. inflate creates the layout and hands its root to bind, which
 * finds the three views by id and throws, naming the first absent one, if any is not found.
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

import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.zsm.R;

/**
 * Binding of layout two_line_summary: a header above a title and a value (the stamp details sheet shows
 * the stamp count header and the free and paid counts).
 */
public final class TwoLineSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoMediumTextView txtTransactionDetailsHeader;

  @NonNull
  public final RobotoBoldTextView txtTransactionDetailsTitle;

  @NonNull
  public final RobotoBoldTextView txtTransactionDetailsValue;

  public TwoLineSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoMediumTextView txtTransactionDetailsHeader, @NonNull RobotoBoldTextView txtTransactionDetailsTitle,
      @NonNull RobotoBoldTextView txtTransactionDetailsValue) {
    this.rootView = rootView;
    this.txtTransactionDetailsHeader = txtTransactionDetailsHeader;
    this.txtTransactionDetailsTitle = txtTransactionDetailsTitle;
    this.txtTransactionDetailsValue = txtTransactionDetailsValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned even when a parent is given; the
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.two_line_summary, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineSummaryBinding bind(@NonNull View rootView) {
    // Tracks the id tried last so the exception below names the view that was not found.
    int id;
    missingId: {
      id = R.id.txt_transaction_details_header;
      RobotoMediumTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.txt_transaction_details_title;
      RobotoBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.txt_transaction_details_value;
      RobotoBoldTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }
      // Casts the root to LinearLayout, so a root of another type throws ClassCastException.
      return new TwoLineSummaryBinding((LinearLayout) rootView, header, title, value);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
