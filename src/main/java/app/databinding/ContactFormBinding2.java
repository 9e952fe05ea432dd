/*
 * Holds direct references to the views of a contact form under a LinearLayout root: two edit
 * texts, an inner container, a country spinner, a label and a nested TitleBarBinding, so callers
 * reach them without repeated lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class ContactFormBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularEditText nameEdit;

  @NonNull
  public final RobotoRegularEditText emailEdit;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final RobotoRegularTextView labelView;

  @NonNull
  public final TitleBarBinding addressBinding;

  /**
   * Each argument is assigned to its field as given, and nothing checks them. nameEdit and
   * emailEdit share a type, so swapping those two arguments compiles silently and binds the wrong
   * field.
   */
  public ContactFormBinding2(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularEditText nameEdit, @NonNull RobotoRegularEditText emailEdit,
      @NonNull LinearLayout container, @NonNull Spinner countrySpinner,
      @NonNull RobotoRegularTextView labelView, @NonNull TitleBarBinding addressBinding) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.emailEdit = emailEdit;
    this.container = container;
    this.countrySpinner = countrySpinner;
    this.labelView = labelView;
    this.addressBinding = addressBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
