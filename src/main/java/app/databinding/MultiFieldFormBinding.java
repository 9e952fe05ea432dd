/*
 * Groups eighteen view references of a multi-field form under a LinearLayout root: layouts, text
 * inputs, spinners, text views and an icon. The class only stores what its constructor receives
 * and returns that root from getRoot. Whoever builds it must therefore already have found every
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class MultiFieldFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RobotoRegularEditText amountInput;

  /**
   * This field is typed as AppCompatSpinner, unlike the other spinners, so callers get the
   * AppCompat subclass API on it without a cast.
   */
  @NonNull
  public final AppCompatSpinner currencySpinner;

  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final Spinner unitSpinner;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final RobotoRegularEditText rateInput;

  @NonNull
  public final LinearLayout taxRateLayout;

  @NonNull
  public final Spinner taxSpinner;

  @NonNull
  public final Spinner accountSpinner;

  @NonNull
  public final RobotoRegularTextView descriptionText;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final RobotoRegularEditText notesInput;

  @NonNull
  public final RobotoRegularTextView totalText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Arguments are stored in the order given, and several share a type, so passing two layouts or
   * two spinners in swapped positions compiles but binds the wrong views. The NonNull marks are
   * annotations only, and nothing here checks for null.
   */
  public MultiFieldFormBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsLayout, @NonNull RobotoRegularEditText amountInput,
      @NonNull AppCompatSpinner currencySpinner, @NonNull LinearLayout taxLayout,
      @NonNull LinearLayout discountLayout, @NonNull Spinner unitSpinner,
      @NonNull LinearLayout quantityLayout, @NonNull RobotoRegularEditText rateInput,
      @NonNull LinearLayout taxRateLayout, @NonNull Spinner taxSpinner,
      @NonNull Spinner accountSpinner, @NonNull RobotoRegularTextView descriptionText,
      @NonNull ImageView infoIcon, @NonNull LinearLayout notesLayout,
      @NonNull RobotoRegularEditText notesInput, @NonNull RobotoRegularTextView totalText,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.amountInput = amountInput;
    this.currencySpinner = currencySpinner;
    this.taxLayout = taxLayout;
    this.discountLayout = discountLayout;
    this.unitSpinner = unitSpinner;
    this.quantityLayout = quantityLayout;
    this.rateInput = rateInput;
    this.taxRateLayout = taxRateLayout;
    this.taxSpinner = taxSpinner;
    this.accountSpinner = accountSpinner;
    this.descriptionText = descriptionText;
    this.infoIcon = infoIcon;
    this.notesLayout = notesLayout;
    this.notesInput = notesInput;
    this.totalText = totalText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer LinearLayout, not detailsLayout or any other inner layout.
    return rootView;
  }
}
