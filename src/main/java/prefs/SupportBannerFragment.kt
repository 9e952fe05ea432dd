/*
 * Shows a help banner that is either a contact-support card or a webinar promotion, picked by a
 * fragment argument, and opens the matching webinar page. onViewCreated fills the chosen layout
 * from the organization version and the stored plan code in the "ServicePrefs" file, then wires
 * its buttons. Support clicks go to the parent HelpListFragment. openWebinarLink picks a URL from
 * the build's application ID, version and plan, opens it, then records an analytics event. The
 * binding lives from onCreateView to onDestroyView, and the presenter from onViewCreated to
 * onDestroyView.
 */
package prefs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.WebSessionHandler
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.HelpAuthTokenCallback
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import com.zoho.zsm.databinding.SupportAndCrossPromotionBannerBinding

class SupportBannerFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls and
     * does nothing once the view is gone.
     */
    private var binding: SupportAndCrossPromotionBannerBinding? = null
    /**
     * Holds the "ServicePrefs" preferences used to read the organization version here and in the
     * analytics call of openWebinarLink.
     */
    private var presenter: PreferencesStore? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is built before the argument check because the version lookup below reads
        // preferences through it.
        val pref = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        presenter = PreferencesStore().apply { preferences = pref }
        presenter?.attachView(this)
        // With null arguments both checks are null, so neither banner is shown. With arguments but
        // no such key, getBoolean returns false and the webinar branch runs.
        if (arguments?.getBoolean("can_show_contact_support_banner") == true) {
            binding?.contactSupportLayout?.root?.visibility = View.VISIBLE
            binding?.contactSupportLayout?.callTiming?.text = getString(R.string.zb_call_us_on_time, "")
        } else if (arguments?.getBoolean("can_show_contact_support_banner") == false) {
            if (BuildConfig.APPLICATION_ID == "com.zoho.books") {
                // Only the kenya, uk and canada versions get their own text. Any other version, or
                // a null presenter, falls to the default india layout.
                when (presenter?.preferences?.let { PreferenceUtil.getVersionFromPreferences(it) }) {
                    Version.kenya -> {
                        binding?.webinarLayout?.webinarDescHeading?.text = getString(R.string.zb_ke_webinar_desc_1)
                        binding?.webinarLayout?.webinarDescSubtext?.text = getString(R.string.zb_ke_webinar_desc_2)
                        binding?.webinarLayout?.dateAndTime?.text = getString(R.string.zb_ke_webinar_time)
                        binding?.webinarLayout?.root?.visibility = View.VISIBLE
                        binding?.webinarLayout?.kenyaUkWebinarLayout?.visibility = View.VISIBLE
                    }
                    Version.uk -> {
                        binding?.webinarLayout?.webinarDescHeading?.text = getString(R.string.zb_uk_trial_webinar_desc)
                        // The UK banner has one description line, so the subtext view is hidden
                        // rather than left with layout text.
                        binding?.webinarLayout?.webinarDescSubtext?.visibility = View.GONE
                        binding?.webinarLayout?.dateAndTime?.text = getString(R.string.zb_uk_trial_webinar_time)
                        binding?.webinarLayout?.root?.visibility = View.VISIBLE
                        binding?.webinarLayout?.kenyaUkWebinarLayout?.visibility = View.VISIBLE
                    }
                    Version.canada -> {
                        // A missing plan_code reads as -1. That matches neither 0 nor 2, so the
                        // paid heading is shown.
                        val selectedPlan = context?.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)?.
                        getInt("plan_code", -1)
                        if (selectedPlan == 0 || selectedPlan == 2 ) {
                            binding?.webinarLayout?.helpAndSupportText?.text = getString(R.string.zb_ca_trial_webinar_heading)
                        } else {
                            binding?.webinarLayout?.helpAndSupportText?.text = getString(R.string.zb_ca_paid_webinar_heading)
                        }
                        binding?.webinarLayout?.root?.visibility = View.VISIBLE
                        binding?.webinarLayout?.indiaWebinarLayout?.visibility = View.VISIBLE
                    }
                    else -> {
                        binding?.webinarLayout?.root?.visibility = View.VISIBLE
                        binding?.webinarLayout?.indiaWebinarLayout?.visibility = View.VISIBLE
                    }
                }
            } else {
                binding?.webinarLayout?.root?.visibility = View.VISIBLE
                binding?.webinarLayout?.indiaWebinarLayout?.visibility = View.VISIBLE
            }
        }

        // Listeners are set whichever layout is visible. Buttons inside hidden layouts simply get
        // no clicks.
        binding?.webinarLayout?.attendWebinarButton?.setOnClickListener { openWebinarLink() }
        binding?.webinarLayout?.webinarButton?.setOnClickListener { openWebinarLink() }
        // Write-to-us goes to the parent's cancel handler and call-us to its option handler. Both
        // do nothing if the parent is not a HelpListFragment.
        binding?.contactSupportLayout?.writeToUs?.setOnClickListener { onCancelClick(AnnouncementActionType.DISPLAY_WRITE_TO_US) }
        binding?.contactSupportLayout?.callUs?.setOnClickListener { optionSelected(AnnouncementActionType.DISPLAY_CALL_US_DIALOG) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the caller's container attaches the returned root.
        binding = SupportAndCrossPromotionBannerBinding.inflate(inflater, null, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The binding is dropped before the presenter detaches so no view reference outlives the
        // destroyed view.
        binding = null
        presenter?.detachView()
        super.onDestroyView()
    }

    private fun optionSelected(selectedAction: AnnouncementActionType) {
        (parentFragment as? HelpListFragment)?.optionSelected(selectedAction)
    }

    private fun onCancelClick(selectedAction: AnnouncementActionType) {
        (parentFragment as? HelpListFragment)?.onCancelClick(selectedAction)
    }

    /**
     * Public so it can be called from outside as well as from the two webinar buttons.
     */
    fun openWebinarLink() {
        val webinarUrl: String
        if (BuildConfig.APPLICATION_ID == "com.zoho.books") {
            // A missing plan_code reads as -1 and takes the paid link for uk and canada, for
            // example.
            val selectedPlan = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).
            getInt("plan_code", -1)
            // This uses PreferenceUtil.getVersion on the activity, unlike the preference-based
            // lookup used for the banner text.
            webinarUrl = when (PreferenceUtil.getVersion(mActivity)) {
                    Version.uk -> {
                        if ((selectedPlan == 0 || selectedPlan == 2) &&
                            BuildConfig.APPLICATION_ID == "com.zoho.books") {
                            mActivity.resources.getString(R.string.zb_uk_trial_webinar_link)
                        } else {
                            mActivity.resources.getString(R.string.zb_uk_paid_webinar_link)
                        }
                    }
                    Version.india -> mActivity.resources.getString(R.string.zb_india_webinar_link)
                    Version.canada -> {
                        if ((selectedPlan == 0 || selectedPlan == 2) &&
                            BuildConfig.APPLICATION_ID == "com.zoho.books") {
                            mActivity.resources.getString(R.string.zb_ca_trial_webinar_link)
                        } else {
                            mActivity.resources.getString(R.string.zb_ca_paid_webinar_link)
                        }
                    }
                    Version.kenya -> mActivity.resources.getString(R.string.zb_kenya_webinar_link)
                    else -> InvoiceUtil.getWebinarsUrl(mActivity)
                }
            } else if(BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
                webinarUrl = getString(R.string.zsm_webinar_link)
            } else {
                webinarUrl = InvoiceUtil.getWebinarsUrl(mActivity)
            }
        // Any exception while opening through the user's session falls back to the plain browser,
        // so the link is still opened.
        try {
            val oAuthSDK = IAMOAuth2SDK.getInstance(mActivity)
            val user = oAuthSDK.getCurrentUser()
            if (user != null) {
                val callback = HelpAuthTokenCallback(mActivity)
                // Opens the link within the signed-in user's web session
                IAMOAuth2SDKImpl.n = callback
                WebSessionHandler.Companion.a().d((oAuthSDK as IAMOAuth2SDKImpl).d, user, webinarUrl, callback, null)
            } else {
                // With nobody signed in there is no session to reuse, so the URL opens in the
                // browser and that route is logged.
                InvoiceUtil.openUrlInBrowser(mActivity, webinarUrl)
                InvoiceUtil.logAnalyticsEvent("help_and_support", "load_url_in_browser", null)
            }
        } catch (e: Exception) {
            // Crash reports are sent only when diagnostics are permitted. The browser fallback
            // runs either way.
            if (BaseAppDelegate.instance?.isDiagnosticsPermitted == true) {
                AppticsNonFatals.sendNonFatals(e)
            }
            InvoiceUtil.openUrlInBrowser(mActivity, webinarUrl)
            InvoiceUtil.logAnalyticsEvent("help_and_support", "load_url_in_browser", null)
        }

        // If the presenter or its preferences are null, the edition value becomes the text "null".
        val cVars =
            hashMapOf("organization_edition" to presenter?.preferences?.let { PreferenceUtil.getVersionFromPreferences(it) }.toString())
        // Tracked after any of the open paths, including the fallback after an exception.
        AnalyticsTracker.trackEvent("attend_webinar", "help_and_support", cVars)
    }

}
