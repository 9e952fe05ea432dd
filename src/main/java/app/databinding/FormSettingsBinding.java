package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularSwitchCompat;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareToolbar;

/**
 * Holds the views of the form settings layout, one final field per view, all set once in the
 * constructor and never reassigned.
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
   * Nullable because this view exists only in some variants of the layout; callers must check for
   * null before use.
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
   * Nullable like the other optional views; when present it wraps an included layout rather than a
   * single view.
   */
  @Nullable
  public final HeaderBinding3 includedBinding;

  @NonNull
  public final AppCompatSpinner nameInput;

  @NonNull
  public final RobotoRegularEditText summaryText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout extraLayout;

  /**
   * Nullable; absent in some layout variants, so guard every access.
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
   * Nullable; absent in some layout variants, so guard every access.
   */
  @Nullable
  public final LinearLayout section;

  /**
   * Takes every view already found; it does no lookup or null checks of its own, so the nullable
   * parameters are stored as given.
   */
  public FormSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularSwitchCompat primarySwitch,
      @NonNull RobotoRegularSwitchCompat secondarySwitch, @NonNull RadioGroup optionGroup,
      @NonNull LinearLayout actionLayout, @NonNull RobotoRegularTextView descriptionText,
      @NonNull LinearLayout bodyLayout, @Nullable AppCompatSpinner currencySpinner,
      @NonNull ImageButton closeButton, @NonNull RobotoRegularTextView labelText,
      @NonNull RobotoMediumTextView headerText, @NonNull RobotoMediumTextView hintText,
      @NonNull LinearLayout container, @NonNull LinearLayout detailLayout,
      @Nullable HeaderBinding3 includedBinding, @NonNull AppCompatSpinner nameInput,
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

  /**
   * Returns the outer LinearLayout, which is what gets attached to the parent or set as content.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
