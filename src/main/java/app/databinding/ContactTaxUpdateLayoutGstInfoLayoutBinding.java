/*
 * Binds the GST / VAT block: bind makes seven lookups under the root in field order, and the first
 * that finds nothing ends in a NullPointerException naming its id. Two of those lookups use
 * vat_number_input, so vatNumberInput and gstinValue hold the same EditText, and text set through
 * one field is read back through the other. progressBar is not a constructor parameter; the
 * constructor finds it at gstin_progress_bar under rootView, so every way of building this binding
 * fills it the same way.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout contact_tax_update_layout_gst_info_layout: the GST / VAT treatment block of the contact tax sheet (treatment spinner, the registration number row and the GST settings link). gstinValue is the registration number field itself, under the name the GSTIN check reads it by.
 */
public final class ContactTaxUpdateLayoutGstInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView treatmentLabel;

  @NonNull
  public final Spinner treatmentSpinner;

  @NonNull
  public final LinearLayout gstNumberLayout;

  @NonNull
  public final TextView vatNumberLabel;

  @NonNull
  public final EditText vatNumberInput;

  /**
   * Found at vat_number_input just like vatNumberInput, so both fields are one object; changing
   * the id in only one of the two lookups would split them into two views.
   */
  @NonNull
  public final EditText gstinValue;

  @NonNull
  public final TextView gstSettingsLink;

  /**
   * Stores the seven views it is given, then does one lookup of its own for the progress bar.
   */
  public ContactTaxUpdateLayoutGstInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView treatmentLabel, @NonNull Spinner treatmentSpinner, @NonNull LinearLayout gstNumberLayout, @NonNull TextView vatNumberLabel, @NonNull EditText vatNumberInput, @NonNull EditText gstinValue, @NonNull TextView gstSettingsLink) {
    this.rootView = rootView;
    this.treatmentLabel = treatmentLabel;
    this.treatmentSpinner = treatmentSpinner;
    this.gstNumberLayout = gstNumberLayout;
    this.vatNumberLabel = vatNumberLabel;
    this.vatNumberInput = vatNumberInput;
    this.gstinValue = gstinValue;
    this.gstSettingsLink = gstSettingsLink;
    // View.findViewById searches rootView and its descendants; this lookup is made by the
    // constructor, not by bind, so it also runs when the constructor is called directly.
    this.progressBar = rootView.findViewById(R.id.gstin_progress_bar);
  }

  /** Shown while the GSTIN is being validated. */
  @NonNull
  public final ProgressBar progressBar;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactTaxUpdateLayoutGstInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactTaxUpdateLayoutGstInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_tax_update_layout_gst_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactTaxUpdateLayoutGstInfoLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failure path can name the last id tried.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.treatment_label;
      TextView treatmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (treatmentLabel == null) {
        break missingId;
      }

      id = R.id.treatment_spinner;
      Spinner treatmentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSpinner == null) {
        break missingId;
      }

      id = R.id.gst_number_layout;
      LinearLayout gstNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (gstNumberLayout == null) {
        break missingId;
      }

      id = R.id.vat_number_label;
      TextView vatNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (vatNumberLabel == null) {
        break missingId;
      }

      id = R.id.vat_number_input;
      EditText vatNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (vatNumberInput == null) {
        break missingId;
      }

      // Repeats the vat_number_input lookup; the previous one already succeeded on the same root,
      // so this lookup finds the same view and this branch never breaks.
      id = R.id.vat_number_input;
      EditText gstinValue = ViewBindings.findChildViewById(rootView, id);
      if (gstinValue == null) {
        break missingId;
      }

      id = R.id.gst_settings_link;
      TextView gstSettingsLink = ViewBindings.findChildViewById(rootView, id);
      if (gstSettingsLink == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the constructor then adds the progress bar, and
      // the cast needs the layout's top view to be a LinearLayout.
      return new ContactTaxUpdateLayoutGstInfoLayoutBinding((LinearLayout) rootView, treatmentLabel, treatmentSpinner, gstNumberLayout, vatNumberLabel, vatNumberInput, gstinValue, gstSettingsLink);
    }
    // A missing settings link, for example, gives a message ending in id/gst_settings_link.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
