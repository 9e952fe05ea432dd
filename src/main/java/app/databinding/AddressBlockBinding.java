package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zoho.invoice.model.contact.ContactDetails;

/**
 * Data binding of the contact persons block of the contact details, bound to the contact.
 */
public abstract class AddressBlockBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected ContactDetails mContactDetails;

  protected AddressBlockBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  public abstract void setContactDetails(@Nullable ContactDetails contactDetails);

  @Nullable
  public ContactDetails getContactDetails() {
    return mContactDetails;
  }
}
