/*
 * Holds the views of the settings screen as typed fields for the code that drives that screen. It
 * has no inflate or bind method, so the caller must find every view itself and pass them all to
 * the constructor, which only stores them. Most rows are plain LinearLayout fields, while three
 * dividers and the toolbar are nested bindings with their own views behind them. getRoot returns
 * the LinearLayout passed first.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager2.widget.ViewPager2;
import com.zoho.finance.views.RobotoRegularTextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout settings: the rows, dividers, banner pager and toolbar of the settings screen.
 * SettingsFragment looks each view up by id and hands them to the constructor in this order.
 */
public final class SettingsBinding implements ViewBinding {
  /**
   * The root returned by getRoot; nothing here checks that it is the parent of the other views.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The row fields are containers that the caller can show, hide or give click handlers; this
   * class sets no listener or visibility of its own.
   */
  @NonNull
  public final LinearLayout about;

  /**
   * The View-typed dividers are fields separate from their rows, so hiding a row leaves its
   * divider as it was unless the caller also hides it.
   */
  @NonNull
  public final View aboutDivider;

  @NonNull
  public final LinearLayout call;

  @NonNull
  public final LinearLayout cisTax;

  @NonNull
  public final RobotoRegularTextView cisTaxTextview;

  @NonNull
  public final LinearLayout currencies;

  @NonNull
  public final LinearLayout currencyTaxTemplatePaymentCard;

  @NonNull
  public final LinearLayout customStartupLayout;

  @NonNull
  public final RobotoRegularTextView customStartupValue;

  @NonNull
  public final LinearLayout deprecationWarningDialogLayout;

  @NonNull
  public final LinearLayout einvoiceSettings;

  @NonNull
  public final LinearLayout ewaybills;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final View feedbackDivider;

  @NonNull
  public final LinearLayout helpAndSupport;

  @NonNull
  public final RobotoRegularTextView helpAndSupportBtn;

  @NonNull
  public final LinearLayout learnMoreLayout;

  @NonNull
  public final LinearLayout onlinePaymentGateways;

  @NonNull
  public final LinearLayout orgProfileUsersCard;

  @NonNull
  public final LinearLayout organizationProfile;

  @NonNull
  public final LinearLayout otherAppsLayout;

  /**
   * paymentDivider, preferenceDivider and upgradeDivider are TwoRowLayoutBinding objects, not
   * views; call getRoot on them to reach the view itself, for instance to change its visibility.
   */
  @NonNull
  public final TwoRowLayoutBinding paymentDivider;

  @NonNull
  public final TwoRowLayoutBinding preferenceDivider;

  @NonNull
  public final LinearLayout preferences;

  @NonNull
  public final View privacyDivider;

  @NonNull
  public final LinearLayout privacySettings;

  @NonNull
  public final LinearLayout rateApp;

  @NonNull
  public final View rateDivider;

  @NonNull
  public final LinearLayout resetNow;

  @NonNull
  public final RobotoRegularTextView resetNowBtn;

  @NonNull
  public final LinearLayout scanSettings;

  @NonNull
  public final LinearLayout senderEmailPreference;

  /**
   * The banner pager and settingsViewPagerCountDots are separate fields; nothing here links the
   * dot row to the current page, so any link between them is left to the caller.
   */
  @NonNull
  public final ViewPager2 settingsViewPager;

  @NonNull
  public final LinearLayout settingsViewPagerCountDots;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final View shareDivider;

  @NonNull
  public final LinearLayout stripeTapToPay;

  @NonNull
  public final View switchOrgDivider;

  @NonNull
  public final LinearLayout switchOrganization;

  @NonNull
  public final LinearLayout taxes;

  @NonNull
  public final RobotoRegularTextView taxesTextview;

  @NonNull
  public final LinearLayout templates;

  /**
   * A nested binding; the toolbar view is its getRoot, not this field.
   */
  @NonNull
  public final TitledToolbarBinding toolbar;

  @NonNull
  public final LinearLayout upgrade;

  @NonNull
  public final TwoRowLayoutBinding upgradeDivider;

  @NonNull
  public final LinearLayout uploadPreference;

  @NonNull
  public final LinearLayout usageStats;

  @NonNull
  public final LinearLayout users;

  @NonNull
  public final LinearLayout voiceToInvoiceSettingsCard;

  /**
   * A ComposeView, whose content comes from a composable that the caller sets, not from the
   * layout.
   */
  @NonNull
  public final ComposeView voiceToInvoiceSettingsCardContent;

