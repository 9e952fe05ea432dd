/*
 * Holds six views of a LinearLayout row, four medium text views and two column layouts, all taken
 * from the constructor, with getRoot returning the row.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;

public final class IndirectTdsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoMediumTextView firstText;

  @NonNull
  public final LinearLayout firstColumn;

  @NonNull
  public final RobotoMediumTextView fourthText;

  @NonNull
  public final RobotoMediumTextView secondText;

  @NonNull
  public final LinearLayout secondColumn;

  @NonNull
  public final RobotoMediumTextView thirdText;

  /**
   * Arguments come in a different order than the fields: the four texts first, then both columns.
   * The texts share one type and the columns share another, so a swapped pair still compiles.
   */
  public IndirectTdsBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoMediumTextView firstText, @NonNull RobotoMediumTextView secondText,
      @NonNull RobotoMediumTextView thirdText, @NonNull RobotoMediumTextView fourthText,
      @NonNull LinearLayout firstColumn, @NonNull LinearLayout secondColumn) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.firstColumn = firstColumn;
    this.secondColumn = secondColumn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
