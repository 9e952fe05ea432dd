/*
 * Holds a LinearLayout root and one text view for a value row; the constructor takes the views
 * ready-made and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class ValueRowBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView secondValueText;

  // valueText is accepted but not kept by this binding
  public ValueRowBinding3(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView secondValueText,
      @NonNull RobotoRegularTextView valueText) {
    // The argument order is root, secondValueText, then valueText; both text views share a type,
    // so swapping them compiles but stores the wrong one.
    this.rootView = rootView;
    this.secondValueText = secondValueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
