/*
 * Declares a vendor list item with text views for name, company, email, phone, address and status,
 * a bindable VendorsList value, and a ConstraintLayout. Nothing here copies the VendorsList into
 * the views; that is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.VendorsList;

public abstract class VendorsListBinding extends ViewDataBinding {

  @NonNull
  public final RobotoRegularTextView nameText;
  @NonNull
  public final RobotoMediumTextView companyText;
  @NonNull
  public final RobotoMediumTextView phoneText;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final RobotoMediumTextView statusText;
  @NonNull
  public final RobotoRegularTextView addressText;
  @NonNull
  public final RobotoRegularTextView emailText;
  @Bindable
  public VendorsList vendorsList;

  /**
   * rootLayout arrives separately from the view given to the parent, and six text views of two
   * types follow in an order unlike the fields, so argument position matters.
   */
  public VendorsListBinding(DataBindingComponent component, View view, RobotoRegularTextView nameText, RobotoMediumTextView companyText,
      ConstraintLayout rootLayout, RobotoRegularTextView emailText, RobotoMediumTextView phoneText,
      RobotoRegularTextView addressText, RobotoMediumTextView statusText) {
    super((Object) component, view, 0);
    this.nameText = nameText;
    this.companyText = companyText;
    this.rootLayout = rootLayout;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.statusText = statusText;
  }
}
