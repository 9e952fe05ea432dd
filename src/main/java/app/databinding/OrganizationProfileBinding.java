/*
 * Gives typed access to the views of the organization_profile layout, whose root must be a
 * LinearLayout. inflate builds the view tree and hands its root to bind. bind finds every required
 * child in a fixed order, binds each included block through that block's own bind, and throws as
 * soon as one is absent. Before constructing the result, bind replaces ten of the block bindings
 * with new ones built partly from views found in other blocks, so one view can be reached through
 * several fields. All fields are final and set once by the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout organization_profile: the views that OrganizationProfileFragment reads.
 */
public final class OrganizationProfileBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Stored as first bound and never rebuilt; its unitSpinner, accountAutocomplete and
   * itemAutocomplete are also handed to the rebuilt addressDetails, itemAutocomplete in two slots.
   */
  @NonNull
  public final OrganizationProfileLineItemFormBinding lineItemForm;

  /**
   * Stored as first bound, but its views are shared out: optionsAutocomplete goes to basicDetails
   * and d, fieldSeparatorSpinner to companyDetails and localeDetails, and dateFormatSpinner and
   * languageSpinner to localeDetails.
   */
  @NonNull
  public final OrganizationProfileInventoryDetailsBinding inventoryDetails;

  /**
   * Rebuilt in bind around the et field of the already rebuilt addressDetails, not the one first
   * bound.
   */
  @NonNull
  public final OrganizationProfileInputLayoutBinding inputLayout;

  /**
   * Stored as first bound; its company ID, tax ID and fiscal year views become the rebuilt
   * companyDetails' et6, et7, et20, et22 and fiscalYearSpinner, and companyIdValue also goes to
   * localeDetails.
   */
  @NonNull
  public final OrganizationProfileProfileDetailsBinding profileDetails;

  /**
   * Rebuilt from et, et16, et2 and et3 of the rebuilt basicDetails, keeping only its own root and
   * business type views.
   */
  @NonNull
  public final OrganizationProfileOrgBasicDetailsBinding orgBasicDetails;

  /**
   * Rebuilt mostly from views of the rebuilt addressDetails; only its root and
   * updateTransactionsCheckbox are its own.
   */
  @NonNull
  public final OrganizationProfileOrgAddressBinding orgAddress;

  /**
   * Rebuilt after basicDetails, companyDetails and localeDetails, and reads its views from those
   * replaced objects, for example profileDetails.fiscalYearSpinner by way of
   * companyDetails.fiscalYearSpinner.
   */
  @NonNull
  public final OrganizationProfileOrgPreferencesBinding orgPreferences;

  /**
   * Rebuilt in bind from its own root and toolbarLayout.toolbar.
   */
  @NonNull
  public final OrganizationProfileOBinding o;

  /**
   * Kept as a plain View; bind makes no nested binding from it.
   */
  @NonNull
  public final View g;

  /**
   * Rebuilt in bind: its h slot becomes inventoryDetails.optionsAutocomplete, while g, d, c, b and
   * e keep the views d found itself.
   */
  @NonNull
  public final OrganizationProfileDBinding d;

  /**
   * Stored as first bound; bind does not rebuild it.
   */
  @NonNull
  public final OrganizationProfileIBinding i;

  /**
   * Stored as first bound; its Spinner b is also handed to the rebuilt localeDetails and
   * orgPreferences.
   */
  @NonNull
  public final OrganizationProfileCBinding c;

  @NonNull
  public final TextView organizationId;

  /**
   * Rebuilt from its own views plus inventoryDetails.optionsAutocomplete; orgBasicDetails and
   * orgPreferences read it only after that rebuild.
   */
  @NonNull
  public final OrganizationProfileBasicDetailsBinding basicDetails;

  /**
   * Rebuilt with only its own root kept; every other slot holds a profileDetails or
   * inventoryDetails view.
   */
  @NonNull
  public final OrganizationProfileCompanyDetailsBinding companyDetails;

  /**
   * Rebuilt first of all, mixing its own views with three from lineItemForm; inputLayout and
   * orgAddress later read from this rebuilt copy.
   */
  @NonNull
  public final OrganizationProfileAddressDetailsBinding addressDetails;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout attachmentLayout;

  /**
   * Rebuilt with views from inventoryDetails, profileDetails and c mixed with its own;
   * orgPreferences reads its languageSpinner and dateFormatSpinner afterwards.
   */
  @NonNull
  public final OrganizationProfileLocaleDetailsBinding localeDetails;

  /**
   * Stored as first bound; its toolbar also backs the rebuilt o.
   */
  @NonNull
  public final OrganizationProfileToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final OrganizationProfilePortalDetailsBinding portalDetails;

  @NonNull
  public final LinearLayout invoiceExtrasLayout;

  @NonNull
  public final View invoiceExtrasDivider;

  @NonNull
  public final MaterialButton moreInfoButton;

  @NonNull
  public final OrganizationProfileLogoDetailsBinding logoDetails;

  @NonNull
  public final OrganizationProfileProgressLayoutBinding progressLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout complianceRegistrationSection;

  @NonNull
  public final OrgComplianceRegistrationBinding complianceRegistration;

  /**
   * Stores each argument unchanged and does no lookups or checks; the order of assignments has no
   * effect since no field is read here. bind passes the rebuilt block bindings, so a hand-built
   * instance shares views only if the caller passes shared views itself.
   */
  public OrganizationProfileBinding(@NonNull LinearLayout rootView, @NonNull OrganizationProfileLineItemFormBinding lineItemForm, @NonNull OrganizationProfileInventoryDetailsBinding inventoryDetails, @NonNull OrganizationProfileInputLayoutBinding inputLayout, @NonNull OrganizationProfileProfileDetailsBinding profileDetails, @NonNull OrganizationProfileOrgBasicDetailsBinding orgBasicDetails, @NonNull OrganizationProfileOrgAddressBinding orgAddress, @NonNull OrganizationProfileOrgPreferencesBinding orgPreferences, @NonNull OrganizationProfileOBinding o, @NonNull View g, @NonNull OrganizationProfileDBinding d, @NonNull OrganizationProfileIBinding i, @NonNull OrganizationProfileCBinding c, @NonNull TextView organizationId, @NonNull OrganizationProfileBasicDetailsBinding basicDetails, @NonNull OrganizationProfileCompanyDetailsBinding companyDetails, @NonNull OrganizationProfileAddressDetailsBinding addressDetails, @NonNull LinearLayout parentLayout, @NonNull LinearLayout attachmentLayout, @NonNull OrganizationProfileLocaleDetailsBinding localeDetails, @NonNull OrganizationProfileToolbarLayoutBinding toolbarLayout, @NonNull OrganizationProfilePortalDetailsBinding portalDetails, @NonNull LinearLayout invoiceExtrasLayout, @NonNull View invoiceExtrasDivider, @NonNull MaterialButton moreInfoButton, @NonNull OrganizationProfileLogoDetailsBinding logoDetails, @NonNull OrganizationProfileProgressLayoutBinding progressLayout, @NonNull LinearLayout contentLayout, @NonNull LinearLayout bottomLayout, @NonNull LinearLayout complianceRegistrationSection, @NonNull OrgComplianceRegistrationBinding complianceRegistration) {
    this.complianceRegistration = complianceRegistration;
    this.complianceRegistrationSection = complianceRegistrationSection;
    this.rootView = rootView;
    this.lineItemForm = lineItemForm;
    this.inventoryDetails = inventoryDetails;
    this.inputLayout = inputLayout;
    this.profileDetails = profileDetails;
    this.orgBasicDetails = orgBasicDetails;
    this.orgAddress = orgAddress;
    this.orgPreferences = orgPreferences;
    this.o = o;
    this.g = g;
    this.d = d;
    this.i = i;
    this.c = c;
    this.organizationId = organizationId;
    this.basicDetails = basicDetails;
    this.companyDetails = companyDetails;
    this.addressDetails = addressDetails;
    this.parentLayout = parentLayout;
    this.attachmentLayout = attachmentLayout;
    this.localeDetails = localeDetails;
    this.toolbarLayout = toolbarLayout;
    this.portalDetails = portalDetails;
    this.invoiceExtrasLayout = invoiceExtrasLayout;
    this.invoiceExtrasDivider = invoiceExtrasDivider;
    this.moreInfoButton = moreInfoButton;
    this.logoDetails = logoDetails;
    this.progressLayout = progressLayout;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes have no
    // parent to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed with attach set to false so LayoutInflater can build matching layout params
    // from it; attaching is left to the next step.
    View root = inflater.inflate(R.layout.organization_profile, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching; its lookups search below root, so attaching does not change
    // what they find.
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after a break, it still holds the id whose lookup
    // failed, for the message at the end.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Each step stores the id before searching, so a break reports exactly that id. For an
      // included block, the found view goes to that block's own bind, which throws its own error
      // for views missing inside it.
      id = R.id.line_item_form;
      View lineItemFormView = ViewBindings.findChildViewById(rootView, id);
      if (lineItemFormView == null) {
        break missingId;
      }
      OrganizationProfileLineItemFormBinding lineItemForm = OrganizationProfileLineItemFormBinding.bind(lineItemFormView);

      id = R.id.inventory_details;
      View inventoryDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (inventoryDetailsView == null) {
        break missingId;
      }
      OrganizationProfileInventoryDetailsBinding inventoryDetails = OrganizationProfileInventoryDetailsBinding.bind(inventoryDetailsView);

      id = R.id.input_layout;
      View inputLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutView == null) {
        break missingId;
      }
      OrganizationProfileInputLayoutBinding inputLayout = OrganizationProfileInputLayoutBinding.bind(inputLayoutView);

      id = R.id.profile_details;
      View profileDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsView == null) {
        break missingId;
      }
      OrganizationProfileProfileDetailsBinding profileDetails = OrganizationProfileProfileDetailsBinding.bind(profileDetailsView);

      id = R.id.org_basic_details;
      View orgBasicDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (orgBasicDetailsView == null) {
        break missingId;
      }
      OrganizationProfileOrgBasicDetailsBinding orgBasicDetails = OrganizationProfileOrgBasicDetailsBinding.bind(orgBasicDetailsView);

      id = R.id.org_address;
      View orgAddressView = ViewBindings.findChildViewById(rootView, id);
      if (orgAddressView == null) {
        break missingId;
      }
      OrganizationProfileOrgAddressBinding orgAddress = OrganizationProfileOrgAddressBinding.bind(orgAddressView);

      id = R.id.org_preferences;
      View orgPreferencesView = ViewBindings.findChildViewById(rootView, id);
      if (orgPreferencesView == null) {
        break missingId;
      }
      OrganizationProfileOrgPreferencesBinding orgPreferences = OrganizationProfileOrgPreferencesBinding.bind(orgPreferencesView);

      id = R.id.o;
      View oView = ViewBindings.findChildViewById(rootView, id);
      if (oView == null) {
        break missingId;
      }
      OrganizationProfileOBinding o = OrganizationProfileOBinding.bind(oView);

      // Unlike the block lookups around it, the view is used as found, with no bind call.
      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.d;
      View dView = ViewBindings.findChildViewById(rootView, id);
      if (dView == null) {
        break missingId;
      }
      OrganizationProfileDBinding d = OrganizationProfileDBinding.bind(dView);

      id = R.id.i;
      View iView = ViewBindings.findChildViewById(rootView, id);
      if (iView == null) {
        break missingId;
      }
      OrganizationProfileIBinding i = OrganizationProfileIBinding.bind(iView);

      id = R.id.c;
      View cView = ViewBindings.findChildViewById(rootView, id);
      if (cView == null) {
        break missingId;
      }
      OrganizationProfileCBinding c = OrganizationProfileCBinding.bind(cView);

      id = R.id.organization_id;
      // findChildViewById is generic, so declaring TextView is an unchecked cast: a view of
      // another type under this id fails with ClassCastException here, not with the missing-view
      // error.
      TextView organizationId = ViewBindings.findChildViewById(rootView, id);
      if (organizationId == null) {
        break missingId;
      }

      id = R.id.basic_details;
      View basicDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (basicDetailsView == null) {
        break missingId;
      }
      OrganizationProfileBasicDetailsBinding basicDetails = OrganizationProfileBasicDetailsBinding.bind(basicDetailsView);

      id = R.id.company_details;
      View companyDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (companyDetailsView == null) {
        break missingId;
      }
      OrganizationProfileCompanyDetailsBinding companyDetails = OrganizationProfileCompanyDetailsBinding.bind(companyDetailsView);

      id = R.id.address_details;
      View addressDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsView == null) {
        break missingId;
      }
      OrganizationProfileAddressDetailsBinding addressDetails = OrganizationProfileAddressDetailsBinding.bind(addressDetailsView);

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.attachment_layout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.locale_details;
      View localeDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (localeDetailsView == null) {
        break missingId;
      }
      OrganizationProfileLocaleDetailsBinding localeDetails = OrganizationProfileLocaleDetailsBinding.bind(localeDetailsView);

      id = R.id.toolbar_layout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      OrganizationProfileToolbarLayoutBinding toolbarLayout = OrganizationProfileToolbarLayoutBinding.bind(toolbarLayoutView);

      id = R.id.portal_details;
      View portalDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (portalDetailsView == null) {
        break missingId;
      }
      OrganizationProfilePortalDetailsBinding portalDetails = OrganizationProfilePortalDetailsBinding.bind(portalDetailsView);

      id = R.id.invoice_extras_layout;
      LinearLayout invoiceExtrasLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceExtrasLayout == null) {
        break missingId;
      }

      id = R.id.invoice_extras_divider;
      View invoiceExtrasDivider = ViewBindings.findChildViewById(rootView, id);
      if (invoiceExtrasDivider == null) {
        break missingId;
      }

      id = R.id.more_info_button;
      MaterialButton moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.logo_details;
      View logoDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (logoDetailsView == null) {
        break missingId;
      }
      OrganizationProfileLogoDetailsBinding logoDetails = OrganizationProfileLogoDetailsBinding.bind(logoDetailsView);

      id = R.id.progress_layout;
      View progressLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (progressLayoutView == null) {
        break missingId;
      }
      OrganizationProfileProgressLayoutBinding progressLayout = OrganizationProfileProgressLayoutBinding.bind(progressLayoutView);

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The last two lookups; a missing view here is reported only when every earlier view was
      // found.
      id = R.id.compliance_registration_section;
      LinearLayout complianceRegistrationSection = ViewBindings.findChildViewById(rootView, id);
      if (complianceRegistrationSection == null) {
        break missingId;
      }

      id = R.id.compliance_registration;
      View complianceRegistrationView = ViewBindings.findChildViewById(rootView, id);
      if (complianceRegistrationView == null) {
        break missingId;
      }
      OrgComplianceRegistrationBinding complianceRegistration = OrgComplianceRegistrationBinding.bind(complianceRegistrationView);

      // The fragment fills the form under one set of names, gives the pickers their rows under another and saves it from a
      // third: all name the same views. Country, state (picker or text), industry, currency, fiscal year, date format,
      // date separator and language are each one view; the remit-to check box is one box; the company ID's and the tax ID's
      // label (typed, or picked from those offered) and value are each one field.
      addressDetails = new OrganizationProfileAddressDetailsBinding(addressDetails.rootView, addressDetails.otherAddressButton, lineItemForm.unitSpinner, lineItemForm.itemAutocomplete, addressDetails.paymentsReceivedLayout, addressDetails.locationButton, addressDetails.cb, lineItemForm.itemAutocomplete, addressDetails.et2, addressDetails.et3, addressDetails.et4, lineItemForm.accountAutocomplete, addressDetails.et6, addressDetails.et7, addressDetails.et8, addressDetails.et9, addressDetails.cb, addressDetails.et10, addressDetails.statesLoadingLayout);
      // One view, two blocks: inventoryDetails.optionsAutocomplete goes both to this basicDetails
      // and to d on the next line.
      basicDetails = new OrganizationProfileBasicDetailsBinding(basicDetails.rootView, basicDetails.et16, basicDetails.timeZoneValue, basicDetails.dateValue, basicDetails.et, basicDetails.et2, inventoryDetails.optionsAutocomplete);
      // Only the second parameter, h, changes; every other slot gets back the view d found itself.
      d = new OrganizationProfileDBinding(d.rootView, inventoryDetails.optionsAutocomplete, d.g, d.d, d.c, d.b, d.e);
      // Traced through the constructor: et6 = profileDetails.companyIdLabelSpinner, et7 =
      // companyIdValue, et20 = taxIdLabelSpinner, et22 = taxIdValue, fiscalYearSpinner =
      // profileDetails.fiscalYearSpinner, fieldSeparatorSpinner =
      // inventoryDetails.fieldSeparatorSpinner; only rootView stays the block's own.
      companyDetails = new OrganizationProfileCompanyDetailsBinding(companyDetails.rootView, profileDetails.companyIdLabelSpinner, profileDetails.companyIdValue, profileDetails.taxIdLabelSpinner, profileDetails.taxIdValue, profileDetails.fiscalYearSpinner, inventoryDetails.fieldSeparatorSpinner);
      // Shares inventoryDetails.fieldSeparatorSpinner and profileDetails.companyIdValue with the
      // companyDetails just built, and c.b with orgPreferences below.
      localeDetails = new OrganizationProfileLocaleDetailsBinding(localeDetails.rootView, localeDetails.inventoryStartDateValue, inventoryDetails.dateFormatSpinner, localeDetails.reportBasisInfo, c.b, inventoryDetails.languageSpinner, localeDetails.fiscalYearLayout, localeDetails.inventoryStartDateLayout, profileDetails.companyIdValue, localeDetails.reportBasisLayout, localeDetails.periodEndInfo, inventoryDetails.fieldSeparatorSpinner, localeDetails.fiscalYearValue, localeDetails.timeZoneValue);
      // Must follow the basicDetails rebuild: it reads et, et16, et2 and et3 from the replaced
      // object, so moving it up can change which views it gets.
      orgBasicDetails = new OrganizationProfileOrgBasicDetailsBinding(orgBasicDetails.rootView, basicDetails.et, basicDetails.et16, basicDetails.et2, basicDetails.et3, orgBasicDetails.businessTypeEditText, orgBasicDetails.businessTypeLayout);
      // Reads the rebuilt addressDetails; stateSpinner fills two adjacent slots here.
      orgAddress = new OrganizationProfileOrgAddressBinding(orgAddress.rootView, addressDetails.et, addressDetails.stateSpinner, addressDetails.stateSpinner, addressDetails.et2, addressDetails.et3, addressDetails.et4, addressDetails.et5, addressDetails.et6, orgAddress.updateTransactionsCheckbox, addressDetails.et7, addressDetails.et8, addressDetails.et9, addressDetails.cb, addressDetails.et10);
      // Depends on the order above: companyDetails.et6 here is
      // profileDetails.companyIdLabelSpinner only because companyDetails was rebuilt first; run
      // earlier, it would be the company details block's own et6.
      orgPreferences = new OrganizationProfileOrgPreferencesBinding(orgPreferences.rootView, basicDetails.timeZoneValue, c.b, orgPreferences.inventoryStartDate, companyDetails.fiscalYearSpinner, localeDetails.languageSpinner, companyDetails.fieldSeparatorSpinner, localeDetails.dateFormatSpinner, companyDetails.et6, companyDetails.et7, companyDetails.et20, companyDetails.et22);
      // addressDetails.et is taken from the rebuilt addressDetails, so this line must also stay
      // after that rebuild.
      inputLayout = new OrganizationProfileInputLayoutBinding(inputLayout.rootView, addressDetails.et);
      o = new OrganizationProfileOBinding(o.rootView, toolbarLayout.toolbar);
      // The cast makes a LinearLayout root a precondition; any other root type fails with
      // ClassCastException. Blocks that were not rebuilt, such as lineItemForm, i and c, are
      // passed as first bound.
      return new OrganizationProfileBinding((LinearLayout) rootView, lineItemForm, inventoryDetails, inputLayout, profileDetails, orgBasicDetails, orgAddress, orgPreferences, o, g, d, i, c, organizationId, basicDetails, companyDetails, addressDetails, parentLayout, attachmentLayout, localeDetails, toolbarLayout, portalDetails, invoiceExtrasLayout, invoiceExtrasDivider, moreInfoButton, logoDetails, progressLayout, contentLayout, bottomLayout, complianceRegistrationSection, complianceRegistration);
    }
    // Reached only through a break; getResourceName gives the package-qualified name in the form
    // package:id/entry.
    String missingName = rootView.getResources().getResourceName(id);
    // For example, a missing org_address view gives a message ending in :id/org_address.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
