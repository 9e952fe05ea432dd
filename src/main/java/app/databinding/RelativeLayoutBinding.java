/*
 * View binding for a RelativeLayout root holding one medium-weight title text view, exposed as
 * accountListTitleText. getRoot returns the RelativeLayout passed to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;

public final class RelativeLayoutBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoMediumTextView accountListTitleText;

  public RelativeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoMediumTextView accountListTitleText) {
    this.rootView = rootView;
    this.accountListTitleText = accountListTitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
