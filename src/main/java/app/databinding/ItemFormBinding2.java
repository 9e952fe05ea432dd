package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoMediumSwitchCompat;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

import autocomplete.AutocompleteBinder;

/**
 * Holds direct references to every view of the item form, including three nested bindings
 * (sectionView, addressBlock, taxBlock); no data binding or dirty tracking is done here.
 */
public final class ItemFormBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RobotoRegularTextView nameLabel;

  @NonNull
  public final RobotoRegularEditText nameInput;

  @NonNull
  public final LinearLayout fieldsLayout;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final RobotoRegularEditText amountInput;

  @NonNull
  public final RobotoMediumSwitchCompat switchField;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final RobotoMediumTextView titleText;

  /**
   * This is a nested binding object, not a view; reach its views through its own fields.
   */
  @NonNull
  public final TaxSettingsBinding sectionView;

  /**
   * This is an AutocompleteBinder wrapping the address block, not a plain view.
   */
  @NonNull
  public final AutocompleteBinder addressBlock;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RobotoRegularTextView detailLabel;

  @NonNull
  public final RobotoRegularEditText detailInput;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final MandatoryRegularTextView mandatoryLabel;

  @NonNull
  public final ImageView helpImage;

  /**
   * This is a nested binding for the tax code block.
   */
  @NonNull
  public final TaxCodeBinding taxBlock;

  @NonNull
  public final RobotoRegularCheckBox checkBox;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * The parameter order must match the order used by callers, since many parameters share a type
   * and a swap would compile without error.
   */
  public ItemFormBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull ImageView logoImage, @NonNull RobotoRegularTextView nameLabel,
      @NonNull RobotoRegularEditText nameInput, @NonNull LinearLayout fieldsLayout,
      @NonNull Spinner currencySpinner, @NonNull RobotoRegularEditText amountInput,
      @NonNull RobotoMediumSwitchCompat switchField, @NonNull LinearLayout optionsLayout,
      @NonNull RobotoMediumTextView titleText, @NonNull TaxSettingsBinding sectionView,
      @NonNull AutocompleteBinder addressBlock, @NonNull ImageView arrowImage,
      @NonNull LinearLayout detailsLayout, @NonNull RobotoRegularTextView detailLabel,
      @NonNull RobotoRegularEditText detailInput, @NonNull LinearLayout footerLayout,
      @NonNull MandatoryRegularTextView mandatoryLabel, @NonNull ImageView helpImage,
      @NonNull TaxCodeBinding taxBlock, @NonNull RobotoRegularCheckBox checkBox,
      @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.logoImage = logoImage;
    this.nameLabel = nameLabel;
    this.nameInput = nameInput;
    this.fieldsLayout = fieldsLayout;
    this.currencySpinner = currencySpinner;
    this.amountInput = amountInput;
    this.switchField = switchField;
    this.optionsLayout = optionsLayout;
    this.titleText = titleText;
    this.sectionView = sectionView;
    this.addressBlock = addressBlock;
    this.arrowImage = arrowImage;
    this.detailsLayout = detailsLayout;
    this.detailLabel = detailLabel;
    this.detailInput = detailInput;
    this.footerLayout = footerLayout;
    this.mandatoryLabel = mandatoryLabel;
    this.helpImage = helpImage;
    this.taxBlock = taxBlock;
    this.checkBox = checkBox;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer LinearLayout that holds every field of the form.
    return rootView;
  }

}
