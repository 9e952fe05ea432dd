/*
 * Holds typed references to the views of the form_settings layout, a form with switches, a radio
 * group, spinners, text inputs, tabs, a toolbar and a save button. The two-argument inflate
 * forwards to the three-argument one, which inflates the layout and hands the root to bind; bind
 * looks up every view by id under that root and builds the object through the constructor. Four
 * fields are nullable: currencySpinner, includedBinding and section are null when the layout lacks
 * them, and rowLayout is always null when built by bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularSwitchCompat;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareToolbar;
import com.zoho.zsm.R;

/**
 * Each field is final and set once by the constructor; nothing here changes which view a field
 * points to afterwards.
 */
public final class FormSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularSwitchCompat primarySwitch;

  @NonNull
  public final RobotoRegularSwitchCompat secondarySwitch;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RobotoRegularTextView descriptionText;

  @NonNull
  public final LinearLayout bodyLayout;

  /**
   * Null when the layout has no currency_spinner view, so callers must check before use.
   */
  @Nullable
  public final AppCompatSpinner currencySpinner;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RobotoRegularTextView labelText;

  @NonNull
  public final RobotoMediumTextView headerText;

  @NonNull
  public final RobotoMediumTextView hintText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout detailLayout;

  /**
   * Nested binding built by SubscriptionPaymentFormBlockBinding.bind from the included_binding
   * view, or null when that view is absent.
   */
  @Nullable
  public final SubscriptionPaymentFormBlockBinding includedBinding;

  @NonNull
  public final AppCompatSpinner nameInput;

  @NonNull
  public final RobotoRegularEditText summaryText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout extraLayout;

  /**
   * Stays null for any instance made by bind, so only direct constructor callers can set it.
   */
  @Nullable
  public final LinearLayout rowLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RobotoRegularTextView valueText;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RobotoMediumTextView subtitleText;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RobotoRegularEditText descriptionInput;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final InsetAwareToolbar toolbar;

  @NonNull
  public final RobotoRegularButton saveButton;

  /**
   * Null when the layout has no view with id section.
   */
  @Nullable
  public final LinearLayout section;

  public FormSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularSwitchCompat primarySwitch,
      @NonNull RobotoRegularSwitchCompat secondarySwitch, @NonNull RadioGroup optionGroup,
      @NonNull LinearLayout actionLayout, @NonNull RobotoRegularTextView descriptionText,
      @NonNull LinearLayout bodyLayout, @Nullable AppCompatSpinner currencySpinner,
      @NonNull ImageButton closeButton, @NonNull RobotoRegularTextView labelText,
      @NonNull RobotoMediumTextView headerText, @NonNull RobotoMediumTextView hintText,
      @NonNull LinearLayout container, @NonNull LinearLayout detailLayout,
      @Nullable SubscriptionPaymentFormBlockBinding includedBinding, @NonNull AppCompatSpinner nameInput,
      @NonNull RobotoRegularEditText summaryText, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout extraLayout, @Nullable LinearLayout rowLayout,
      @NonNull LinearLayout footerLayout, @NonNull RobotoRegularTextView valueText,
      @NonNull RobotoMediumTextView titleText, @NonNull RelativeLayout headerLayout,
      @NonNull RobotoMediumTextView subtitleText, @NonNull LinearLayout listLayout,
      @NonNull LinearLayout progressLayout, @NonNull RobotoRegularEditText descriptionInput,
      @NonNull TabLayout tabs, @NonNull InsetAwareToolbar toolbar,
      @NonNull RobotoRegularButton saveButton, @Nullable LinearLayout section) {
    this.rootView = rootView;
    this.primarySwitch = primarySwitch;
    this.secondarySwitch = secondarySwitch;
    this.optionGroup = optionGroup;
    this.actionLayout = actionLayout;
    this.descriptionText = descriptionText;
    this.bodyLayout = bodyLayout;
    this.currencySpinner = currencySpinner;
    this.closeButton = closeButton;
    this.labelText = labelText;
    this.headerText = headerText;
    this.hintText = hintText;
    this.container = container;
    this.detailLayout = detailLayout;
    this.includedBinding = includedBinding;
    this.nameInput = nameInput;
    this.summaryText = summaryText;
    this.emptyLayout = emptyLayout;
    this.extraLayout = extraLayout;
    this.rowLayout = rowLayout;
    this.footerLayout = footerLayout;
    this.valueText = valueText;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.listLayout = listLayout;
    this.progressLayout = progressLayout;
    this.descriptionInput = descriptionInput;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.saveButton = saveButton;
    this.section = section;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer LinearLayout, the view a caller attaches or sets as content.
    return rootView;
  }

  @NonNull
  public static FormSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root View itself is returned, while a non-null
    // parent still supplies layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.form_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after any attach, so a bind failure throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Finds the views of form_settings by id; the nullable ones may be missing, any other missing
   * view throws with its resource name.
   */
  @NonNull
  public static FormSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the last required lookup; when a lookup fails this is the id named in the
    // exception.
    int id;
    // Labelled block: every break jumps past the return to the throw below, so only a complete set
    // of required views reaches the constructor.
    missingId: {
      id = R.id.primary_switch;
      // ViewBindings.findChildViewById searches the children of rootView for the id and returns
      // null when none matches, which is what each following check tests.
      RobotoRegularSwitchCompat primarySwitch = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first absent view, so only that one is reported
      // even if later ones are also absent.
      if (primarySwitch == null) break missingId;
      id = R.id.secondary_switch;
      RobotoRegularSwitchCompat secondarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondarySwitch == null) break missingId;
      id = R.id.option_group;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) break missingId;
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) break missingId;
      id = R.id.description_text;
      RobotoRegularTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) break missingId;
      id = R.id.body_layout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) break missingId;
      // Optional lookup: id is not updated and no break happens, so an absent spinner just leaves
      // currencySpinner null.
      AppCompatSpinner currencySpinner = ViewBindings.findChildViewById(rootView, R.id.currency_spinner);
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) break missingId;
      id = R.id.label_text;
      RobotoRegularTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) break missingId;
      id = R.id.header_text;
      RobotoMediumTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) break missingId;
      id = R.id.hint_text;
      RobotoMediumTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) break missingId;
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) break missingId;
      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) break missingId;
      // Optional include: id is left alone here as well, and an absent included_binding view gives
      // a null includedBinding instead of an error.
      View includedView = ViewBindings.findChildViewById(rootView, R.id.included_binding);
      // SubscriptionPaymentFormBlockBinding.bind is called only when the included view was found,
      // so a null view never reaches it.
      SubscriptionPaymentFormBlockBinding includedBinding = includedView != null ? SubscriptionPaymentFormBlockBinding.bind(includedView) : null;
      id = R.id.name_input;
      AppCompatSpinner nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) break missingId;
      id = R.id.summary_text;
      RobotoRegularEditText summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) break missingId;
      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) break missingId;
      id = R.id.extra_layout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) break missingId;
      // Only a layout variant with a tab view row has rowLayout; form_settings has none.
      LinearLayout rowLayout = null;
      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) break missingId;
      id = R.id.value_text;
      RobotoRegularTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) break missingId;
      id = R.id.title_text;
      RobotoMediumTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) break missingId;
      id = R.id.subtitle_text;
      RobotoMediumTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break missingId;
      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) break missingId;
      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) break missingId;
      id = R.id.description_input;
      RobotoRegularEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) break missingId;
      id = R.id.tabs;
      // For example, if the tabs view is absent, id is R.id.tabs at the break and the message ends
      // with that id's resource name.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) break missingId;
      id = R.id.toolbar;
      InsetAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.save_button;
      RobotoRegularButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) break missingId;
      // section is optional like currencySpinner, so its lookup also leaves id untouched.
      LinearLayout section = ViewBindings.findChildViewById(rootView, R.id.section);
      // The root is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException here.
      return new FormSettingsBinding((LinearLayout) rootView, primarySwitch, secondarySwitch,
          optionGroup, actionLayout, descriptionText, bodyLayout, currencySpinner, closeButton,
          labelText, headerText, hintText, container, detailLayout, includedBinding, nameInput,
          summaryText, emptyLayout, extraLayout, rowLayout, footerLayout, valueText, titleText,
          headerLayout, subtitleText, listLayout, progressLayout, descriptionInput, tabs, toolbar,
          saveButton, section);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
