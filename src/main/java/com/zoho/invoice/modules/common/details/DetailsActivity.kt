package com.zoho.invoice.modules.common.details

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.handler.common.AppConstants
import com.zoho.invoice.handler.common.DemoFooterClickListener
import com.zoho.invoice.handler.common.DemoSecondaryClickListener
import com.zoho.invoice.settings.NewUIRatingActivity
import com.zoho.invoice.settings.ZIRatingActivity
import com.zoho.invoice.util.ModuleNavigationHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.RatingPromptHelper
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ContainerBinding
import rating.RatingHelper
import util.ModuleRouter
import util.ModuleUtil

@AndroidEntryPoint
class DetailsActivity : Hilt_DetailsActivity() {

    lateinit var mDetailsBinding: ContainerBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        // Inflated before super.onCreate so the theme set above is applied to these views.
        val binding = ContainerBinding.inflate(layoutInflater)
        mDetailsBinding = binding
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back presses go through the rating prompt, which always ends by finishing the screen.
        registerBackPressCallback(
            onBackPressed = {
                showRatingPrompt()
            }
        )
        binding.content.apply {
            // The demo mode flag is read once from preferences and cached
            if (DemoDataUtil.demoModeCache == null) {
                DemoDataUtil.demoModeCache = getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", false)
            }
            demoSignFooterLayout.visibility = if (DemoDataUtil.demoModeCache!!) View.VISIBLE else View.GONE
            demoSignFooterLayout.setOnClickListener(DemoFooterClickListener(this@DetailsActivity, 4))
            demoSignButton.setOnClickListener(DemoSecondaryClickListener(this@DetailsActivity, 3))
        }
        // On recreation the fragment manager restores the details fragment, so routing runs only
        // on first launch.
        if (savedInstanceState == null) {
            val intent = intent
            val entity = intent?.extras?.getString("entity") ?: ""
            val extras = intent.extras
            //Navigation routes
            val zsmFragment = if (entity == "subscription" || entity == "product") {
                ModuleUtil.createModuleFragment(extras, entity)
            } else {
                ModuleRouter.createModuleFragment(extras, entity)
                    ?: ModuleNavigationHelper.createModuleFragment(extras, entity)
            }
            if (zsmFragment != null) {
                supportFragmentManager.beginTransaction().replace(R.id.root_container, zsmFragment).commit()
            } else {
                val params = HashMap<String, String?>(1).apply { put("module", entity) }
                AnalyticsTracker.trackEventWithGroupAndProperties("details_fragment_not_available", "warning", params)
                finish()
            }
        }
        // Opened for another app (ExternalAppBridgeActivity): the record viewed goes back to it as the result.
        if (intent.getBooleanExtra("isFromExternalAppAction", false)) setResult(RESULT_OK, android.content.Intent().putExtra("entity_id", intent.getStringExtra("entity_id")))
    }

    /**
     * Shows at most one rating screen and then finishes. For the first two apps the count is set
     * to -1 after showing, so the count checks no longer match; for the third the session count is
     * set to 6 after showing. Any other case defers to RatingPromptHelper without forcing the
     * prompt.
     */
    fun showRatingPrompt() {
        // Each branch is tied to one application id, so a build shows only its own rule.
        if (BuildConfig.APPLICATION_ID == "com.zoho.invoice" && AppConstants.syncEnabled && PreferenceUtil.getRatingCreationCount(this@DetailsActivity) == 1) {
            AnalyticsTracker.trackEvent("show_rating_from_new_flow", "app_rating")
            PreferenceUtil.getPrefs(this@DetailsActivity).edit().putInt("invoice_creation_count_for_rating_dialog", -1).apply()
            RatingHelper.showRatingActivity(this@DetailsActivity, ZIRatingActivity::class.java)
        } else if (BuildConfig.APPLICATION_ID == "com.zoho.zsm" && AppConstants.syncEnabled && PreferenceUtil.getRatingCreationCount(this@DetailsActivity) == 2) {
            AnalyticsTracker.trackEvent("show_rating_from_new_flow", "app_rating")
            PreferenceUtil.getPrefs(this@DetailsActivity).edit().putInt("invoice_creation_count_for_rating_dialog", -1).apply()
            RatingHelper.showRatingActivity(this@DetailsActivity, ZIRatingActivity::class.java)
        } else if (BuildConfig.APPLICATION_ID == "com.zoho.books" && AppConstants.syncEnabled && PreferenceUtil.isNewFlowEligible(this@DetailsActivity)) {
            RatingHelper.showRatingActivity(this@DetailsActivity, NewUIRatingActivity::class.java)
            SharedPreferencesUtil.putPreference(PreferenceUtil.getPrefs(this@DetailsActivity), "new_flow_rating_session_count", 6)
        } else {
            RatingPromptHelper.openRatingScreen(this@DetailsActivity, false)
        }
        // Runs for every branch, so leaving the screen never depends on whether a prompt appeared.
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button shares the back path; the superclass still receives the item afterwards.
        if (item.itemId == android.R.id.home) {
            showRatingPrompt()
        }
        return super.onOptionsItemSelected(item)
    }
}
