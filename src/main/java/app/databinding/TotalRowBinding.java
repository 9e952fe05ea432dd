package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;

/**
 * Only the root is kept; the amount and total views are accepted but not stored.
 */
public final class TotalRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public TotalRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoMediumTextView amountText, @NonNull RobotoMediumTextView totalText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
