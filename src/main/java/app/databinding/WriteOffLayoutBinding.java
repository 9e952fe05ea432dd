/*
 * Holds the views of a write-off form under a ConstraintLayout that getRoot returns. These are a
 * close control, an inset-aware container, two included header layouts kept as their own bindings,
 * a date image, a hint, an input field and a submit button. The views are supplied already found
 * through the constructor, and nothing here binds data or handles clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

public final class WriteOffLayoutBinding implements ViewBinding {

  @NonNull
  public final RobotoRegularTextView hintText;
  @NonNull
  public final RobotoRegularButton submitButton;
  /**
   * Typed as a text view, not an image view, so it is changed through text view methods.
   */
  @NonNull
  public final RobotoRegularTextView closeIcon;
  @NonNull
  public final InsetAwareLinearLayout scrollContainer;
  @NonNull
  public final ImageView writeOffDateImage;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final SingleLayoutBinding formHeaderBinding;
  @NonNull
  public final RobotoRegularEditText inputField;
  @NonNull
  public final SheetHeaderBinding formFieldsBinding;
  @NonNull
  public final LinearLayout formFieldsContainer;

  /**
   * The two included bindings have different types, SingleLayoutBinding and SheetHeaderBinding, so
   * they cannot be swapped, but the two regular text views can.
   */
  public WriteOffLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull RobotoRegularTextView closeIcon,
      @NonNull InsetAwareLinearLayout scrollContainer, @NonNull LinearLayout formFieldsContainer, @NonNull SingleLayoutBinding formHeaderBinding,
      @NonNull SheetHeaderBinding formFieldsBinding, @NonNull RobotoRegularButton submitButton, @NonNull ImageView writeOffDateImage, @NonNull RobotoRegularTextView hintText,
      @NonNull RobotoRegularEditText inputField) {
    this.rootLayout = rootLayout;
    this.closeIcon = closeIcon;
    this.scrollContainer = scrollContainer;
    this.formFieldsContainer = formFieldsContainer;
    this.formHeaderBinding = formHeaderBinding;
    this.formFieldsBinding = formFieldsBinding;
    this.submitButton = submitButton;
    this.writeOffDateImage = writeOffDateImage;
    this.hintText = hintText;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }
}
