/*
 * Holds thirteen views of an item details form and a nested LoadingLayoutBinding: a title, a check
 * box, four row layouts, two spinners, an amount field and footer views. It only stores what its
 * constructor receives and returns the root LinearLayout from getRoot. It performs no inflation or
 * lookup itself, so whoever constructs it must supply views from the same hierarchy.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;

public final class ItemDetailsBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoMediumTextView titleView;

  @NonNull
  public final RobotoRegularCheckBox checkBox;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final Spinner firstSpinner;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final Spinner secondSpinner;

  /**
   * A binding object rather than a view, so the included layout's views are reached through it
   * instead of through direct fields here.
   */
  @NonNull
  public final LoadingLayoutBinding includedBinding;

  @NonNull
  public final RobotoRegularEditText amountEdit;

  @NonNull
  public final LinearLayout footerLeft;

  @NonNull
  public final LinearLayout footerRight;

  @NonNull
  public final RobotoMediumTextView valueView;

  /**
   * Six parameters are LinearLayouts and two are Spinners, so arguments are matched only by
   * position; a swapped pair compiles and binds the wrong row or spinner.
   */
  public ItemDetailsBinding2(@NonNull LinearLayout rootView, @NonNull RobotoMediumTextView titleView,
      @NonNull RobotoRegularCheckBox checkBox, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull Spinner firstSpinner,
      @NonNull LinearLayout thirdRow, @NonNull LinearLayout fourthRow,
      @NonNull Spinner secondSpinner, @NonNull LoadingLayoutBinding includedBinding,
      @NonNull RobotoRegularEditText amountEdit, @NonNull LinearLayout footerLeft,
      @NonNull LinearLayout footerRight, @NonNull RobotoMediumTextView valueView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.checkBox = checkBox;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.firstSpinner = firstSpinner;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.secondSpinner = secondSpinner;
    this.includedBinding = includedBinding;
    this.amountEdit = amountEdit;
    this.footerLeft = footerLeft;
    this.footerRight = footerRight;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
