/*
 * Holds typed references to the views of the organization_profile_profile_details layout: a
 * fiscal-year spinner, and the company ID and tax ID entries, each built from an auto-complete
 * label field and an edit text for the value, plus the tax ID row layout. The inflate methods
 * inflate the layout and pass the root to bind, which looks up the six children and either returns
 * them all in one binding or throws on the first one missing.
 */
package app.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout organization_profile_profile_details: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfileProfileDetailsBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts its argument to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This class gives the spinner no adapter or selection; those are up to the holder.
   */
  @NonNull
  public final Spinner fiscalYearSpinner;

  /** The company ID's label: typed, or picked from the labels the screen offers. */
  @NonNull
  public final AutoCompleteTextView companyIdLabelSpinner;

  @NonNull
  public final EditText companyIdValue;

  @NonNull
  public final LinearLayout taxIdLayout;

  /**
   * Like companyIdLabelSpinner, this is an AutoCompleteTextView rather than a Spinner, so its
   * value is read from its text rather than from a selected position.
   */
  @NonNull
  public final AutoCompleteTextView taxIdLabelSpinner;

  @NonNull
  public final EditText taxIdValue;

  /**
   * Keeps the six views bind resolved, in the same order bind looks them up.
   */
  public OrganizationProfileProfileDetailsBinding(@NonNull LinearLayout rootView, @NonNull Spinner fiscalYearSpinner, @NonNull AutoCompleteTextView companyIdLabelSpinner, @NonNull EditText companyIdValue, @NonNull LinearLayout taxIdLayout, @NonNull AutoCompleteTextView taxIdLabelSpinner, @NonNull EditText taxIdValue) {
    this.rootView = rootView;
    this.fiscalYearSpinner = fiscalYearSpinner;
    this.companyIdLabelSpinner = companyIdLabelSpinner;
    this.companyIdValue = companyIdValue;
    this.taxIdLayout = taxIdLayout;
    this.taxIdLabelSpinner = taxIdLabelSpinner;
    this.taxIdValue = taxIdValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfileProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileProfileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so inflate returns this layout's root, not the parent; when asked, the root
    // is added on the next line instead.
    View root = inflater.inflate(R.layout.organization_profile_profile_details, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileProfileDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // fiscal_year_spinner and company_id_value are also used by
      // organization_profile_org_preferences; only the views under rootView are searched, so the
      // result depends on which root is passed.
      id = R.id.fiscal_year_spinner;
      Spinner fiscalYearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fiscalYearSpinner == null) {
        break missingId;
      }

      id = R.id.company_id_label_spinner;
      // The lookup's generic result is cast to AutoCompleteTextView, so any other view type under
      // this id throws ClassCastException.
      AutoCompleteTextView companyIdLabelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (companyIdLabelSpinner == null) {
        break missingId;
      }

      id = R.id.company_id_value;
      EditText companyIdValue = ViewBindings.findChildViewById(rootView, id);
      if (companyIdValue == null) {
        break missingId;
      }

      id = R.id.tax_id_layout;
      LinearLayout taxIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxIdLayout == null) {
        break missingId;
      }

      id = R.id.tax_id_label_spinner;
      AutoCompleteTextView taxIdLabelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxIdLabelSpinner == null) {
        break missingId;
      }

      id = R.id.tax_id_value;
      EditText taxIdValue = ViewBindings.findChildViewById(rootView, id);
      if (taxIdValue == null) {
        break missingId;
      }

      // Reached only when none of the six lookups returned null.
      return new OrganizationProfileProfileDetailsBinding((LinearLayout) rootView, fiscalYearSpinner, companyIdLabelSpinner, companyIdValue, taxIdLayout, taxIdLabelSpinner, taxIdValue);
    }
    // A missing tax_id_layout, for example, produces a message ending in :id/tax_id_layout, since
    // getResourceName returns package:id/name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
