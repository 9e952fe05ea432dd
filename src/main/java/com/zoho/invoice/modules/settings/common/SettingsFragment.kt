/*
 * Builds and runs the settings screen: onCreateView inflates the settings layout, looks up each
 * required child view and packs them into a SettingsBinding held in binding. onViewCreated then
 * reads the edition into mVersion, fills the toolbar and its logout item, attaches a click
 * listener to each row, and calls refreshSettingsVisibility to show or hide rows from stored
 * preferences, permissions, user role, package string and SDK level. After that it builds the
 * banner pager with its dot indicators, applies package-specific overrides, and, for Indian
 * English users, sets up the voice invoice card. mVersion must be set before
 * refreshSettingsVisibility runs, and binding is cleared in onDestroyView, so later work on
 * binding through safe calls does nothing.
 */
package com.zoho.invoice.modules.settings.common

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.finance.commentsandhistory.ui.CommentsEffectHandler
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareScrollView
import com.zoho.invoice.common.barcodeScan.SettingsActionClickListener as BarcodeActionClickListener
import com.zoho.invoice.common.barcodeScan.DetailsActionClickListener
import com.zoho.invoice.common.barcodeScan.HelpActionClickListener
import com.zoho.invoice.common.barcodeScan.CallbackAdapter
import com.zoho.invoice.common.barcodeScan.MultiActionClickListener
import com.zoho.invoice.handler.common.AppConstants
import com.zoho.invoice.handler.navigation.NavigationHelper
import com.zoho.invoice.modules.common.details.email.EmailMultiActionClickListener
import com.zoho.invoice.modules.common.details.email.EmailViewClickListener
import com.zoho.invoice.modules.common.details.transactionList.TransactionListClickListener
import com.zoho.invoice.modules.contact.requestRejectContact.ui.SheetClickListener
import com.zoho.invoice.ui.voiceInput.VoiceInputLaunchMode
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.RatingPromptHelper
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.getCustomOpenScreen
import com.zoho.zsm.R
import app.navigation.ModuleNavigator
import app.databinding.SettingsBinding
import app.databinding.TitledToolbarBinding
import app.databinding.TwoRowLayoutBinding
import app.dialogs2.EInvoiceUtils
import app.ui.view.CardPaymentClickListener
import app.ui.view.SheetShareClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import permissions.PermissionChecker
import util.FeatureAccess

@AndroidEntryPoint
class SettingsFragment : BaseSettingsFragment() {

    /**
     * Edition of the current organization, assigned at the start of onViewCreated.
     * refreshSettingsVisibility reads it for the tax label, the German CIS label and the
     * tax-settings check, so calling that method before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mVersion: Version

    /**
     * Holds the hand-built view binding between onCreateView and onDestroyView, and is null
     * outside that window. Every use goes through safe calls, so a visibility refresh that runs
     * after the view is gone changes nothing on screen instead of crashing.
     */
    var binding: SettingsBinding? = null

    /**
     * Voice feature manager shared by onViewCreated, which refreshes it, and onDestroyView, which
     * checks its download job before unregistering its network callback.
     */
    @Inject
    lateinit var voiceFeatureManager: VoicePoweredFeatureManager

    /**
     * Registered in a field initializer so registration happens while the fragment is being
     * created, which the Activity Result API requires before the fragment is started. Each
     * returned result goes to a SettingsResultCallback built with this fragment.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsResultCallback(this))


    /**
     * Maps each startup-screen key to its display label. A LinkedHashMap keeps insertion order, so
     * any list shown from this map follows the order of the puts below. refreshSettingsVisibility
     * uses it only to look up the label for the saved key. The keys are the companion constants,
     * so a saved key has to be spelled exactly like one of them for the lookup to find it.
     */
    fun buildStartupOptions(): LinkedHashMap<String, String> {
        val linkedHashMap = LinkedHashMap<String, String>()
        linkedHashMap[open_default_screen] = getString(R.string.default_option)
        linkedHashMap[open_slide_menu] = getString(R.string.zohoinvocie_android_custom_startup_menu)
        linkedHashMap[open_customer_list] = getString(R.string.zohoinvocie_android_custom_startup_custlist)
        linkedHashMap[open_invoice_list] = getString(R.string.zohoinvocie_android_custom_startup_invlist)
        linkedHashMap[open_record_expense] = getString(R.string.zohoinvoice_android_customer_menu_recordexpense)
        linkedHashMap[open_time_entry] = getString(R.string.zohoinvoice_android_logTime_title_addLog)
        // The estimate label read from preferences is placed into the format string, so the
        // option's wording follows whatever name the organization uses for estimates.
        linkedHashMap[open_estimate_list] = getString(R.string.zb_custom_start_up_estimate_list, PreferenceUtil.getEstimateLabel(this.mActivity))
        linkedHashMap[open_expense_list] = getString(R.string.zohoinvocie_android_custom_startup_explist)
        linkedHashMap[open_record_mileage] = getString(R.string.zohoinvocie_android_custom_startup_record_mileage)
        // The vendor list option is added only when the package string equals the books package.
        // Otherwise the map has no open_vendor_list entry.
        if ("com.zoho.zsm" == "com.zoho.books") {
            linkedHashMap[open_vendor_list] = getString(R.string.zohoinvocie_android_custom_startup_vendorlist)
        }
        // The timesheet list option needs the project_permission permission. Without it the key is
        // absent from the map, just like the vendor option.
        if (PermissionChecker.hasPermission(this.mActivity, "project_permission")) {
            linkedHashMap[open_timesheet_list] = getString(R.string.zohoinvoice_android_common_timesheet_list)
        }
        return linkedHashMap
    }

