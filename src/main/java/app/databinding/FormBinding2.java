/*
 * View binding for a form row under a LinearLayout root. It holds direct references to four
 * spinners, two edit texts, three image views, several nested layouts and three text views. The
 * constructor only copies each argument into the matching final field, and getRoot hands back the
 * root. Nothing here finds views by id or checks them, so whoever builds the binding must supply
 * every view already resolved.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class FormBinding2 implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView editCancelButton;

  @NonNull
  public final LinearLayout clientLayout;

  /**
   * This is one of four independent Spinner fields; the others are clientSpinner, fieldSpinner and
   * trackingSpinner. Code that reads a selection must pick the right one, since they share a type.
   */
  @NonNull
  public final Spinner spinnerView;

  @NonNull
  public final LinearLayout client1Layout;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ImageView moreOptionsImage;

  @NonNull
  public final LinearLayout field2Layout;

  @NonNull
  public final Spinner clientSpinner;

  /**
   * Unlike editText and field1EditText, this is a read-only text view type, so it has no editable
   * input of its own.
   */
  @NonNull
  public final RobotoRegularTextView field;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final Spinner fieldSpinner;

  @NonNull
  public final LinearLayout lineItemFormLayoutRow;

  @NonNull
  public final RobotoRegularEditText editText;

  @NonNull
  public final RobotoRegularTextView lineItemDescription;

  @NonNull
  public final RobotoRegularEditText field1EditText;

  @NonNull
  public final ImageView spinImage;

  @NonNull
  public final LinearLayout spinTrackingLayout;

  /**
   * Despite its name, this is typed as a LinearLayout, not an EditText, so no text-editing methods
   * are available on it directly.
   */
  @NonNull
  public final LinearLayout tagsEditText;

  @NonNull
  public final Spinner trackingSpinner;

  /**
   * It uses the mandatory text view type, unlike the plain regular text views such as field and
   * lineItemDescription.
   */
  @NonNull
  public final MandatoryRegularTextView tagsText;

  /**
   * Arguments arrive in the same order as the field declarations. Several share a type, such as
   * the four Spinner and five LinearLayout parameters, so swapping two at a call site compiles but
   * wires the wrong views.
   */
  public FormBinding2(@NonNull LinearLayout rootView, @NonNull ImageView editCancelButton,
      @NonNull LinearLayout clientLayout, @NonNull Spinner spinnerView,
      @NonNull LinearLayout client1Layout, @NonNull LinearLayout editLayout,
      @NonNull ImageView moreOptionsImage, @NonNull LinearLayout field2Layout,
      @NonNull Spinner clientSpinner, @NonNull RobotoRegularTextView field,
      @NonNull LinearLayout formLayout, @NonNull Spinner fieldSpinner,
      @NonNull LinearLayout lineItemFormLayoutRow, @NonNull RobotoRegularEditText editText,
      @NonNull RobotoRegularTextView lineItemDescription,
      @NonNull RobotoRegularEditText field1EditText, @NonNull ImageView spinImage,
      @NonNull LinearLayout spinTrackingLayout, @NonNull LinearLayout tagsEditText,
      @NonNull Spinner trackingSpinner, @NonNull MandatoryRegularTextView tagsText) {
    this.rootView = rootView;
    this.editCancelButton = editCancelButton;
    this.clientLayout = clientLayout;
    this.spinnerView = spinnerView;
    this.client1Layout = client1Layout;
    this.editLayout = editLayout;
    this.moreOptionsImage = moreOptionsImage;
    this.field2Layout = field2Layout;
    this.clientSpinner = clientSpinner;
    this.field = field;
    this.formLayout = formLayout;
    this.fieldSpinner = fieldSpinner;
    this.lineItemFormLayoutRow = lineItemFormLayoutRow;
    this.editText = editText;
    this.lineItemDescription = lineItemDescription;
    this.field1EditText = field1EditText;
    this.spinImage = spinImage;
    this.spinTrackingLayout = spinTrackingLayout;
    this.tagsEditText = tagsEditText;
    this.trackingSpinner = trackingSpinner;
    this.tagsText = tagsText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
