/*
 * Keeps typed references to a row made of a LinearLayout root, a checkbox and two more
 * LinearLayouts, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularCheckBox;

public final class CheckboxRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularCheckBox checkBox;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * The root and both inner layouts share the type LinearLayout, so only argument order keeps them
   * from being swapped.
   */
  public CheckboxRowBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularCheckBox checkBox,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
