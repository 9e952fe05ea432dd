package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoMediumTextView;

/**
 * Binding for a summary with an amount, a second bold line and a label under a LinearLayout root.
 */
public final class TwoLineSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoBoldTextView amountText;

  @NonNull
  public final RobotoBoldTextView boldText;

  @NonNull
  public final RobotoMediumTextView labelText;

  public TwoLineSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoBoldTextView amountText, @NonNull RobotoBoldTextView boldText,
      @NonNull RobotoMediumTextView labelText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.boldText = boldText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
