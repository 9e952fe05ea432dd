/*
 * Pairs a RelativeLayout root with one RobotoMediumTextView called title. The constructor only
 * assigns, and getRoot returns the root, so the caller supplies both views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;

public final class RelativeTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoMediumTextView title;

  public RelativeTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoMediumTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
