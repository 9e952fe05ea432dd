package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularSwitchCompat;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareScrollView;

/**
 * Binding for the expense form inside an inset-aware scroll view; three members may be null
 * because they do not exist in every layout variant.
 */
public final class ExpenseFormBinding implements ViewBinding {
  @NonNull
  public final InsetAwareScrollView rootView;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RobotoRegularTextView titleText;

  @NonNull
  public final CardView topCard;

  /**
   * Nullable: code that reads separator, headerBinding or optionalCard has to check for null
   * first.
   */
  @Nullable
  public final View separator;

  @NonNull
  public final RobotoRegularSwitchCompat enableSwitch;

  @Nullable
  public final HeaderBinding headerBinding;

  @Nullable
  public final CardView optionalCard;

  @NonNull
  public final RobotoRegularEditText nameInput;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final AppCompatSpinner typeSpinner;

  @NonNull
  public final RobotoRegularTextView hintText;

  @NonNull
  public final RobotoRegularEditText amountInput;

  /**
   * Included layouts are exposed as nested bindings, so their views are reached through these
   * objects rather than directly.
   */
  @NonNull
  public final PartialPaymentBinding summaryBinding;

  @NonNull
  public final FooterBinding footerBinding;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RobotoRegularTextView totalText;

  @NonNull
  public final CardView actionCard;

  /**
   * Stores each reference as given; nullability follows the field annotations, so only separator,
   * headerBinding and optionalCard may be null.
   */
  public ExpenseFormBinding(@NonNull InsetAwareScrollView rootView,
      @NonNull CheckBox selectCheckBox,
      @NonNull LinearLayout contentLayout, @NonNull RobotoRegularTextView titleText,
      @NonNull CardView topCard, @Nullable View separator,
      @NonNull RobotoRegularSwitchCompat enableSwitch, @Nullable HeaderBinding headerBinding,
      @Nullable CardView optionalCard, @NonNull RobotoRegularEditText nameInput,
      @NonNull CardView bottomCard, @NonNull AppCompatSpinner typeSpinner,
      @NonNull RobotoRegularTextView hintText, @NonNull RobotoRegularEditText amountInput,
      @NonNull PartialPaymentBinding summaryBinding, @NonNull FooterBinding footerBinding,
      @NonNull LinearLayout footerLayout, @NonNull RobotoRegularTextView totalText,
      @NonNull CardView actionCard) {
    this.rootView = rootView;
    this.selectCheckBox = selectCheckBox;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.topCard = topCard;
    this.separator = separator;
    this.enableSwitch = enableSwitch;
    this.headerBinding = headerBinding;
    this.optionalCard = optionalCard;
    this.nameInput = nameInput;
    this.bottomCard = bottomCard;
    this.typeSpinner = typeSpinner;
    this.hintText = hintText;
    this.amountInput = amountInput;
    this.summaryBinding = summaryBinding;
    this.footerBinding = footerBinding;
    this.footerLayout = footerLayout;
    this.totalText = totalText;
    this.actionCard = actionCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