    /**
     * Reapplies every row's visibility. Later blocks
     * overwrite earlier ones, so per-package and per-role hiding must stay after the access-based
     * showing or hidden rows would reappear. Also rewrites the startup and tax labels.
     */
    fun refreshSettingsVisibility() {
        // Org profile, users, preferences, currencies and sender email each get an explicit
        // VISIBLE or GONE here from the access checks. That makes this part safe to run again
        // after access changes, and the package and role blocks further down may still hide the
        // same rows.
        if (PreferenceUtil.hasOrgProfileAccess(this.mActivity)) {
            this.binding?.organizationProfile?.visibility = View.VISIBLE
        } else {
            this.binding?.organizationProfile?.visibility = View.GONE
        }
        if (PreferenceUtil.hasUsersAccess(this.mActivity)) {
            this.binding?.users?.visibility = View.VISIBLE
        } else {
            this.binding?.users?.visibility = View.GONE
        }
        if (PreferenceUtil.hasSettingsAccess(this.mActivity)) {
            // The sender email row needs three things: settings access, the
            // can_manage_email_templates flag (false when missing) and a package string that is
            // none of the three excluded packages. If any one fails, the row is GONE.
            val preferenceUtil = PreferenceUtil.getAppPreferences(this.mActivity)
            val bool = preferenceUtil.getBoolean("can_manage_email_templates", false)
            this.binding?.senderEmailPreference?.visibility = if (bool && "com.zoho.zsm" != "com.zoho.inventory" && "com.zoho.zsm" != "com.zoho.vikra.seller" && "com.zoho.zsm" != "com.zoho.commerce") View.VISIBLE else View.GONE
        } else {
            this.binding?.senderEmailPreference?.visibility = View.GONE
        }
        // Preferences needs settings access and a package string other than inventory. Currencies,
        // below, needs only settings access.
        if (PreferenceUtil.hasSettingsAccess(this.mActivity) && "com.zoho.zsm" != "com.zoho.inventory") {
            this.binding?.preferences?.visibility = View.VISIBLE
        } else {
            this.binding?.preferences?.visibility = View.GONE
        }
        if (PreferenceUtil.hasSettingsAccess(this.mActivity)) {
            this.binding?.currencies?.visibility = View.VISIBLE
        } else {
            this.binding?.currencies?.visibility = View.GONE
        }
        // The result of this check is not applied to any view
        val showTaxSettings = PreferenceUtil.getAppPreferences(this.mActivity).getBoolean("can_access_taxes", false) &&
            ((this.mVersion == Version.us || PreferenceUtil.getVersion(this.mActivity).let { it == Version.uae || it == Version.saudiarabia || it == Version.bahrain || it == Version.oman || it == Version.qatar || it == Version.kuwait }) &&
                PreferenceUtil.isTaxRegistrationEnabled(PreferenceUtil.getAppPreferences(this.mActivity)) && !PreferenceUtil.isTaxSettingsRestricted(this.mActivity) ||
                this.mVersion == Version.oman || this.mVersion == Version.kuwait || this.mVersion == Version.qatar || this.mVersion == Version.france)
        // Whether e-invoice settings may show is decided entirely by EInvoiceUtils from the
        // activity. This method only maps its boolean to VISIBLE or GONE.
        this.binding?.einvoiceSettings?.visibility = if (EInvoiceUtils.canShowEInvoiceSettings(this.mActivity)) View.VISIBLE else View.GONE
        // can_manage_templates defaults to true
        // when missing. Templates show when at least one of the listed modules is accessible. For
        // example, if only "estimates" is accessible, the row still shows.
        this.binding?.templates?.visibility = if (this.mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("can_manage_templates", true) && listOf("invoices", "estimates", "credit_notes", "delivery_challan", "salesorder", "purchase_order").any { FeatureAccess.canAccessModule(this.mActivity, it) }) View.VISIBLE else View.GONE
        // All four conditions must hold for the gateways row to show. The stored source must not
        // be 36 (a missing value reads as -1), has_full_settings_access must be true (true when
        // missing), the package must not be procurement, and the user needs the customers or
        // vendors module permission. For example, a missing source and flag plus the vendors
        // permission alone gives VISIBLE.
        this.binding?.onlinePaymentGateways?.visibility = if (this.mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getInt("source", -1) != 36 && this.mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("has_full_settings_access", true) && "com.zoho.zsm" != "com.zoho.procurement" && (PermissionChecker.hasModulePermission(this.mActivity, "customers") || PermissionChecker.hasModulePermission(this.mActivity, "vendors"))) View.VISIBLE else View.GONE
        // The staff roles are matched by exact string. For either role, this block runs after the
        // access-based rows above, so it hides the startup row, both setting cards and their
        // dividers even when an access check had shown them.
        val userRole = InvoiceUtil.getUserRole(this.mActivity)
        if (userRole == "TimeSheetStaff" || userRole == "Staff") {
            this.binding?.customStartupLayout?.visibility = View.GONE
            this.binding?.currencyTaxTemplatePaymentCard?.visibility = View.GONE
            this.binding?.orgProfileUsersCard?.visibility = View.GONE
            this.binding?.preferenceDivider?.topLayout?.visibility = View.GONE
            this.binding?.paymentDivider?.topLayout?.visibility = View.GONE
        }
        // binding was built with a non-null cis_tax view, so this check only skips the block when
        // binding itself is null.
        val cisTaxLayout: LinearLayout? = this.binding?.cisTax
        if (cisTaxLayout != null) {
            // The choice uses the ordinal of the stored version, not a named constant, so
            // reordering that enum would change which branch runs. Ordinal 3 needs
            // is_cis_supported plus package strings outside three packages. Ordinal 16 needs only
            // is_construction_tax_supported. Any other ordinal hides the row.
            val versionCheck = when (PreferenceUtil.getVersion(this.mActivity).ordinal) {
                3 -> {
                    val cisSupported = PreferenceUtil.getAppPreferences(this.mActivity).getBoolean("is_cis_supported", false)
                    cisSupported && ("com.zoho.zsm" != "com.zoho.inventory" && "com.zoho.zsm" != "com.zoho.zsm" && "com.zoho.zsm" != "com.zoho.procurement")
                }
                16 -> PreferenceUtil.getAppPreferences(this.mActivity).getBoolean("is_construction_tax_supported", false)
                else -> false
            }
            if (versionCheck) {
                // When the row shows, the text changes only for Version.germany. For any other
                // version the layout's own label stays.
                if (this.mVersion == Version.germany) {
                    this.binding?.cisTaxTextview?.text = getString(R.string.zb_cwt_label)
                }
                cisTaxLayout.setVisibility(View.VISIBLE)
            } else {
                cisTaxLayout.setVisibility(View.GONE)
            }
        }

        // The warning is inclusive of the limit: a device whose SDK_INT equals
        // AppConstants.DEPRECATED_SDK_VERSION still sees it, and one a level higher does not.
        this.binding?.deprecationWarningDialogLayout?.let {
            it.setVisibility(if (Build.VERSION.SDK_INT <= AppConstants.DEPRECATED_SDK_VERSION) View.VISIBLE else View.GONE)
        }

        // 0 and 8 are the Android values of View.VISIBLE and View.GONE, so this follows the in-app
        // subscription check the same way the other rows do.
        this.binding?.upgrade?.visibility = if (InvoiceUtil.shouldShowInAppSubscription()) 0 else 8
        // For the inventory package, startup, upload preference and share are hidden outright. The
        // installer and plan checks in the other branch never run.
        if ("com.zoho.zsm" == "com.zoho.inventory") {
            this.binding?.customStartupLayout?.setVisibility(View.GONE)
            this.binding?.uploadPreference?.setVisibility(View.GONE)
            this.binding?.share?.setVisibility(View.GONE)
        } else {
            // The preference divider is hidden only when org-profile, users and settings access
            // are all missing. With any one of them it keeps its current visibility.
            if (!PreferenceUtil.hasOrgProfileAccess(this.mActivity) && !PreferenceUtil.hasUsersAccess(this.mActivity) && !PreferenceUtil.hasSettingsAccess(this.mActivity)) {
                this.binding?.preferenceDivider?.topLayout?.setVisibility(View.GONE)
            }
            // Asks the package manager which installer installed the given package. An empty
            // result fails the share check below and hides the row.
            val installerPackageName = this.mActivity.getPackageManager().getInstallerPackageName("com.zoho.zsm")

            // Share shows only when the installer name passes StringUtils.isNotEmpty and differs
            // from both excluded installer packages. In the two commerce-type packages its divider
            // is shown as well, and in every other case the row is set GONE.
            if (StringUtils.isNotEmpty(installerPackageName) && !installerPackageName.equals("com.sec.android.app.samsungapps") && !installerPackageName.equals("com.sec.knox.containeragent")) {
                this.binding?.share?.setVisibility(View.VISIBLE)
                if ("com.zoho.zsm" == "com.zoho.vikra.seller" || "com.zoho.zsm" == "com.zoho.commerce") {
                    this.binding?.shareDivider?.visibility = View.VISIBLE
                }
            } else {
                this.binding?.share?.setVisibility(View.GONE)
            }
            // plan_name defaults to an empty string, so a missing plan skips the call-row check
            // entirely.
            val string = PreferenceUtil.getAppPreferences(this.mActivity).getString("plan_name", "") as String
            if (!TextUtils.isEmpty(string)) {
                // The contains check is case-sensitive: a plan named "FREE_TRIAL" matches, but
                // "free" does not. The call row is only ever shown here, never hidden, so
                // otherwise it keeps the visibility it already had.
                if (string.contains("FREE", false) && PreferenceUtil.getVersion(requireContext()) == Version.us) {
                    this.binding?.call?.visibility = View.VISIBLE
                }
            }
        }
        // Procurement overrides come after the general blocks, so they re-hide rows such as
        // preferences and templates even if those rows passed their access checks above. Help and
        // support is shown only here.
        if ("com.zoho.zsm" == "com.zoho.procurement") {
            this.binding?.helpAndSupport?.visibility = View.VISIBLE
            this.binding?.share?.visibility = View.GONE
            this.binding?.customStartupLayout?.visibility = View.GONE
            this.binding?.taxes?.visibility = View.GONE
            this.binding?.upgrade?.setVisibility(View.GONE)
            this.binding?.organizationProfile?.visibility = View.GONE
            this.binding?.preferences?.visibility = View.GONE
            this.binding?.templates?.visibility = View.GONE
        }
        // This package override runs after all blocks above except the scan row and the labels, so
        // the startup, about, share and upload rows end up hidden whatever the earlier checks
        // decided.
        if ("com.zoho.zsm" == "com.zoho.zsm") {
            this.binding?.customStartupLayout?.visibility = View.GONE
            this.binding?.about?.visibility = View.GONE
            this.binding?.share?.visibility = View.GONE
            this.binding?.uploadPreference?.visibility = View.GONE
            this.binding?.upgradeDivider?.rootView?.visibility = View.GONE
        }
        // Scan settings shows only for the inventory or books package strings, and is set GONE for
        // every other package.
        this.binding?.scanSettings?.visibility = if ("com.zoho.zsm" == "com.zoho.inventory" || "com.zoho.zsm" == "com.zoho.books") View.VISIBLE else View.GONE
        // Runs the tap-to-pay check last among the rows, so a refresh also picks up changes to the
        // tap-to-pay preferences.
        updateSettingsCardVisibility()
        // The label is the dialog title, " - ", then the option label for the saved key. For
        // example, a saved "open_invoice_list" gives the title followed by " - " and the invoice
        // list text. The map is rebuilt on each refresh, so permission-dependent options are
        // current.
        this.binding?.customStartupValue?.text = getString(R.string.zohoinvoice_android_custom_startup_dialog_title) + " - " + buildStartupOptions()[getCustomOpenScreen(this.mActivity)]
        // Five versions (uk, eu, kenya, germany, southafrica) get the VAT label, and every other
        // version gets the generic tax label.
        this.binding?.taxesTextview?.text = getString(
            if (this.mVersion == Version.uk || this.mVersion == Version.eu || this.mVersion == Version.kenya || this.mVersion == Version.germany || this.mVersion == Version.southafrica) R.string.vat else R.string.zohoinvoice_android_settings_tax
        )
    }

