/*
 * Abstract data-binding base for a contact details screen. It stores the views and the nested
 * header and address bindings handed in by a concrete subclass, and it declares the bindable
 * ContactDetails variable. The constructor registers the root and binding component with
 * ViewDataBinding using a local field count of 2. setContactDetails is abstract, so the subclass
 * alone defines how a contact's values are pushed into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.invoice.model.contact.ContactDetails;

public abstract class ContactDetailsBinding4 extends ViewDataBinding {
  @NonNull
  public final ContactHeaderBinding headerBinding;

  @NonNull
  public final LinearLayout contactLayout;

  /**
   * Nested binding for the address block, so its views are reached through AddressBlockBinding.
   */
  @NonNull
  public final AddressBlockBinding addressBinding;

  @NonNull
  public final LinearLayout billingLayout;

  @NonNull
  public final LinearLayout shippingLayout;

  @NonNull
  public final RobotoMediumTextView nameText;

  @NonNull
  public final RobotoMediumTextView emailText;

  /**
   * Holds the contact most recently given to the subclass setter; no getter reads it here.
   */
  @Bindable
  public ContactDetails mContactDetails;

  public ContactDetailsBinding4(DataBindingComponent _bindingComponent, View _root,
      ContactHeaderBinding headerBinding, LinearLayout contactLayout,
      AddressBlockBinding addressBinding, LinearLayout billingLayout, LinearLayout shippingLayout,
      RobotoMediumTextView nameText, RobotoMediumTextView emailText) {
    super((Object) _bindingComponent, _root, 2);
    this.headerBinding = headerBinding;
    this.contactLayout = contactLayout;
    this.addressBinding = addressBinding;
    this.billingLayout = billingLayout;
    this.shippingLayout = shippingLayout;
    this.nameText = nameText;
    this.emailText = emailText;
  }

  public abstract void setContactDetails(@Nullable ContactDetails contactDetails);
}
