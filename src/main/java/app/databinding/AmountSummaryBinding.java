/*
 * Wraps a LinearLayout that holds an amount text, a header divider and an items text, which bind
 * finds by id, so callers reach these views without repeated lookups. The constructor only stores
 * the views it is given, and getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class AmountSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView amountText;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final RobotoRegularTextView itemsText;

  public AmountSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView amountText, @NonNull View headerDivider,
      @NonNull RobotoRegularTextView itemsText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.headerDivider = headerDivider;
    this.itemsText = itemsText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountSummaryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the child that was not found.
    int id;
    // The labeled block lets any failed lookup jump to the single error path below; reaching the
    // return means all three views were found.
    missingId: {
      id = R.id.amount_text;
      RobotoRegularTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.items_text;
      RobotoRegularTextView itemsText = ViewBindings.findChildViewById(rootView, id);
      if (itemsText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type throws
      // ClassCastException.
      return new AmountSummaryBinding((LinearLayout) rootView, amountText, headerDivider,
          itemsText);
    }
    // Example: if amount_text is found but header_divider is not, id still equals
    // R.id.header_divider here, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
