/*
 * Holds the views of an options screen under a ConstraintLayout root: three check boxes, four
 * rows, a nested SingleLayoutBinding and a save button. The constructor stores each argument by
 * name and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularButton;

public final class RecurringOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxOne;

  @NonNull
  public final CheckBox checkBoxThree;

  @NonNull
  public final CheckBox checkBoxTwo;

  @NonNull
  public final SingleLayoutBinding includedTaxRow;

  @NonNull
  public final RelativeLayout rowFour;

  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final RobotoRegularButton saveButton;

  /**
   * The parameter order, with each row following its check box, differs from the field order;
   * fields are assigned by name so that does not matter here, but callers can swap the three
   * CheckBoxes or the three RelativeLayouts without a compile error.
   */
  public RecurringOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxOne, @NonNull RelativeLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull CheckBox checkBoxTwo,
      @NonNull RelativeLayout rowThree, @NonNull CheckBox checkBoxThree,
      @NonNull RelativeLayout rowFour, @NonNull SingleLayoutBinding includedTaxRow,
      @NonNull RobotoRegularButton saveButton) {
    this.rootView = rootView;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxThree = checkBoxThree;
    this.checkBoxTwo = checkBoxTwo;
    this.includedTaxRow = includedTaxRow;
    this.rowFour = rowFour;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
