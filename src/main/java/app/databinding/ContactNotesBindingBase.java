package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.contact.ContactDetails;

/**
 * Base class for the contact notes card binding. Subclasses bind contactDetails. The contact's other
 * details hold the card as an AddressBlockBinding (its section, text and arrow).
 */
public abstract class ContactNotesBindingBase extends AddressBlockBinding {
  @NonNull
  public final CardView notesLayout;

  @NonNull
  public final ImageView notesDropDownArrow;

  @NonNull
  public final LinearLayout notesTextSection;

  @Bindable
  public ContactDetails contactDetails;

  public ContactNotesBindingBase(DataBindingComponent _bindingComponent, View _root, RobotoRegularTextView notesText, CardView notesLayout, ImageView notesDropDownArrow, LinearLayout notesTextSection) {
    super(_bindingComponent, _root, notesTextSection, notesText, notesDropDownArrow);
    this.notesLayout = notesLayout;
    this.notesDropDownArrow = notesDropDownArrow;
    this.notesTextSection = notesTextSection;
  }

  public abstract void setContactDetails(@Nullable ContactDetails contactDetails);
}
