package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

/**
 * Form screen binding; addressCard is a nested binding for an included layout, not a plain view.
 */
public final class FormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RobotoRegularTextView headerTitle;

  @NonNull
  public final RobotoMediumTextView input0Label;

  @NonNull
  public final RobotoRegularEditText input0Value;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final RobotoMediumTextView input0Value3;

  /**
   * Inset-aware container, so it adjusts its padding for system window insets.
   */
  @NonNull
  public final InsetAwareLinearLayout dropDownLayout;

  @NonNull
  public final ImageView dynamicChevron;

  @NonNull
  public final LinearLayout contentBlock1;

  @NonNull
  public final LinearLayout contentBlock;

  @NonNull
  public final RobotoRegularEditText input0Value2;

  /**
   * Access the included layout's views through this binding's own fields and root.
   */
  @NonNull
  public final ListItemBinding addressCard;

  @NonNull
  public final LinearLayout checkListContainer;

  /**
   * All fifteen arguments are required and must come from one inflated form layout.
   */
  public FormBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerContainer,
      @NonNull LinearLayout container, @NonNull RobotoRegularTextView headerTitle,
      @NonNull RobotoMediumTextView input0Label, @NonNull RobotoRegularEditText input0Value,
      @NonNull LinearLayout headerRow, @NonNull RobotoMediumTextView input0Value3,
      @NonNull InsetAwareLinearLayout dropDownLayout, @NonNull ImageView dynamicChevron,
      @NonNull LinearLayout contentBlock1, @NonNull LinearLayout contentBlock,
      @NonNull RobotoRegularEditText input0Value2, @NonNull ListItemBinding addressCard,
      @NonNull LinearLayout checkListContainer) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.container = container;
    this.headerTitle = headerTitle;
    this.input0Label = input0Label;
    this.input0Value = input0Value;
    this.headerRow = headerRow;
    this.input0Value3 = input0Value3;
    this.dropDownLayout = dropDownLayout;
    this.dynamicChevron = dynamicChevron;
    this.contentBlock1 = contentBlock1;
    this.contentBlock = contentBlock;
    this.input0Value2 = input0Value2;
    this.addressCard = addressCard;
    this.checkListContainer = checkListContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is the ConstraintLayout, not the headerContainer or container inside it.
    return rootView;
  }
}
