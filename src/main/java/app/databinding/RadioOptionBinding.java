package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularRadioButton;

/**
 * Binding for two radio buttons in a radio group plus an included row binding.
 */
public final class RadioOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularRadioButton firstRadio;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Included layout; its views are reached through this nested binding.
   */
  @NonNull
  public final RowBinding2 includedRow;

  @NonNull
  public final RobotoRegularRadioButton secondRadio;

  public RadioOptionBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularRadioButton firstRadio, @NonNull RadioGroup radioGroup,
      @NonNull RowBinding2 includedRow, @NonNull RobotoRegularRadioButton secondRadio) {
    this.rootView = rootView;
    this.firstRadio = firstRadio;
    this.radioGroup = radioGroup;
    this.includedRow = includedRow;
    this.secondRadio = secondRadio;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
