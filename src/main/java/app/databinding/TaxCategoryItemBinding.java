/*
 * Binds a tax category item laid out in a ConstraintLayout with a close icon, a label and a
 * description. bind finds the three child views by id, stopping at the first absent one and
 * throwing with its resource name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class TaxCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RobotoRegularTextView descriptionText;

  @NonNull
  public final RobotoMediumTextView labelText;

  /**
   * When built through bind this field and rootView refer to one object, so changes made through
   * either affect the same view.
   */
  @NonNull
  public final ConstraintLayout taxCategoryLayout;

  public TaxCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull RobotoRegularTextView descriptionText,
      @NonNull RobotoMediumTextView labelText, @NonNull ConstraintLayout taxCategoryLayout) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.descriptionText = descriptionText;
    this.labelText = labelText;
    this.taxCategoryLayout = taxCategoryLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxCategoryItemBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so after a break it names the absent view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below rootView, so the root itself is never
      // matched; it is passed to the constructor directly instead.
      id = R.id.tax_category_close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tax_category_description;
      RobotoRegularTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tax_category_label;
      RobotoMediumTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root layout is both the root view and the tax category layout.
      return new TaxCategoryItemBinding((ConstraintLayout) rootView, closeIcon, descriptionText,
          labelText, (ConstraintLayout) rootView);
    }
    // For example, an absent label leaves id at tax_category_label here, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
