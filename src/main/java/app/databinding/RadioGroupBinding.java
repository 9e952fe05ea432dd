/*
 * Holds a labeled row with an icon, a radio group and two radio buttons, all passed in through the
 * constructor and stored without lookup or checks. getRoot returns the outer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularRadioButton;
import com.zoho.finance.views.RobotoRegularTextView;

public final class RadioGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularRadioButton yesButton;

  @NonNull
  public final RobotoRegularRadioButton noButton;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final RobotoRegularTextView labelText;

  /**
   * yesButton and noButton share a type, so their order in the call decides which field gets which
   * button.
   */
  public RadioGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularRadioButton yesButton,
      @NonNull RobotoRegularRadioButton noButton, @NonNull RadioGroup optionGroup,
      @NonNull ImageView iconView, @NonNull LinearLayout rowLayout,
      @NonNull RobotoRegularTextView labelText) {
    this.rootView = rootView;
    this.yesButton = yesButton;
    this.noButton = noButton;
    this.optionGroup = optionGroup;
    this.iconView = iconView;
    this.rowLayout = rowLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
