package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Two spinners and a label under a LinearLayout. All are supplied by the caller and none may be
 * null.
 *
 * It binds either of two layouts: each constructor sets the views of its layout and leaves the
 * others null. The second layout:
 * Holds the views of a layout with two spinners, the second inside its own linear layout; the row
 * container is also what getRoot returns.
 */
public final class SpinnerPairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner firstSpinner;

  @NonNull
  public final Spinner secondSpinner;

  public final RobotoRegularTextView labelText;

  public final LinearLayout secondLayout;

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
    this.secondLayout = null;
  }

  /**
   * Only stores the references it is given; it checks nothing and inflates nothing.
   */
  public SpinnerPairBinding(@NonNull LinearLayout rootView, @NonNull Spinner firstSpinner,
      @NonNull LinearLayout secondLayout, @NonNull Spinner secondSpinner) {
    this.rootView = rootView;
    this.firstSpinner = firstSpinner;
    this.secondLayout = secondLayout;
    this.secondSpinner = secondSpinner;
    this.labelText = null;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
