/*
 * Holds typed references to the contact person form. inflate creates layout
 * create_contact_person_layout and hands its root to bind, which looks up seventeen descendant
 * views by id in a fixed order. The toolbar and progress bar are found as plain views and then
 * wrapped by their own bindings' bind methods. If any lookup here fails, bind throws a
 * NullPointerException naming the missing id. Otherwise the constructor stores every reference in
 * a public final field, and getRoot returns the root LinearLayout.
 */
package app.databinding;

import com.zoho.invoice.views.MobileNumWithCountryCodeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout create_contact_person_layout: the views that AddContactPersonFragment reads.
 */
public final class ContactPersonBinding implements ViewBinding {
  /**
   * The layout's outermost LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding built from the view with id toolbar; the toolbar's children are reached
   * through its fields.
   */
  @NonNull
  public final ContactPersonToolbarBinding toolbar;

  @NonNull
  public final LinearLayout createContactPersonLayout;

  @NonNull
  public final AutoCompleteTextView salutationValue;

  @NonNull
  public final TextView firstNameValue;

  @NonNull
  public final TextView lastNameValue;

  @NonNull
  public final TextView emailValue;

  /**
   * phone_number_layout and mobile_number_layout are both held as MobileNumWithCountryCodeLayout
   * views, not as nested bindings, so bind looks up none of their children.
   */
  @NonNull
  public final MobileNumWithCountryCodeLayout phoneNumberLayout;

  @NonNull
  public final MobileNumWithCountryCodeLayout mobileNumberLayout;

  @NonNull
  public final TextView designationValue;

  @NonNull
  public final TextView departmentValue;

  @NonNull
  public final CheckBox portalCheckbox;

  @NonNull
  public final CheckBox whatsappCommunicationChannelCheckbox;

  @NonNull
  public final CheckBox smsCommunicationChannelCheckbox;

  @NonNull
  public final LinearLayout portalLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout communicationChannelLayout;

  /**
   * Built from the view with id progress_bar through ContactPersonProgressBarBinding.bind, which
   * needs a descendant with id root inside that view.
   */
  @NonNull
  public final ContactPersonProgressBarBinding progressBar;

  /**
   * Stores references only. Six parameters are TextViews and three are CheckBoxes, so arguments
   * given out of order compile and swap fields without any error.
   */
  public ContactPersonBinding(@NonNull LinearLayout rootView, @NonNull ContactPersonToolbarBinding toolbar, @NonNull LinearLayout createContactPersonLayout, @NonNull AutoCompleteTextView salutationValue, @NonNull TextView firstNameValue, @NonNull TextView lastNameValue, @NonNull TextView emailValue, @NonNull MobileNumWithCountryCodeLayout phoneNumberLayout, @NonNull MobileNumWithCountryCodeLayout mobileNumberLayout, @NonNull TextView designationValue, @NonNull TextView departmentValue, @NonNull CheckBox portalCheckbox, @NonNull CheckBox whatsappCommunicationChannelCheckbox, @NonNull CheckBox smsCommunicationChannelCheckbox, @NonNull LinearLayout portalLayout, @NonNull TextView emailText, @NonNull LinearLayout communicationChannelLayout, @NonNull ContactPersonProgressBarBinding progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.createContactPersonLayout = createContactPersonLayout;
    this.salutationValue = salutationValue;
    this.firstNameValue = firstNameValue;
    this.lastNameValue = lastNameValue;
    this.emailValue = emailValue;
    this.phoneNumberLayout = phoneNumberLayout;
    this.mobileNumberLayout = mobileNumberLayout;
    this.designationValue = designationValue;
    this.departmentValue = departmentValue;
    this.portalCheckbox = portalCheckbox;
    this.whatsappCommunicationChannelCheckbox = whatsappCommunicationChannelCheckbox;
    this.smsCommunicationChannelCheckbox = smsCommunicationChannelCheckbox;
    this.portalLayout = portalLayout;
    this.emailText = emailText;
    this.communicationChannelLayout = communicationChannelLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from a container.
   */
  @NonNull
  public static ContactPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind casts. The root still takes layout params from parent when parent is non-null.
    View root = inflater.inflate(R.layout.create_contact_person_layout, parent, false);
    // A true flag requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactPersonBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block because Java scoping would otherwise hide it from the throw
    // below.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.toolbar;
      // Only the presence of the toolbar view is checked here; its contents are handled by
      // ContactPersonToolbarBinding.bind.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ContactPersonToolbarBinding toolbar = ContactPersonToolbarBinding.bind(toolbarView);

      id = R.id.create_contact_person_layout;
      LinearLayout createContactPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (createContactPersonLayout == null) {
        break missingId;
      }

      id = R.id.salutation_value;
      // A match whose class differs from the declared type, such as a plain TextView under
      // salutation_value, fails with ClassCastException at this assignment rather than with the
      // missing-view error.
      AutoCompleteTextView salutationValue = ViewBindings.findChildViewById(rootView, id);
      if (salutationValue == null) {
        break missingId;
      }

      id = R.id.first_name_value;
      TextView firstNameValue = ViewBindings.findChildViewById(rootView, id);
      if (firstNameValue == null) {
        break missingId;
      }

      id = R.id.last_name_value;
      TextView lastNameValue = ViewBindings.findChildViewById(rootView, id);
      if (lastNameValue == null) {
        break missingId;
      }

      id = R.id.email_value;
      TextView emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      MobileNumWithCountryCodeLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.mobile_number_layout;
      MobileNumWithCountryCodeLayout mobileNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLayout == null) {
        break missingId;
      }

      id = R.id.designation_value;
      TextView designationValue = ViewBindings.findChildViewById(rootView, id);
      if (designationValue == null) {
        break missingId;
      }

      id = R.id.department_value;
      TextView departmentValue = ViewBindings.findChildViewById(rootView, id);
      if (departmentValue == null) {
        break missingId;
      }

      id = R.id.portal_checkbox;
      CheckBox portalCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (portalCheckbox == null) {
        break missingId;
      }

      id = R.id.whatsapp_communication_channel_checkbox;
      CheckBox whatsappCommunicationChannelCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (whatsappCommunicationChannelCheckbox == null) {
        break missingId;
      }

      id = R.id.sms_communication_channel_checkbox;
      CheckBox smsCommunicationChannelCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (smsCommunicationChannelCheckbox == null) {
        break missingId;
      }

      id = R.id.portal_layout;
      LinearLayout portalLayout = ViewBindings.findChildViewById(rootView, id);
      if (portalLayout == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.communication_channel_layout;
      LinearLayout communicationChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (communicationChannelLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Last lookup: reaching it means the sixteen earlier views were all found.
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      // This looks for a descendant with id root inside the progress bar view and throws its own
      // NullPointerException if that is absent. This call can therefore fail after every lookup in
      // this block has succeeded.
      ContactPersonProgressBarBinding progressBar = ContactPersonProgressBarBinding.bind(progressBarView);

      // The cast requires the inflated root to be a LinearLayout.
      return new ContactPersonBinding((LinearLayout) rootView, toolbar, createContactPersonLayout, salutationValue, firstNameValue, lastNameValue, emailValue, phoneNumberLayout, mobileNumberLayout, designationValue, departmentValue, portalCheckbox, whatsappCommunicationChannelCheckbox, smsCommunicationChannelCheckbox, portalLayout, emailText, communicationChannelLayout, progressBar);
    }
    // Reached only by a break. For instance, if email_value is absent, six lookups have run, id
    // holds R.id.email_value and the message ends with its full resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
