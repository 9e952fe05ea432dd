/*
 * Gives typed access to the views of a form for a person's name, email, mobile number, role,
 * address and remarks. inflate builds the tree and hands it to bind, which finds each child
 * through the required helper in the order written. bind passes four of those views on to nested
 * bindings. The first missing view throws at once, so bind either returns a complete binding or
 * none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import autocomplete.AutocompleteBinder;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding of layout info_note: the invite user form (name, email, mobile number, role and the eTIMS
 * address and remarks).
 */
public final class InfoNoteBinding implements ViewBinding {
  // mobileNumberLayout is the form's MobileNumWithCountryCodeLayout (phone_number_layout).
  @NonNull
  public final LinearLayout rootView;

  /**
   * Read from id address_value. Several fields here are named apart from their ids, so match them
   * to the layout by id, not by field name.
   */
  @NonNull
  public final TextView address;

  /**
   * Built by AutocompleteBinder.bind from the view with id email_autocomplete_layout;
   * nameAutocompleteLayout is built the same way from name_autocomplete_layout.
   */
  @NonNull
  public final AutocompleteBinder emailAutocompleteLayout;

  /**
   * Wraps the view with id email_divider in a BalanceSummaryItemBinding; nameSelectionLayout does
   * the same with name_divider.
   */
  @NonNull
  public final BalanceSummaryItemBinding emailSelectionLayout;

  /**
   * An ImageView read from id email_helpText; mobileHelpText is likewise an ImageView, read from
   * mobile_helpText.
   */
  @NonNull
  public final ImageView emailHelpText;

  @NonNull
  public final RobotoRegularEditText emailField;

  /**
   * Read from id etims_additional_details_layout; addressEdit and einvoiceSettings come from
   * etims_address_additional_details_icon and etims_remarks_additional_details_icon.
   */
  @NonNull
  public final LinearLayout einvoiceLayout;

  @NonNull
  public final ImageView addressEdit;

  @NonNull
  public final ImageView einvoiceSettings;

  @NonNull
  public final ImageView mobileHelpText;

  @NonNull
  public final AutocompleteBinder nameAutocompleteLayout;

  @NonNull
  public final BalanceSummaryItemBinding nameSelectionLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout mobileNumberLayout;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final RobotoRegularTextView userMobileDescription;

  @NonNull
  public final Spinner userMobilenumberSpinner;

  /**
   * Read from id user_name_description, and roleDescription from user_role_description.
   */
  @NonNull
  public final RobotoRegularTextView userNameInfo;

  @NonNull
  public final RobotoRegularTextView roleDescription;

  /**
   * Read from id user_role_readonly_layout; superAdminRole comes from user_role_value and
   * roleSpinner from user_role_spinner.
   */
  @NonNull
  public final LinearLayout superAdminRoleLayout;

  @NonNull
  public final Spinner roleSpinner;

  @NonNull
  public final RobotoRegularTextView superAdminRole;

  @NonNull
  public final RobotoRegularTextView peopleSearchInfo;

