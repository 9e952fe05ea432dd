/*
 * Holds the views of a vendor invite details screen: two buttons, an inset-aware layout and a
 * status icon, with a bindable ContactDetails. The constructor stores the views. setContact is
 * abstract, so each subclass decides how a contact reaches mContact and the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.invoice.model.contact.ContactDetails;

/**
 * Base class for the vendor invite details binding (landscape). Subclasses bind mContact.
 */
public abstract class VendorInviteDetailsBindingBase extends ViewDataBinding {
  @NonNull
  public final RobotoRegularButton cancelInviteBtn;

  @NonNull
  public final RobotoRegularButton sendInviteAgainBtn;

  @NonNull
  public final InsetAwareLinearLayout insetLayout;

  @NonNull
  public final ImageView statusIcon;

  /**
   * mContact is the value subclasses render; it is null until setContact assigns it.
   */
  @Bindable
  public ContactDetails mContact;

  /**
   * The binding component comes first and the root view second, matching UserDetailBaseBinding but
   * not VendorCreditBindingBase.
   */
  public VendorInviteDetailsBindingBase(DataBindingComponent _bindingComponent, View _root, RobotoRegularButton cancelInviteBtn, RobotoRegularButton sendInviteAgainBtn, InsetAwareLinearLayout insetLayout, ImageView statusIcon) {
    super((Object) _bindingComponent, _root, 0);
    this.cancelInviteBtn = cancelInviteBtn;
    this.sendInviteAgainBtn = sendInviteAgainBtn;
    this.insetLayout = insetLayout;
    this.statusIcon = statusIcon;
  }

  /**
   * Accepts null, so subclasses must render a cleared contact as well as a present one.
   */
  public abstract void setContact(@Nullable ContactDetails contact);
}
