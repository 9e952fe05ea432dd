/*
 * Gives typed, final access to the views of a customer form whose root is a LinearLayout:
 * spinners, check boxes, text inputs and the layouts around them, plus two nested bindings. The
 * only behaviour is the constructor, which stores each argument in the field of the same name, and
 * getRoot, which returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class CustomerFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner paymentTermsSpinner;

  @NonNull
  public final LinearLayout paymentTermsLayout;

  @NonNull
  public final RobotoRegularCheckBox taxExemptCheckBox;

  @NonNull
  public final LinearLayout taxExemptLayout;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final LinearLayout attachmentLayout;

  /**
   * Despite its name this field is a LoadingLayoutBinding, a nested binding rather than a view;
   * its views are reached through that binding's own fields or its root.
   */
  @NonNull
  public final LoadingLayoutBinding addressLayout;

  @NonNull
  public final RobotoRegularAutocompleteTextView customerNameInput;

  @NonNull
  public final LinearLayout customerNameLayout;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final RobotoRegularTextView currencyLabel;

  @NonNull
  public final RobotoRegularCheckBox checkBoxOne;

  @NonNull
  public final RobotoRegularCheckBox checkBoxTwo;

  /**
   * Also a nested binding; contactLayout below is a separate LinearLayout field.
   */
  @NonNull
  public final CylaRelLayoutBinding contactInfo;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final Spinner spinnerThree;

  @NonNull
  public final MandatoryRegularTextView mandatoryLabel;

  @NonNull
  public final RobotoRegularEditText editTextOne;

  @NonNull
  public final RobotoRegularEditText editTextTwo;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final Spinner spinnerFour;

  @NonNull
  public final RobotoRegularTextView labelTwo;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final RobotoRegularCheckBox checkBoxThree;

  @NonNull
  public final RobotoRegularCheckBox checkBoxFour;

  public CustomerFormBinding(@NonNull LinearLayout rootView, @NonNull Spinner paymentTermsSpinner,
      @NonNull LinearLayout paymentTermsLayout, @NonNull RobotoRegularCheckBox taxExemptCheckBox,
      @NonNull LinearLayout taxExemptLayout, @NonNull ImageView attachmentImage,
      @NonNull LinearLayout attachmentLayout, @NonNull LoadingLayoutBinding addressLayout,
      @NonNull RobotoRegularAutocompleteTextView customerNameInput,
      @NonNull LinearLayout customerNameLayout, @NonNull Spinner currencySpinner,
      @NonNull RobotoRegularTextView currencyLabel, @NonNull RobotoRegularCheckBox checkBoxOne,
      @NonNull RobotoRegularCheckBox checkBoxTwo, @NonNull CylaRelLayoutBinding contactInfo,
      @NonNull LinearLayout contactLayout, @NonNull Spinner spinnerThree,
      @NonNull MandatoryRegularTextView mandatoryLabel, @NonNull RobotoRegularEditText editTextOne,
      @NonNull RobotoRegularEditText editTextTwo, @NonNull LinearLayout layoutFour,
      @NonNull Spinner spinnerFour, @NonNull RobotoRegularTextView labelTwo,
      @NonNull LinearLayout layoutFive, @NonNull RobotoRegularCheckBox checkBoxThree,
      @NonNull RobotoRegularCheckBox checkBoxFour) {
    this.rootView = rootView;
    this.paymentTermsSpinner = paymentTermsSpinner;
    this.paymentTermsLayout = paymentTermsLayout;
    this.taxExemptCheckBox = taxExemptCheckBox;
    this.taxExemptLayout = taxExemptLayout;
    this.attachmentImage = attachmentImage;
    this.attachmentLayout = attachmentLayout;
    this.addressLayout = addressLayout;
    this.customerNameInput = customerNameInput;
    this.customerNameLayout = customerNameLayout;
    this.currencySpinner = currencySpinner;
    this.currencyLabel = currencyLabel;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.contactInfo = contactInfo;
    this.contactLayout = contactLayout;
    this.spinnerThree = spinnerThree;
    this.mandatoryLabel = mandatoryLabel;
    this.editTextOne = editTextOne;
    this.editTextTwo = editTextTwo;
    this.layoutFour = layoutFour;
    this.spinnerFour = spinnerFour;
    this.labelTwo = labelTwo;
    this.layoutFive = layoutFive;
    this.checkBoxThree = checkBoxThree;
    this.checkBoxFour = checkBoxFour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the stored root unchanged on every call.
    return rootView;
  }
}
