/*
 * View binding for a row with two spinners and an edit text under a LinearLayout root. It exposes
 * the account type spinner, the details spinner, the details edit text, bankAccountRowView and
 * spinnerLayout. The constructor stores each argument, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;

public final class TwoSpinnerBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularEditText accountTypeDetailsEditText;

  @NonNull
  public final Spinner accountTypeDetailsSpinner;

  @NonNull
  public final Spinner accountTypeSpinner;

  @NonNull
  public final LinearLayout bankAccountRowView;

  @NonNull
  public final LinearLayout spinnerLayout;

  /**
   * Parameters come in a different order from the field declarations. The two Spinner arguments
   * share a type, so swapping them compiles but crosses the views.
   */
  public TwoSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bankAccountRowView,
      @NonNull RobotoRegularEditText accountTypeDetailsEditText,
      @NonNull Spinner accountTypeDetailsSpinner, @NonNull Spinner accountTypeSpinner,
      @NonNull LinearLayout spinnerLayout) {
    this.rootView = rootView;
    this.bankAccountRowView = bankAccountRowView;
    this.accountTypeDetailsEditText = accountTypeDetailsEditText;
    this.accountTypeDetailsSpinner = accountTypeDetailsSpinner;
    this.accountTypeSpinner = accountTypeSpinner;
    this.spinnerLayout = spinnerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
