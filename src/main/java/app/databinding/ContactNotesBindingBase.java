package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.contact.ContactDetails;

/**
 * Base class for the contact notes card binding. Subclasses bind contactDetails.
 */
public abstract class ContactNotesBindingBase extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView notesText;

  @NonNull
  public final CardView notesLayout;

  @NonNull
  public final ImageView notesDropDownArrow;

  @NonNull
  public final LinearLayout notesTextSection;

  @Bindable
  public ContactDetails contactDetails;

  public ContactNotesBindingBase(DataBindingComponent _bindingComponent, View _root, RobotoRegularTextView notesText, CardView notesLayout, ImageView notesDropDownArrow, LinearLayout notesTextSection) {
    super((Object) _bindingComponent, _root, 0);
    this.notesText = notesText;
    this.notesLayout = notesLayout;
    this.notesDropDownArrow = notesDropDownArrow;
    this.notesTextSection = notesTextSection;
  }

  public abstract void setContactDetails(@Nullable ContactDetails contactDetails);
}
