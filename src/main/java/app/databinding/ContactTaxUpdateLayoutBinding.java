/*
 * Binds the whole contact tax update sheet: inflate builds the view tree from its layout, and bind
 * looks up ten ids under the root in field order. Five of them are included blocks, each handed to
 * its own class's bind right after it is found, so the full tree of bindings is built in one
 * depth-first pass. The first id missing anywhere in that tree stops the pass with a
 * NullPointerException naming that id, and no later lookup runs. Callers reach nested views
 * through the chained fields, for example belreRaLayout.taxRateLayout.taxSpinner.
 */
package app.databinding;

import android.widget.Spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout contact_tax_update_layout: the views that CreateHandlerFragment reads.
 */
public final class ContactTaxUpdateLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound first; its own bind also builds the tax rate, exemption reason and tax authority rows,
   * so a view missing from any of them is reported before gst_info_layout is even looked up.
   */
  @NonNull
  public final ContactTaxUpdateLayoutBelreRaLayoutBinding belreRaLayout;

  /**
   * Its constructor also fills a progress bar found under the block's own root, so that lookup
   * happens during this bind too.
   */
  @NonNull
  public final ContactTaxUpdateLayoutGstInfoLayoutBinding gstInfoLayout;

  @NonNull
  public final ContactTaxUpdateLayoutTitleLayoutBinding titleLayout;

  @NonNull
  public final CheckBox permanentChangesCheckbox;

  @NonNull
  public final ContactTaxUpdateLayoutAvalaraUseCodeLayoutBinding avalaraUseCodeLayout;

  /**
   * A different view from gstInfoLayout.treatmentSpinner: this one sits at tax_treatment_spinner
   * on this root, the other at treatment_spinner inside the GST block.
   */
  @NonNull
  public final Spinner taxTreatmentSpinner;

  @NonNull
  public final LinearLayout taxTreatmentLayout;

  @NonNull
  public final LinearLayout taxRegNumberLayout;

  /**
   * A TextView found at tax_reg_number_value; it is not one of the EditText fields of the GST
   * block.
   */
  @NonNull
  public final TextView taxRegNumberValue;

  @NonNull
  public final ContactTaxUpdateLayoutTrackDigitalServiceLayoutBinding trackDigitalServiceLayout;

  /**
   * Stores the parts as given; the five nested bindings arrive already bound to their own roots.
   */
  public ContactTaxUpdateLayoutBinding(@NonNull LinearLayout rootView, @NonNull ContactTaxUpdateLayoutBelreRaLayoutBinding belreRaLayout, @NonNull ContactTaxUpdateLayoutGstInfoLayoutBinding gstInfoLayout, @NonNull ContactTaxUpdateLayoutTitleLayoutBinding titleLayout, @NonNull CheckBox permanentChangesCheckbox, @NonNull ContactTaxUpdateLayoutAvalaraUseCodeLayoutBinding avalaraUseCodeLayout, @NonNull Spinner taxTreatmentSpinner, @NonNull LinearLayout taxTreatmentLayout, @NonNull LinearLayout taxRegNumberLayout, @NonNull TextView taxRegNumberValue, @NonNull ContactTaxUpdateLayoutTrackDigitalServiceLayoutBinding trackDigitalServiceLayout) {
    this.rootView = rootView;
    this.belreRaLayout = belreRaLayout;
    this.gstInfoLayout = gstInfoLayout;
    this.titleLayout = titleLayout;
    this.permanentChangesCheckbox = permanentChangesCheckbox;
    this.avalaraUseCodeLayout = avalaraUseCodeLayout;
    this.taxTreatmentSpinner = taxTreatmentSpinner;
    this.taxTreatmentLayout = taxTreatmentLayout;
    this.taxRegNumberLayout = taxRegNumberLayout;
    this.taxRegNumberValue = taxRegNumberValue;
    this.trackDigitalServiceLayout = trackDigitalServiceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactTaxUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container's LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactTaxUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens by hand below, so
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.contact_tax_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactTaxUpdateLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the code after it still knows which id was tried last.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.belre_ra_layout;
      View belreRaLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (belreRaLayoutView == null) {
        break missingId;
      }
      // Binding the included block here, before moving on, is what makes the search depth-first:
      // with no non_taxable_button inside belre_ra_layout the exception names non_taxable_button,
      // and none of the nine later ids on this root is looked up.
      ContactTaxUpdateLayoutBelreRaLayoutBinding belreRaLayout = ContactTaxUpdateLayoutBelreRaLayoutBinding.bind(belreRaLayoutView);

      id = R.id.gst_info_layout;
      View gstInfoLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (gstInfoLayoutView == null) {
        break missingId;
      }
      ContactTaxUpdateLayoutGstInfoLayoutBinding gstInfoLayout = ContactTaxUpdateLayoutGstInfoLayoutBinding.bind(gstInfoLayoutView);

      id = R.id.title_layout;
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      ContactTaxUpdateLayoutTitleLayoutBinding titleLayout = ContactTaxUpdateLayoutTitleLayoutBinding.bind(titleLayoutView);

      id = R.id.permanent_changes_checkbox;
      CheckBox permanentChangesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (permanentChangesCheckbox == null) {
        break missingId;
      }

      id = R.id.avalara_use_code_layout;
      View avalaraUseCodeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (avalaraUseCodeLayoutView == null) {
        break missingId;
      }
      ContactTaxUpdateLayoutAvalaraUseCodeLayoutBinding avalaraUseCodeLayout = ContactTaxUpdateLayoutAvalaraUseCodeLayoutBinding.bind(avalaraUseCodeLayoutView);

      id = R.id.tax_treatment_spinner;
      Spinner taxTreatmentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxTreatmentSpinner == null) {
        break missingId;
      }

      id = R.id.tax_treatment_layout;
      LinearLayout taxTreatmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxTreatmentLayout == null) {
        break missingId;
      }

      id = R.id.tax_reg_number_layout;
      LinearLayout taxRegNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxRegNumberLayout == null) {
        break missingId;
      }

      id = R.id.tax_reg_number_value;
      TextView taxRegNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (taxRegNumberValue == null) {
        break missingId;
      }

      id = R.id.track_digital_service_layout;
      View trackDigitalServiceLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (trackDigitalServiceLayoutView == null) {
        break missingId;
      }
      ContactTaxUpdateLayoutTrackDigitalServiceLayoutBinding trackDigitalServiceLayout = ContactTaxUpdateLayoutTrackDigitalServiceLayoutBinding.bind(trackDigitalServiceLayoutView);

      // Reached only after all ten ids resolved; the cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ContactTaxUpdateLayoutBinding((LinearLayout) rootView, belreRaLayout, gstInfoLayout, titleLayout, permanentChangesCheckbox, avalaraUseCodeLayout, taxTreatmentSpinner, taxTreatmentLayout, taxRegNumberLayout, taxRegNumberValue, trackDigitalServiceLayout);
    }
    // The message uses the full package:id/name form; a missing check box gives a name ending in
    // id/permanent_changes_checkbox.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
