/*
 * Gives typed access to the views of a form block that takes an entry's name, description, label,
 * number and state. bind finds each required child under the given root in a fixed order, wraps
 * the state loading row in its own LoadingLayoutBinding, and builds the binding. The first missing
 * view ends the search with a NullPointerException naming its id. The public constructor also lets
 * code that has already found these views build the binding without bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding of the tax authority form's details block (included_body, inside
 * create_tax_authority_layout): the authority's name, description, label and registration number,
 * and the state picker with its loading row. CreateCylaRelFragment builds it from its own lookups.
 */
public final class IncludedBodyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularEditText descriptionValue;

  @NonNull
  public final RobotoRegularEditText labelValue;

  @NonNull
  public final RobotoRegularEditText numberValue;

  @NonNull
  public final ImageView registrationNumberInfo;

  @NonNull
  public final LinearLayout registrationNumberLayout;

  @NonNull
  public final LinearLayout stateLayout;

  /**
   * Not a plain view: bind finds the view with id state_loading_layout and passes it through
   * LoadingLayoutBinding.bind before storing it here.
   */
  @NonNull
  public final LoadingLayoutBinding stateLoading;

  @NonNull
  public final Spinner stateSpinner;

  /**
   * Read from id tax_authority, not from an id matching its name; cylaRelHint and cylaRelNameText
   * likewise come from tax_authority_hint and tax_authority_name_text.
   */
  @NonNull
  public final RobotoRegularEditText cylaRelInput;

  @NonNull
  public final RobotoRegularTextView cylaRelHint;

  @NonNull
  public final MandatoryRegularTextView cylaRelNameText;

  /**
   * Stores the given views as they are; nothing here checks them or that they come from one tree.
   */
  public IncludedBodyBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularEditText descriptionValue, @NonNull RobotoRegularEditText labelValue,
      @NonNull RobotoRegularEditText numberValue, @NonNull ImageView registrationNumberInfo,
      @NonNull LinearLayout registrationNumberLayout, @NonNull LinearLayout stateLayout,
      @NonNull LoadingLayoutBinding stateLoading, @NonNull Spinner stateSpinner,
      @NonNull RobotoRegularEditText cylaRelInput, @NonNull RobotoRegularTextView cylaRelHint,
      @NonNull MandatoryRegularTextView cylaRelNameText) {
    this.rootView = rootView;
    this.descriptionValue = descriptionValue;
    this.labelValue = labelValue;
    this.numberValue = numberValue;
    this.registrationNumberInfo = registrationNumberInfo;
    this.registrationNumberLayout = registrationNumberLayout;
    this.stateLayout = stateLayout;
    this.stateLoading = stateLoading;
    this.stateSpinner = stateSpinner;
    this.cylaRelInput = cylaRelInput;
    this.cylaRelHint = cylaRelHint;
    this.cylaRelNameText = cylaRelNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached block: the null parent and false skip the attach step in the overload
   * below.
   */
  @NonNull
  public static IncludedBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, which may be null, only lends its
    // layout parameters to the new root.
    View root = inflater.inflate(R.layout.included_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedBodyBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still names the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.description_value;
      RobotoRegularEditText descriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValue == null) break missingId;
      id = R.id.label_value;
      RobotoRegularEditText labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) break missingId;
      id = R.id.number_value;
      RobotoRegularEditText numberValue = ViewBindings.findChildViewById(rootView, id);
      if (numberValue == null) break missingId;
      id = R.id.registration_number_info;
      ImageView registrationNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumberInfo == null) break missingId;
      id = R.id.registration_number_layout;
      LinearLayout registrationNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumberLayout == null) break missingId;
      id = R.id.state_layout;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) break missingId;
      id = R.id.state_loading_layout;
      // Typed only as View, because the loading row is wrapped by its own binding below rather
      // than stored as a view.
      View stateLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (stateLoadingView == null) break missingId;
      id = R.id.state_spinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) break missingId;
      id = R.id.tax_authority;
      RobotoRegularEditText cylaRelInput = ViewBindings.findChildViewById(rootView, id);
      if (cylaRelInput == null) break missingId;
      id = R.id.tax_authority_hint;
      RobotoRegularTextView cylaRelHint = ViewBindings.findChildViewById(rootView, id);
      if (cylaRelHint == null) break missingId;
      id = R.id.tax_authority_name_text;
      MandatoryRegularTextView cylaRelNameText = ViewBindings.findChildViewById(rootView, id);
      if (cylaRelNameText == null) break missingId;
      // LoadingLayoutBinding.bind runs only here, after every lookup above has found its view. The
      // root cast throws ClassCastException if the root is not a LinearLayout.
      return new IncludedBodyBinding((LinearLayout) rootView, descriptionValue, labelValue,
          numberValue, registrationNumberInfo, registrationNumberLayout, stateLayout,
          LoadingLayoutBinding.bind(stateLoadingView), stateSpinner, cylaRelInput, cylaRelHint,
          cylaRelNameText);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
