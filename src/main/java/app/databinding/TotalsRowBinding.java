/*
 * Holds a totals block under a LinearLayout root: three label text views and two nested
 * LinearLayout rows. It does no lookup of its own; it only stores the views it receives and
 * returns the root through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class TotalsRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView label1;

  @NonNull
  public final RobotoRegularTextView label2;

  @NonNull
  public final RobotoRegularTextView label3;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  /**
   * Arguments are stored in the order given, so passing label or row views in a different order
   * silently swaps which on-screen view each field controls.
   */
  public TotalsRowBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView label1,
      @NonNull RobotoRegularTextView label2, @NonNull RobotoRegularTextView label3,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.row1 = row1;
    this.row2 = row2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
