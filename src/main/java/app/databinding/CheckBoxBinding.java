/*
 * Wraps a layout whose root view is the checkbox itself, and getRoot returns it as a plain View
 * for ViewBinding callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularCheckBox;

public final class CheckBoxBinding implements ViewBinding {
  @NonNull
  public final RobotoRegularCheckBox rootView;

  public CheckBoxBinding(@NonNull RobotoRegularCheckBox rootView, @NonNull RobotoRegularCheckBox checkBox) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
