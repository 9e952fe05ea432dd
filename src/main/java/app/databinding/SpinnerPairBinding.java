package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Two spinners and a label under a LinearLayout. All are supplied by the caller and none may be
 * null.
 */
public final class SpinnerPairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner firstSpinner;

  @NonNull
  public final Spinner secondSpinner;

  @NonNull
  public final RobotoRegularTextView labelText;

  /**
   * The field names do not match the layout ids, so the caller must pass the spinners in the order
   * the layout intends.
   */
  public SpinnerPairBinding(@NonNull LinearLayout rootView, @NonNull Spinner firstSpinner,
      @NonNull Spinner secondSpinner, @NonNull RobotoRegularTextView labelText) {
    this.rootView = rootView;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
