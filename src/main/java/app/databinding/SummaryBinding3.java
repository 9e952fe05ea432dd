/*
 * Exposes a LinearLayout root through the ViewBinding interface. The constructor takes six views
 * but stores only rootView, which getRoot returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class SummaryBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only rootView is kept; the text views, header binding and content layout passed in are not
   * stored in fields.
   */
  public SummaryBinding3(@NonNull LinearLayout rootView, @NonNull RobotoMediumTextView totalText,
      @NonNull RobotoMediumTextView balanceText, @NonNull SheetHeaderBinding headerBinding,
      @NonNull RobotoRegularTextView statusText, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
