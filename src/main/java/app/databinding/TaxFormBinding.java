/*
 * Groups the views of a tax form under a LinearLayout root returned by getRoot: an amount field, a
 * currency spinner, a title, a radio group with two options, and header and footer layouts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularRadioButton;
import com.zoho.finance.views.RobotoRegularTextView;

public final class TaxFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularEditText amountEdit;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final RobotoRegularTextView titleView;

  @NonNull
  public final RadioGroup typeGroup;

  /**
   * optionOne and optionTwo are stored independently of typeGroup; nothing here ties them to the
   * group.
   */
  @NonNull
  public final RobotoRegularRadioButton optionOne;

  @NonNull
  public final RobotoRegularRadioButton optionTwo;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Fields are assigned strictly by position. The three LinearLayout parameters share a type, as
   * do the two radio buttons, so a misordered call compiles without complaint.
   */
  public TaxFormBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularEditText amountEdit,
      @NonNull LinearLayout headerLayout, @NonNull Spinner currencySpinner,
      @NonNull RobotoRegularTextView titleView, @NonNull RadioGroup typeGroup,
      @NonNull RobotoRegularRadioButton optionOne, @NonNull RobotoRegularRadioButton optionTwo,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.amountEdit = amountEdit;
    this.headerLayout = headerLayout;
    this.currencySpinner = currencySpinner;
    this.titleView = titleView;
    this.typeGroup = typeGroup;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
