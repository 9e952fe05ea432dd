/*
 * Abstract data binding for the vendor invite details view. It keeps cancel and resend buttons,
 * the inset-aware actions layout and a status icon, plus the bindable contact. Subclasses must
 * implement setContact, which is how callers supply the contact to be shown.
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
 * Base class for the vendor invite details binding (portrait). Subclasses bind contact.
 */
public abstract class BaseVendorInviteDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularButton cancelInviteBtn;

  @NonNull
  public final RobotoRegularButton sendInviteAgainBtn;

  @NonNull
  public final InsetAwareLinearLayout actionsLayout;

  @NonNull
  public final ImageView statusIcon;

  @Bindable
  public ContactDetails contact;

  public BaseVendorInviteDetailsBinding(DataBindingComponent _bindingComponent, View _root, RobotoRegularButton cancelInviteBtn, RobotoRegularButton sendInviteAgainBtn, InsetAwareLinearLayout actionsLayout, ImageView statusIcon) {
    // The 0 means no local fields are observed.
    super((Object) _bindingComponent, _root, 0);
    this.cancelInviteBtn = cancelInviteBtn;
    this.sendInviteAgainBtn = sendInviteAgainBtn;
    this.actionsLayout = actionsLayout;
    this.statusIcon = statusIcon;
  }

  /**
   * Abstract, so every subclass decides how assigning a contact updates the views.
   */
  public abstract void setContact(@Nullable ContactDetails contact);
}
