package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularRadioButton;

/**
 * Binding for a sheet with a reusable filter header above two radio options.
 */
public final class RadioSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FilterHeaderBinding headerBinding;

  @NonNull
  public final RobotoRegularRadioButton optionOne;

  @NonNull
  public final RobotoRegularRadioButton optionTwo;

  /**
   * The header binding must come from the same hierarchy as the root, or its views would not be on
   * screen.
   */
  public RadioSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FilterHeaderBinding headerBinding, @NonNull RobotoRegularRadioButton optionOne,
      @NonNull RobotoRegularRadioButton optionTwo) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
