package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a layout with two spinners, the second inside its own linear layout; the row
 * container is also what getRoot returns.
 */
public final class SpinnerPairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner firstSpinner;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final Spinner secondSpinner;

  /**
   * Only stores the references it is given; it checks nothing and inflates nothing.
   */
  public SpinnerPairBinding(@NonNull LinearLayout rootView, @NonNull Spinner firstSpinner,
      @NonNull LinearLayout secondLayout, @NonNull Spinner secondSpinner) {
    this.rootView = rootView;
    this.firstSpinner = firstSpinner;
    this.secondLayout = secondLayout;
    this.secondSpinner = secondSpinner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
