/*
 * Exposes a RelativeLayout root through the ViewBinding interface. The constructor stores only the
 * rootLayout argument, as rootView, and getRoot returns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class OverlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public OverlayBinding(@NonNull ImageView iconView, @NonNull RelativeLayout rootLayout,
      @NonNull RobotoRegularTextView titleText) {
    this.rootView = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
