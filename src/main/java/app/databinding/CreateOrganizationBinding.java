/*
 * Collects the views of the organization creation form so the screen can read inputs, toggle
 * blocks and show progress through one object. The only entry point is the three-argument inflate,
 * which inflates create_organization, optionally attaches it, and hands the LinearLayout root to
 * the private constructor. The constructor resolves every view with findViewById from that root
 * and casts each to its field type. It also wraps the two regional preference roots and the
 * progress view in their own nested bindings. There is no bind method, so this binding cannot be
 * built over an already inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.zoho.zsm.R;

/**
 * Binding of the organization creation screen (create_organization): the language row, the organization's name,
 * location, state, industry and business type, the address, the two regional preference blocks (base currency,
 * fiscal year, time zone; the new layout shows the second), the tax details, the inventory start date, the edition
 * note, the continue button, the network issue row, the creation animation and the progress.
 */
public final class CreateOrganizationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** The two regional preference blocks' roots. */
  @NonNull
  public final View regionalPreferenceRoot;

  /**
   * Root of the second block; inRegionalPreference wraps this same view, so both fields refer to
   * one subtree.
   */
  @NonNull
  public final View inRegionalPreferenceRoot;

  /** The tax registration number block and the registration date block, which the tax checkbox shows or hides. */
  @NonNull
  public final LinearLayout taxRegNumberLayout;

  @NonNull
  public final LinearLayout taxRegDateLayout;

  @NonNull
  public final LinearLayout topDataLayout;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final TextView languageSpinner;

  @NonNull
  public final ImageView languageDropIcon;

  /**
   * Found by id root_layout inside the tree, so it is a separate view from rootView, the inflated
   * top-level layout that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final LinearLayout businessLocationLayout;

  @NonNull
  public final TextView businessLocation;

  @NonNull
  public final TextView stateSpinner;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final EditText stateValue;

  @NonNull
  public final LinearLayout industryLayout;

  @NonNull
  public final TextView industryTypeValue;

  @NonNull
  public final LinearLayout businessTypeLayout;

  @NonNull
  public final TextView businessTypeLabel;

  @NonNull
  public final TextView businessTypeEditText;

  @NonNull
  public final TextView businessTypeInfo;

  @NonNull
  public final TextView addAddress;

  @NonNull
  public final TextView addressLink;

  @NonNull
  public final LinearLayout taxDetailsLayout;

  @NonNull
  public final CheckBox taxRegisteredCheckbox;

  @NonNull
  public final TextView taxRegNumberText;

  @NonNull
  public final EditText taxRegNumberValue;

  @NonNull
  public final TextView taxRegDateValue;

  @NonNull
  public final LinearLayout inventoryStartDateLayout;

  @NonNull
  public final TextView inventoryDate;

  @NonNull
  public final LinearLayout orgCreationGlobalEditionInfo;

  @NonNull
  public final TextView orgCreationGlobalEditionInfoText;

  @NonNull
  public final ImageView moreInfo;

  @NonNull
  public final TextView expandToggle;

  @NonNull
  public final ImageView moreActions;

  /**
   * Typed as a plain View, so any view type may carry the menu_anchor id without a cast failing.
   */
  @NonNull
  public final View menuAnchor;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final LinearLayout networkIssueLayout;

  @NonNull
  public final Button retryNowBtn;

  @NonNull
  public final LinearLayout lottieLayout;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Built from the same views as regionalPreferenceRoot and inRegionalPreferenceRoot, so each
   * block's inner views come through its own binding rather than through this class.
   */
  @NonNull
  public final OrgCreationBinding regionalPreference;

  @NonNull
  public final OrgCreationBinding inRegionalPreference;

  /**
   * Wraps the view with id progress_bar; CreateOrgProgressBinding.bind casts it to LinearLayout,
   * so that view must be one.
   */
  @NonNull
  public final CreateOrgProgressBinding progressBar;

  /**
   * Private, so only inflate creates instances. Each findViewById searches the root and its
   * descendants, and a cast fails with ClassCastException when a view's type differs from its
   * field.
   */
  private CreateOrganizationBinding(@NonNull LinearLayout root) {
    this.rootView = root;
    // The first four lookups rely on the generic findViewById to infer their types; the rest cast
    // explicitly, with the same effect.
    this.regionalPreferenceRoot = root.findViewById(R.id.regional_preference_root);
    this.inRegionalPreferenceRoot = root.findViewById(R.id.in_regional_preference_root);
    this.taxRegNumberLayout = root.findViewById(R.id.tax_reg_number_layout);
    this.taxRegDateLayout = root.findViewById(R.id.tax_reg_date_layout);
    this.topDataLayout = (LinearLayout) root.findViewById(R.id.top_data_layout);
    this.languageLayout = (LinearLayout) root.findViewById(R.id.language_layout);
    this.languageIcon = (ImageView) root.findViewById(R.id.language_icon);
    this.languageSpinner = (TextView) root.findViewById(R.id.language_spinner);
    this.languageDropIcon = (ImageView) root.findViewById(R.id.language_drop_icon);
    this.rootLayout = (LinearLayout) root.findViewById(R.id.root_layout);
    this.companyName = (EditText) root.findViewById(R.id.company_name);
    this.businessLocationLayout = (LinearLayout) root.findViewById(R.id.business_location_layout);
    this.businessLocation = (TextView) root.findViewById(R.id.business_location);
    this.stateSpinner = (TextView) root.findViewById(R.id.state_spinner);
    this.stateText = (TextView) root.findViewById(R.id.state_text);
    this.stateValue = (EditText) root.findViewById(R.id.state_value);
    this.industryLayout = (LinearLayout) root.findViewById(R.id.industry_layout);
    this.industryTypeValue = (TextView) root.findViewById(R.id.industry_type_value);
    this.businessTypeLayout = (LinearLayout) root.findViewById(R.id.business_type_layout);
    this.businessTypeLabel = (TextView) root.findViewById(R.id.business_type_label);
    this.businessTypeEditText = (TextView) root.findViewById(R.id.business_type_edit_text);
    this.businessTypeInfo = (TextView) root.findViewById(R.id.business_type_info);
    this.addAddress = (TextView) root.findViewById(R.id.add_address);
    this.addressLink = (TextView) root.findViewById(R.id.address_link);
    this.taxDetailsLayout = (LinearLayout) root.findViewById(R.id.tax_details_layout);
    this.taxRegisteredCheckbox = (CheckBox) root.findViewById(R.id.tax_registered_checkbox);
    this.taxRegNumberText = (TextView) root.findViewById(R.id.tax_reg_number_text);
    this.taxRegNumberValue = (EditText) root.findViewById(R.id.tax_reg_number_value);
    this.taxRegDateValue = (TextView) root.findViewById(R.id.tax_reg_date_value);
    this.inventoryStartDateLayout = (LinearLayout) root.findViewById(R.id.inventory_start_date_layout);
    this.inventoryDate = (TextView) root.findViewById(R.id.inventory_date);
    this.orgCreationGlobalEditionInfo = (LinearLayout) root.findViewById(R.id.org_creation_global_edition_info);
    this.orgCreationGlobalEditionInfoText = (TextView) root.findViewById(R.id.org_creation_global_edition_info_text);
    this.moreInfo = (ImageView) root.findViewById(R.id.more_info);
    this.expandToggle = (TextView) root.findViewById(R.id.expand_toggle);
    this.moreActions = (ImageView) root.findViewById(R.id.more_actions);
    this.menuAnchor = root.findViewById(R.id.menu_anchor);
    this.continueButton = (Button) root.findViewById(R.id.continue_button);
    this.networkIssueLayout = (LinearLayout) root.findViewById(R.id.network_issue_layout);
    this.retryNowBtn = (Button) root.findViewById(R.id.retry_now_btn);
    this.lottieLayout = (LinearLayout) root.findViewById(R.id.lottie_layout);
    this.lottie = (LottieAnimationView) root.findViewById(R.id.lottie);
    // The regional preference root is looked up again here rather than taken from the field above;
    // both calls return the same view.
    this.regionalPreference = OrgCreationBinding.bind(root.findViewById(R.id.regional_preference_root));
    this.inRegionalPreference = OrgCreationBinding.bind(root.findViewById(R.id.in_regional_preference_root));
    this.progressBar = CreateOrgProgressBinding.bind(root.findViewById(R.id.progress_bar));
  }

  @NonNull
  public static CreateOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true it must be non-null, and the
    // root is added to it before the constructor runs.
    View root = inflater.inflate(R.layout.create_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Casting here means a layout whose root is not a LinearLayout fails before any view lookup.
    return new CreateOrganizationBinding((LinearLayout) root);
  }

  /**
   * Returns the inflated top-level layout, the view to pass to setContentView or to add to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