  /**
   * Public, so code that has its own views can build the binding without bind; the views are
   * stored as given and none is checked.
   */
  public InfoNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView address, @NonNull AutocompleteBinder emailAutocompleteLayout, @NonNull BalanceSummaryItemBinding emailSelectionLayout, @NonNull ImageView emailHelpText, @NonNull RobotoRegularEditText emailField, @NonNull LinearLayout einvoiceLayout, @NonNull ImageView addressEdit, @NonNull ImageView einvoiceSettings, @NonNull ImageView mobileHelpText, @NonNull AutocompleteBinder nameAutocompleteLayout, @NonNull BalanceSummaryItemBinding nameSelectionLayout, @NonNull TextView userName, @NonNull LinearLayout phoneLayout, @NonNull LinearLayout mobileNumberLayout, @NonNull TextView remarks, @NonNull RobotoRegularTextView userMobileDescription, @NonNull Spinner userMobilenumberSpinner, @NonNull RobotoRegularTextView userNameInfo, @NonNull RobotoRegularTextView roleDescription, @NonNull LinearLayout superAdminRoleLayout, @NonNull Spinner roleSpinner, @NonNull RobotoRegularTextView superAdminRole, @NonNull RobotoRegularTextView peopleSearchInfo) {
    this.rootView = rootView;
    this.address = address;
    this.emailAutocompleteLayout = emailAutocompleteLayout;
    this.emailSelectionLayout = emailSelectionLayout;
    this.emailHelpText = emailHelpText;
    this.emailField = emailField;
    this.einvoiceLayout = einvoiceLayout;
    this.addressEdit = addressEdit;
    this.einvoiceSettings = einvoiceSettings;
    this.mobileHelpText = mobileHelpText;
    this.nameAutocompleteLayout = nameAutocompleteLayout;
    this.nameSelectionLayout = nameSelectionLayout;
    this.userName = userName;
    this.phoneLayout = phoneLayout;
    this.mobileNumberLayout = mobileNumberLayout;
    this.remarks = remarks;
    this.userMobileDescription = userMobileDescription;
    this.userMobilenumberSpinner = userMobilenumberSpinner;
    this.userNameInfo = userNameInfo;
    this.roleDescription = roleDescription;
    this.superAdminRoleLayout = superAdminRoleLayout;
    this.roleSpinner = roleSpinner;
    this.superAdminRole = superAdminRole;
    this.peopleSearchInfo = peopleSearchInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached form: the null parent and false skip the attach step of the overload below.
   */
  @NonNull
  public static InfoNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, which may be null, only lends its
    // layout parameters to the new root.
    View root = inflater.inflate(R.layout.info_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoNoteBinding bind(@NonNull View rootView) {
    // Each required call throws at once, so the lookups after a missing view never run and only
    // that first id is reported.
    TextView address = required(rootView, R.id.address_value);
    // The nested binding gets the found view only after required has checked that it is there.
    AutocompleteBinder emailAutocompleteLayout = AutocompleteBinder.bind(required(rootView, R.id.email_autocomplete_layout));
    BalanceSummaryItemBinding emailSelectionLayout = BalanceSummaryItemBinding.bind(required(rootView, R.id.email_divider));
    ImageView emailHelpText = required(rootView, R.id.email_helpText);
    RobotoRegularEditText emailField = required(rootView, R.id.email_value);
    LinearLayout einvoiceLayout = required(rootView, R.id.etims_additional_details_layout);
    ImageView addressEdit = required(rootView, R.id.etims_address_additional_details_icon);
    ImageView einvoiceSettings = required(rootView, R.id.etims_remarks_additional_details_icon);
    ImageView mobileHelpText = required(rootView, R.id.mobile_helpText);
    AutocompleteBinder nameAutocompleteLayout = AutocompleteBinder.bind(required(rootView, R.id.name_autocomplete_layout));
    BalanceSummaryItemBinding nameSelectionLayout = BalanceSummaryItemBinding.bind(required(rootView, R.id.name_divider));
    TextView userName = required(rootView, R.id.name_value);
    LinearLayout phoneLayout = required(rootView, R.id.phone_layout);
    LinearLayout mobileNumberLayout = required(rootView, R.id.phone_number_layout);
    TextView remarks = required(rootView, R.id.remarks_value);
    RobotoRegularTextView userMobileDescription = required(rootView, R.id.user_mobile_description);
    Spinner userMobilenumberSpinner = required(rootView, R.id.user_mobilenumber_spinner);
    RobotoRegularTextView userNameInfo = required(rootView, R.id.user_name_description);
    RobotoRegularTextView roleDescription = required(rootView, R.id.user_role_description);
    LinearLayout superAdminRoleLayout = required(rootView, R.id.user_role_readonly_layout);
    Spinner roleSpinner = required(rootView, R.id.user_role_spinner);
    RobotoRegularTextView superAdminRole = required(rootView, R.id.user_role_value);
    RobotoRegularTextView peopleSearchInfo = required(rootView, R.id.people_search_info);
    // The cast throws ClassCastException when the root is not a LinearLayout; it runs after all
    // lookups, so a missing view is reported first.
    return new InfoNoteBinding((LinearLayout) rootView, address, emailAutocompleteLayout, emailSelectionLayout, emailHelpText, emailField, einvoiceLayout, addressEdit, einvoiceSettings, mobileHelpText, nameAutocompleteLayout, nameSelectionLayout, userName, phoneLayout, mobileNumberLayout, remarks, userMobileDescription, userMobilenumberSpinner, userNameInfo, roleDescription, superAdminRoleLayout, roleSpinner, superAdminRole, peopleSearchInfo);
  }

  /**
   * Finds a view by id under rootView and returns it typed as the caller's variable. T is inferred
   * from the assignment, so a view of another type throws ClassCastException at the call site
   * rather than here.
   */
  @NonNull
  private static <T extends View> T required(@NonNull View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the id's package:type/entry name, so the message names the view that
      // is absent.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