  public SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout about,
      @NonNull View aboutDivider,
      @NonNull LinearLayout call,
      @NonNull LinearLayout cisTax,
      @NonNull RobotoRegularTextView cisTaxTextview,
      @NonNull LinearLayout currencies,
      @NonNull LinearLayout currencyTaxTemplatePaymentCard,
      @NonNull LinearLayout customStartupLayout,
      @NonNull RobotoRegularTextView customStartupValue,
      @NonNull LinearLayout deprecationWarningDialogLayout,
      @NonNull LinearLayout einvoiceSettings,
      @NonNull LinearLayout ewaybills,
      @NonNull LinearLayout feedback,
      @NonNull View feedbackDivider,
      @NonNull LinearLayout helpAndSupport,
      @NonNull RobotoRegularTextView helpAndSupportBtn,
      @NonNull LinearLayout learnMoreLayout,
      @NonNull LinearLayout onlinePaymentGateways,
      @NonNull LinearLayout orgProfileUsersCard,
      @NonNull LinearLayout organizationProfile,
      @NonNull LinearLayout otherAppsLayout,
      @NonNull TwoRowLayoutBinding paymentDivider,
      @NonNull TwoRowLayoutBinding preferenceDivider,
      @NonNull LinearLayout preferences,
      @NonNull View privacyDivider,
      @NonNull LinearLayout privacySettings,
      @NonNull LinearLayout rateApp,
      @NonNull View rateDivider,
      @NonNull LinearLayout resetNow,
      @NonNull RobotoRegularTextView resetNowBtn,
      @NonNull LinearLayout scanSettings,
      @NonNull LinearLayout senderEmailPreference,
      @NonNull ViewPager2 settingsViewPager,
      @NonNull LinearLayout settingsViewPagerCountDots,
      @NonNull LinearLayout share,
      @NonNull View shareDivider,
      @NonNull LinearLayout stripeTapToPay,
      @NonNull View switchOrgDivider,
      @NonNull LinearLayout switchOrganization,
      @NonNull LinearLayout taxes,
      @NonNull RobotoRegularTextView taxesTextview,
      @NonNull LinearLayout templates,
      @NonNull TitledToolbarBinding toolbar,
      @NonNull LinearLayout upgrade,
      @NonNull TwoRowLayoutBinding upgradeDivider,
      @NonNull LinearLayout uploadPreference,
      @NonNull LinearLayout usageStats,
      @NonNull LinearLayout users,
      @NonNull LinearLayout voiceToInvoiceSettingsCard,
      @NonNull ComposeView voiceToInvoiceSettingsCardContent) {
    // Plain field copies with no lookups or checks; the fields are final, so an instance keeps
    // these views for its whole life.
    this.rootView = rootView;
    this.about = about;
    this.aboutDivider = aboutDivider;
    this.call = call;
    this.cisTax = cisTax;
    this.cisTaxTextview = cisTaxTextview;
    this.currencies = currencies;
    this.currencyTaxTemplatePaymentCard = currencyTaxTemplatePaymentCard;
    this.customStartupLayout = customStartupLayout;
    this.customStartupValue = customStartupValue;
    this.deprecationWarningDialogLayout = deprecationWarningDialogLayout;
    this.einvoiceSettings = einvoiceSettings;
    this.ewaybills = ewaybills;
    this.feedback = feedback;
    this.feedbackDivider = feedbackDivider;
    this.helpAndSupport = helpAndSupport;
    this.helpAndSupportBtn = helpAndSupportBtn;
    this.learnMoreLayout = learnMoreLayout;
    this.onlinePaymentGateways = onlinePaymentGateways;
    this.orgProfileUsersCard = orgProfileUsersCard;
    this.organizationProfile = organizationProfile;
    this.otherAppsLayout = otherAppsLayout;
    this.paymentDivider = paymentDivider;
    this.preferenceDivider = preferenceDivider;
    this.preferences = preferences;
    this.privacyDivider = privacyDivider;
    this.privacySettings = privacySettings;
    this.rateApp = rateApp;
    this.rateDivider = rateDivider;
    this.resetNow = resetNow;
    this.resetNowBtn = resetNowBtn;
    this.scanSettings = scanSettings;
    this.senderEmailPreference = senderEmailPreference;
    this.settingsViewPager = settingsViewPager;
    this.settingsViewPagerCountDots = settingsViewPagerCountDots;
    this.share = share;
    this.shareDivider = shareDivider;
    this.stripeTapToPay = stripeTapToPay;
    this.switchOrgDivider = switchOrgDivider;
    this.switchOrganization = switchOrganization;
    this.taxes = taxes;
    this.taxesTextview = taxesTextview;
    this.templates = templates;
    this.toolbar = toolbar;
    this.upgrade = upgrade;
    this.upgradeDivider = upgradeDivider;
    this.uploadPreference = uploadPreference;
    this.usageStats = usageStats;
    this.users = users;
    this.voiceToInvoiceSettingsCard = voiceToInvoiceSettingsCard;
    this.voiceToInvoiceSettingsCardContent = voiceToInvoiceSettingsCardContent;
  }

  /**
   * Returns the root given to the constructor, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