    /** The rate-app row (its listener's kind 1): opens the rating screen as from settings, the one caller of that mode. */
    fun handleProfileClick() {
        RatingPromptHelper.openRatingScreen(this.mActivity, true)
    }

    /** Opens the sender email preference screen (its route is among the navigator's details screens). */
    fun handleStripeAction() {
        ModuleNavigator.openDetailsModule(this.mActivity, "sender_email_preference")
    }

    /**
     * The tap-to-pay row shows only when the preferences report tap-to-pay as both supported and
     * enabled, and is GONE otherwise. requireContext throws when the fragment is detached, but the
     * row lookup is skipped when binding is null.
     */
    fun updateSettingsCardVisibility() {
        this.binding?.stripeTapToPay?.let { linearLayout ->
            val context = requireContext()
            val preferences = PreferenceUtil.getAppPreferences(context)
            linearLayout.visibility = if (PreferenceUtil.isTapToPaySupported(preferences) && PreferenceUtil.isTapToPayEnabled(preferences)) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds the binding by hand rather than through a generated inflate call. Each required id is
     * looked up under the inflated root, and a missing one throws NullPointerException naming the
     * resource, so removing or renaming an id in the layout makes the screen crash when it is
     * created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching here would add it twice.
        val inflate = inflater.inflate(R.layout.settings, container, false)

        // findChildViewById searches the inflated hierarchy below the root. The error message uses
        // getResourceName, so it names the full resource id of the missing view.
        val about = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.about)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.about))
        val about_divider = ViewBindings.findChildViewById<View>(inflate, R.id.about_divider)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.about_divider))
        val about_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.about_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.about_image))
        val analytics_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.analytics_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.analytics_image))
        val call = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.call)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.call))
        val call_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.call_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.call_image))
        val cis_tax = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.cis_tax)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.cis_tax))
        val cis_tax_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.cis_tax_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.cis_tax_image))
        val cis_tax_textview = ViewBindings.findChildViewById<RobotoRegularTextView>(inflate, R.id.cis_tax_textview)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.cis_tax_textview))
        val content_layout = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.content_layout)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.content_layout))
        val currencies = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.currencies)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.currencies))
        val currencies_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.currencies_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.currencies_image))
        val currency_tax_template_payment_card = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.currency_tax_template_payment_card)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.currency_tax_template_payment_card))
        val custom_startup_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.custom_startup_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.custom_startup_image))
        val custom_startup_layout = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.custom_startup_layout)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.custom_startup_layout))
        val custom_startup_value = ViewBindings.findChildViewById<RobotoRegularTextView>(inflate, R.id.custom_startup_value)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.custom_startup_value))
        val deprecation_warning_dialog_layout = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.deprecation_warning_dialog_layout)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.deprecation_warning_dialog_layout))
        val dialog_title = ViewBindings.findChildViewById<RobotoMediumTextView>(inflate, R.id.dialog_title)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.dialog_title))
        val einvoice_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.einvoice_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.einvoice_image))
        val einvoice_settings = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.einvoice_settings)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.einvoice_settings))
        val einvoice_textview = ViewBindings.findChildViewById<RobotoRegularTextView>(inflate, R.id.einvoice_textview)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.einvoice_textview))
        val ewaybills = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.ewaybills)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.ewaybills))
        val ewaybills_textview = ViewBindings.findChildViewById<RobotoRegularTextView>(inflate, R.id.ewaybills_textview)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.ewaybills_textview))
        val feedback = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.feedback)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedback))
        val feedback_divider = ViewBindings.findChildViewById<View>(inflate, R.id.feedback_divider)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedback_divider))
        val feedback_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.feedback_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedback_image))
        val filter_divider = ViewBindings.findChildViewById<View>(inflate, R.id.filter_divider)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.filter_divider))
        val help_and_support = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.help_and_support)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.help_and_support))
        val help_and_support_btn = ViewBindings.findChildViewById<RobotoRegularTextView>(inflate, R.id.help_and_support_btn)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.help_and_support_btn))
        val invoice_templates_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.invoice_templates_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.invoice_templates_image))
        val learn_more = ViewBindings.findChildViewById<RobotoMediumTextView>(inflate, R.id.learn_more)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.learn_more))
        val learn_more_arrow = ViewBindings.findChildViewById<ImageView>(inflate, R.id.learn_more_arrow)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.learn_more_arrow))
        val learn_more_layout = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.learn_more_layout)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.learn_more_layout))
        val online_payment_gateways = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.online_payment_gateways)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.online_payment_gateways))
        val online_payment_gateways_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.online_payment_gateways_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.online_payment_gateways_image))
        val org_profile_users_card = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.org_profile_users_card)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.org_profile_users_card))
        val organization_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.organization_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.organization_image))
        val organization_profile = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.organization_profile)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.organization_profile))
        val other_apps_layout = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.other_apps_layout)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.other_apps_layout))

        // The payment divider is an included layout. Its root view is cast to LinearLayout and
        // passed as both arguments of TwoRowLayoutBinding, so if the included root stops being a
        // LinearLayout this cast throws ClassCastException.
        val paymentDividerView = ViewBindings.findChildViewById<View>(inflate, R.id.payment_divider)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.payment_divider))
        val paymentDividerBinding = TwoRowLayoutBinding(paymentDividerView as LinearLayout, paymentDividerView)

        // The preference divider is built the same way as the payment divider.
        // refreshSettingsVisibility hides it through topLayout for staff roles and when all access
        // checks fail.
        val preferenceDividerView = ViewBindings.findChildViewById<View>(inflate, R.id.preference_divider)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.preference_divider))
        val preferenceDividerBinding = TwoRowLayoutBinding(preferenceDividerView as LinearLayout, preferenceDividerView)

        val preferences = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.preferences)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.preferences))
        val preferences_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.preferences_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.preferences_image))
        val privacy_divider = ViewBindings.findChildViewById<View>(inflate, R.id.privacy_divider)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.privacy_divider))
        val privacy_settings = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.privacy_settings)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.privacy_settings))
        val rate_app = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.rate_app)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.rate_app))
        val rate_app_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.rate_app_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.rate_app_image))
        val rate_divider = ViewBindings.findChildViewById<View>(inflate, R.id.rate_divider)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.rate_divider))
        val reset_now = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.reset_now)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.reset_now))
        val reset_now_btn = ViewBindings.findChildViewById<RobotoRegularTextView>(inflate, R.id.reset_now_btn)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.reset_now_btn))
        val root_layout = ViewBindings.findChildViewById<InsetAwareScrollView>(inflate, R.id.root_layout)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.root_layout))
        val scan_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.scan_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.scan_image))
        val scan_settings = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.scan_settings)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.scan_settings))
        val sender_email_preference = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.sender_email_preference)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.sender_email_preference))
        val sender_email_preference_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.sender_email_preference_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.sender_email_preference_image))
        val settingsViewPager = ViewBindings.findChildViewById<ViewPager2>(inflate, R.id.settingsViewPager)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.settingsViewPager))
        val settingsViewPagerCountDots = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.settingsViewPagerCountDots)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.settingsViewPagerCountDots))
        val share = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.share)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.share))
        val share_divider = ViewBindings.findChildViewById<View>(inflate, R.id.share_divider)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.share_divider))
        val share_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.share_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.share_image))
        val stripe_tap_to_pay = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.stripe_tap_to_pay)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.stripe_tap_to_pay))
        val switch_org_divider = ViewBindings.findChildViewById<View>(inflate, R.id.switch_org_divider)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.switch_org_divider))
        val switch_organization = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.switch_organization)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.switch_organization))
        val switch_organization_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.switch_organization_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.switch_organization_image))
        val taxes = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.taxes)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.taxes))
        val taxes_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.taxes_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.taxes_image))
        val taxes_textview = ViewBindings.findChildViewById<RobotoRegularTextView>(inflate, R.id.taxes_textview)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.taxes_textview))
        val templates = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.templates)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.templates))
        val templates_text_view = ViewBindings.findChildViewById<RobotoRegularTextView>(inflate, R.id.templates_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.templates_text_view))
        // The toolbar include is bound through TitledToolbarBinding.bind, which performs its own
        // child lookups. onViewCreated reaches the title and the toolbar's menu through this
        // binding.
        val toolbarView = ViewBindings.findChildViewById<View>(inflate, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.toolbar))
        val toolbarBinding = TitledToolbarBinding.bind(toolbarView)
        val upgrade = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.upgrade)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.upgrade))
        // The upgrade divider uses the same include pattern and cast as the payment divider.
        val upgradeDividerView = ViewBindings.findChildViewById<View>(inflate, R.id.upgrade_divider)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.upgrade_divider))
        val upgradeDividerBinding = TwoRowLayoutBinding(upgradeDividerView as LinearLayout, upgradeDividerView)
        val upgrade_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.upgrade_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.upgrade_image))
        val uploadPreference = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.uploadPreference)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.uploadPreference))
        val uploadPreference_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.uploadPreference_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.uploadPreference_image))
        val usage_stats = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.usage_stats)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.usage_stats))
        val usage_stats_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.usage_stats_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.usage_stats_image))
        val users = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.users)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.users))
        val users_image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.users_image)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.users_image))
        // The voice card container and its ComposeView are required in every build, even though
        // onViewCreated fills them only for Indian English users.
        val voiceToInvoiceSettingsCard = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.voice_to_invoice_settings_card)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.voice_to_invoice_settings_card))
        val voiceToInvoiceSettingsCardContent = ViewBindings.findChildViewById<ComposeView>(inflate, R.id.voice_to_invoice_settings_card_content)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.voice_to_invoice_settings_card_content))
        val warning_icon = ViewBindings.findChildViewById<ImageView>(inflate, R.id.warning_icon)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.warning_icon))
        // The arguments are positional, so their order must match the SettingsBinding constructor
        // exactly. Swapping two views of the same type would compile but wire rows to the wrong
        // fields.
        this.binding = SettingsBinding(
            inflate as LinearLayout,
            about,
            about_divider,
            call,
            cis_tax,
            cis_tax_textview,
            currencies,
            currency_tax_template_payment_card,
            custom_startup_layout,
            custom_startup_value,
            deprecation_warning_dialog_layout,
            einvoice_settings,
            ewaybills,
            feedback,
            feedback_divider,
            help_and_support,
            help_and_support_btn,
            learn_more_layout,
            online_payment_gateways,
            org_profile_users_card,
            organization_profile,
            other_apps_layout,
            paymentDividerBinding,
            preferenceDividerBinding,
            preferences,
            privacy_divider,
            privacy_settings,
            rate_app,
            rate_divider,
            reset_now,
            reset_now_btn,
            scan_settings,
            sender_email_preference,
            settingsViewPager,
            settingsViewPagerCountDots,
            share,
            share_divider,
            stripe_tap_to_pay,
            switch_org_divider,
            switch_organization,
            taxes,
            taxes_textview,
            templates,
            toolbarBinding,
            upgrade,
            upgradeDividerBinding,
            uploadPreference,
            usage_stats,
            users,
            voiceToInvoiceSettingsCard,
            voiceToInvoiceSettingsCardContent
        )

        // Returns the same root held by binding, so the fragment's view and binding.root are one
        // object.
        return inflate
    }

    /**
     * The network callback is unregistered only when there is no download job or the job is no
     * longer active. For example, a null job or a finished one unregisters, while a running
     * download keeps its callback registered after the view is gone.
     */
    override fun onDestroyView() {
        val manager = voiceFeatureManager
        val job = manager.downloadJob
        if (job == null || !job.isActive) {
            manager.unregisterNetworkCallback()
        }
        // binding is cleared after super.onDestroyView, so code that runs later finds null and its
        // safe calls do nothing.
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mVersion must be assigned before refreshSettingsVisibility, which runs further down and
        // reads it.
        this.mVersion = PreferenceUtil.getVersion(this.mActivity)
        this.binding?.toolbar?.toolbarTitle?.text = getString(R.string.zohoinvoice_android_common_settings)
        setupToolbar(this.binding?.toolbar?.toolbar, true)
        val menu = this.binding?.toolbar?.toolbar?.menu

        if (menu != null) {
            // The menu is cleared first, so creating the view again does not add a second logout
            // item.
            menu.clear()

            // The logout item has item id 0. Toolbar menu clicks go to the CallbackAdapter
            // attached below.
            val logoutItem = menu.add(Menu.NONE, 0, Menu.NONE, getString(R.string.zohoinvoice_android_common_logout))

            // The icon stays in the toolbar instead of the overflow menu.
            logoutItem?.setIcon(R.drawable.ic_zb_logout)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        }
        this.binding?.toolbar?.toolbar?.setOnMenuItemClickListener(CallbackAdapter(this))
        // The two commerce-type packages get the list background color on the toolbar. Other
        // packages keep the toolbar's default color.
        if ("com.zoho.zsm" == "com.zoho.vikra.seller" || "com.zoho.zsm" == "com.zoho.commerce") {
            this.binding?.toolbar?.toolbar?.setBackgroundColor(ContextCompat.getColor(this.mActivity, R.color.zv_list_bg_color))
        }
        // Each row gets a listener object built from this fragment and an integer. What a click
        // does is decided in those listener classes, not here, so changing a row's action means
        // changing its listener or integer.
        this.binding?.organizationProfile?.setOnClickListener(CloseClickListener(0, this))
        this.binding?.switchOrganization?.setOnClickListener(EmailViewClickListener(this, 1))
        this.binding?.usageStats?.setOnClickListener(DetailsClickListener(0, this))
        this.binding?.users?.setOnClickListener(MultiActionClickListener(this, 1))
        this.binding?.preferences?.setOnClickListener(BarcodeActionClickListener(1, this))
        this.binding?.currencies?.setOnClickListener(DetailsActionClickListener(this, 2))
        this.binding?.taxes?.setOnClickListener(HelpActionClickListener(2, this))
        this.binding?.cisTax?.setOnClickListener(ViewClickListener(this, 0))
        this.binding?.einvoiceSettings?.setOnClickListener(PermissionSnackbarListener(0, this))
        this.binding?.templates?.setOnClickListener(TransactionListClickListener(this, 1))
        // This row alone uses an inline lambda, passing null first and the fragment itself, rather
        // than the activity, to openModuleInPane.
        this.binding?.onlinePaymentGateways?.setOnClickListener { ModuleNavigator.openModuleInPane(null, "online_payment_gateway_list", this) }
        this.binding?.customStartupLayout?.setOnClickListener(StartupSaveAndValidateClickListener(this, 0))
        this.binding?.uploadPreference?.setOnClickListener(SettingsOnClickListener(this, 0))
        this.binding?.privacySettings?.setOnClickListener(OrgCreationClickListener(this, 0))
        this.binding?.upgrade?.setOnClickListener(SettingsRowClickListener(this, 0))
        this.binding?.feedback?.setOnClickListener(CardPaymentClickListener(1, this))
        this.binding?.share?.setOnClickListener(SheetShareClickListener(1, this))
        this.binding?.rateApp?.setOnClickListener(com.zoho.apptics.appupdates.AppUpdateReminderClickListener(this, 1))
        this.binding?.about?.setOnClickListener(DispatchingClickListener(this, 0))
        this.binding?.learnMoreLayout?.setOnClickListener(SettingsClickListener(this, 0))
        this.binding?.call?.setOnClickListener(ActionClickListener(this, 0))
        this.binding?.resetNowBtn?.setOnClickListener(SettingsActionClickListener(0, this))
        this.binding?.ewaybills?.setOnClickListener(EmailMultiActionClickListener(this, 2))
        this.binding?.scanSettings?.setOnClickListener(SheetClickListener(this, 1))
        this.binding?.senderEmailPreference?.setOnClickListener(NavigationClickListener(this, 0))
        this.binding?.stripeTapToPay?.setOnClickListener(StripeGatewayAndOptionsClickListener(this, 0))
        this.binding?.helpAndSupportBtn?.setOnClickListener(FragmentClickListener(0, this))
        // Visibility is computed after the listeners are attached and after mVersion is set. The
        // package overrides below come after it, so they take precedence for this view creation.
        refreshSettingsVisibility()

        // Cards collected here feed the banner pager. The pager's adapter and the dot count both
        // come from this list's size.
        val settingsBannerParamsList: ArrayList<SettingsBannerCard> = ArrayList()

        // The billing promotion card is added first, and only for the invoice package when the
        // user is not a billing app user. Its description is a format string filled with two
        // further strings.
        if ("com.zoho.zsm" == "com.zoho.invoice" && !PreferenceUtil.isBillingAppUser(this.mActivity)) {
            settingsBannerParamsList.add(
                SettingsBannerCard(
                    R.color.promotion_bg_color,
                    R.drawable.ic_billing_app_icon_curved,
                    R.color.promotion_text_color_green,
                    "billing_promotion",
                    getString(R.string.zohoinvoice_billing_promotion_settings_header),
                    getString(
                        R.string.zohoinvoice_billing_promotion_settings_description,
                        getString(R.string.zohoinvoice_billing_promotion_projects_description),
                        getString(R.string.zohoinvoice_billing_promotion_learn_more)
                    )
                )
            )
        }
        // The other apps card is added unconditionally, so it is either the only card or the
        // second one.
        settingsBannerParamsList.add(
            SettingsBannerCard(
                R.color.zb_setting_other_app,
                R.drawable.ic_zoho_icon_curved,
                R.color.zb_primary_text,
                "other_zoho_apps",
                getString(R.string.zohoinvoice_android_common_other_apps),
                getString(R.string.zoho_finance_app_description)
            )
        )
        // With an empty list no adapter, dots or page callback are set up, and the whole banner
        // section is hidden.
        if (settingsBannerParamsList.isEmpty()) {
            this.binding?.otherAppsLayout?.visibility = View.GONE
        } else {
            // The adapter gets the card list and a CommentsEffectHandler built with this fragment.
            // Card clicks are handled there.
            this.binding?.settingsViewPager?.adapter = SettingsBannerAdapter(this.mActivity, settingsBannerParamsList, CommentsEffectHandler(this, 2))
            // Dots are visible only with more than one card. Existing dots are removed first, so a
            // recreated view does not keep the old ones. With one card a single dot is still
            // added, but the layout stays hidden.
            this.binding?.settingsViewPagerCountDots?.let { dotsLayout ->
                dotsLayout.visibility = if (settingsBannerParamsList.size > 1) View.VISIBLE else View.GONE
                dotsLayout.removeAllViews()
            }
            // One dot is created per card, all starting with the non-selected image. A dot's index
            // in this array matches its page index, which lets the page callback mark the current
            // page's dot.
            val imageViewList = arrayOfNulls<ImageView>(settingsBannerParamsList.size)
            for (index in imageViewList.indices) {
                val imageView = ImageView(this.mActivity)
                imageView.setImageResource(R.drawable.ic_settings_banner_nonselected_dot)
                // The 5-pixel side margins are raw pixels, not dp.
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(5, 0, 5, 0)
                imageView.setLayoutParams(layoutParams)
                this.binding?.settingsViewPagerCountDots?.addView(imageView, imageView.getLayoutParams())
                imageViewList[index] = imageView
            }
            // The page-change callback receives the dot array and updates the dots as pages
            // change.
            this.binding?.settingsViewPager?.registerOnPageChangeCallback(CardSheetDismissListener(this, imageViewList))
        }
        // This runs after refreshSettingsVisibility, so for the invoice package without a billing
        // app user it hides currencies and shows usage stats. Any later call to
        // refreshSettingsVisibility sets currencies again from settings access.
        if ("com.zoho.zsm" == "com.zoho.invoice" && !PreferenceUtil.isBillingAppUser(this.mActivity)) {
            this.binding?.currencies?.visibility = View.GONE
            this.binding?.usageStats?.visibility = View.VISIBLE
        }
        // The two commerce-type packages show their row dividers and hide most organization, tax,
        // payment and banner rows. Like the block above, this holds only until
        // refreshSettingsVisibility runs again.
        if ("com.zoho.zsm" == "com.zoho.vikra.seller" || "com.zoho.zsm" == "com.zoho.commerce") {
            this.binding?.switchOrgDivider?.visibility = View.VISIBLE
            this.binding?.privacyDivider?.visibility = View.VISIBLE
            this.binding?.feedbackDivider?.visibility = View.VISIBLE
            this.binding?.rateDivider?.visibility = View.VISIBLE
            this.binding?.aboutDivider?.visibility = View.VISIBLE
            this.binding?.organizationProfile?.visibility = View.GONE
            this.binding?.users?.visibility = View.GONE
            this.binding?.preferences?.visibility = View.GONE
            this.binding?.preferenceDivider?.rootView?.visibility = View.GONE
            this.binding?.currencies?.visibility = View.GONE
            this.binding?.taxes?.visibility = View.GONE
            this.binding?.templates?.visibility = View.GONE
            this.binding?.onlinePaymentGateways?.visibility = View.GONE
            this.binding?.paymentDivider?.topLayout?.visibility = View.GONE
            this.binding?.customStartupLayout?.visibility = View.GONE
            this.binding?.uploadPreference?.visibility = View.GONE
            this.binding?.upgrade?.visibility = View.GONE
            this.binding?.upgradeDivider?.rootView?.visibility = View.GONE
            this.binding?.otherAppsLayout?.visibility = View.GONE
        }

        // The voice card is set up only for Indian English users. Otherwise its container keeps
        // the visibility from the layout.
        if (FeatureAccess.isIndianEnglishUser(requireContext())) {
            voiceFeatureManager.refresh()
            binding?.apply {
                voiceToInvoiceSettingsCardContent.apply {
                    // With this strategy the composition is disposed when the view tree's
                    // lifecycle is destroyed, which ties the card's Compose content to the
                    // fragment's view.
                    this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent { VoiceCardComposable(this@SettingsFragment)() }
                }
                // Launched in the view lifecycle scope, so the coroutine is cancelled when the
                // view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    setupVoiceOverInvoiceCard(this@SettingsFragment, voiceToInvoiceSettingsCard)
                }
            }
        }

        // The screen name is reported only when the app delegate instance exists and diagnostics
        // are permitted. Otherwise neither call runs.
        val delegate = BaseAppDelegate.instance
        if (delegate != null && delegate.isDiagnosticsPermitted) {
            DebugLogger.a(DebugLogger.a)
            ZAnalyticsGraph.a.a("settings_screen")
        }
    }

    /**
     * Makes the voice card visible and sets its click handler. A tap on the card starts voice
     * invoice creation for the given fragment.
     */
    private suspend fun setupVoiceOverInvoiceCard(fragment: SettingsFragment, card: LinearLayout) {
        card.visibility = View.VISIBLE
        card.setOnClickListener {
            startVoiceInvoiceCreation(fragment)
        }
    }

    /**
     * Keys for the startup-screen options. buildStartupOptions uses them as map keys, and the
     * label lookup in refreshSettingsVisibility only succeeds when getCustomOpenScreen returns one
     * of these exact strings.
     */
    companion object {
        private const val open_default_screen = "open_default_screen"
        private const val open_customer_list = "open_customer_list"
        private const val open_estimate_list = "open_estimate_list"
        private const val open_expense_list = "open_expense_list"
        private const val open_invoice_list = "open_invoice_list"
        private const val open_record_expense = "open_record_expense"
        private const val open_record_mileage = "open_record_mileage"
        private const val open_slide_menu = "open_slide_menu"
        private const val open_time_entry = "open_time_entry"
        private const val open_timesheet_list = "open_timesheet_list"
        private const val open_vendor_list = "open_vendor_list"

        /**
         * JvmStatic makes this callable as a static method from Java. It first opens the invoices
         * module in the pane, then launches VoiceInputActivity through NavigationHelper in invoice
         * creation mode. The launch mode is passed through its encodedValue, and
         * voice_input_fresh_session is set to false.
         */
        @JvmStatic
        fun startVoiceInvoiceCreation(fragment: SettingsFragment) {
            ModuleNavigator.openModuleInPane(null, "invoices", fragment.mActivity)
            val launchMode = VoiceInputLaunchMode.CREATE_INVOICE
            val mActivity = fragment.mActivity
            val voiceInputIntent = Intent(mActivity, VoiceInputActivity::class.java).apply {
                putExtra(
                    "voice_input_launch_mode",
                    launchMode.encodedValue(),
                )
                putExtra("voice_input_fresh_session", false)
            }
            NavigationHelper.launchIntent(mActivity, voiceInputIntent)
        }
    }
}
