/*
 * Base of a generated data binding that holds a notes row (button, label and arrow) and the
 * contact it shows. The generated subclass implements setContactDetails, and the getter returns
 * the value it last stored, or null before that.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.zoho.finance.views.RobotoRegularTextView;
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

  @NonNull
  public final LinearLayout notesButton;
  @NonNull
  public final RobotoRegularTextView notesText;
  @NonNull
  public final ImageView notesArrow;

  protected AddressBlockBinding(DataBindingComponent bindingComponent, View root, LinearLayout notesButton,
      RobotoRegularTextView notesText, ImageView notesArrow) {
    // A count of zero observable fields, so this binding tracks no observed object.
    super(bindingComponent, root, 0);
    this.notesButton = notesButton;
    this.notesText = notesText;
    this.notesArrow = notesArrow;
  }

  /**
   * The subclass stores the value into mContactDetails; that field is the only state the getter
   * reads.
   */
  public abstract void setContactDetails(@Nullable ContactDetails contactDetails);

  @Nullable
  public ContactDetails getContactDetails() {
    return mContactDetails;
  }
}
