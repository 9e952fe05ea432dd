/*
 * Holds references to part of a form: a switch, two edit texts, a text view, two inner
 * LinearLayouts and a nested EmailToBinding, rooted at a LinearLayout that getRoot returns. The
 * constructor only stores what it is given, so finding the views is up to the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularSwitchCompat;
import com.zoho.finance.views.RobotoRegularTextView;

public final class SwitchFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmailToBinding includedPart;

  @NonNull
  public final RobotoRegularEditText inputField1;

  @NonNull
  public final RobotoRegularEditText inputField2;

  @NonNull
  public final RobotoRegularSwitchCompat switchView;

  @NonNull
  public final RobotoRegularTextView textView;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final LinearLayout topPart;

  /**
   * Parameter order differs from field order. rootView, topContainer and topPart are all
   * LinearLayout, and the two edit texts share one type, so swapping any of them still compiles
   * and silently rewires the fields.
   */
  public SwitchFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topContainer,
      @NonNull RobotoRegularTextView textView, @NonNull RobotoRegularEditText inputField1,
      @NonNull RobotoRegularEditText inputField2, @NonNull RobotoRegularSwitchCompat switchView,
      @NonNull LinearLayout topPart, @NonNull EmailToBinding includedPart) {
    this.rootView = rootView;
    this.includedPart = includedPart;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.switchView = switchView;
    this.textView = textView;
    this.topContainer = topContainer;
    this.topPart = topPart;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
