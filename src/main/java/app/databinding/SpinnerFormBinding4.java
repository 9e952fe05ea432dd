/*
 * View binding for a spinner row under a LinearLayout root. It exposes spinnerLayout, the Spinner
 * and two text views, spinnerHeaderText and spinnerInfoText. The constructor copies each argument
 * into its field, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class SpinnerFormBinding4 implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView spinnerHeaderText;

  @NonNull
  public final RobotoRegularTextView spinnerInfoText;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final Spinner spinnerView;

  /**
   * The two text view parameters share a type, so passing header and info in the wrong order
   * compiles but swaps what each field points to.
   */
  public SpinnerFormBinding4(@NonNull LinearLayout rootView, @NonNull LinearLayout spinnerLayout,
      @NonNull Spinner spinnerView, @NonNull RobotoRegularTextView spinnerHeaderText,
      @NonNull RobotoRegularTextView spinnerInfoText) {
    this.rootView = rootView;
    this.spinnerHeaderText = spinnerHeaderText;
    this.spinnerInfoText = spinnerInfoText;
    this.spinnerLayout = spinnerLayout;
    this.spinnerView = spinnerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
