package com.zoho.invoice.modules.common.list

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import attachments2.AttachmentHandler
import attachments2.AttachmentHelper
import com.google.android.material.snackbar.Snackbar
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.ui.voiceInput.VoiceInputState
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ListFragmentBinding
import app.databinding.ReceiptScanBannerBinding
import tooltip.ToolTipHandler
import util.AccessUtil

@AndroidEntryPoint
class ListFragment : ListFragmentBase(), ListScreenView, ListCursorAdapter.ListItemListener,
    AttachmentHandler.AttachmentUploaderListener, ListCursorAdapter.ListActionListener,
    ListCursorAdapter.MoreActionListener, ToolTipHandler.ActionListener, AttachmentHelper.AttachmentCallback,
    ListCursorAdapter.StatusClickListener {

    lateinit var mListPresenter: ListPresenter
    var adapter: ListResultViewModel? = null
    var cursorAdapter: ListCursorAdapter? = null
    var hasPendingRefresh: Boolean = false

    var binding: ListFragmentBinding? = null

    var snackbar: Snackbar? = null

    lateinit var voiceInputState: VoiceInputState

    /**
     * This method applies the chosen filter position
     */
    fun applyFilterPosition(position: Int) {
        // E-way bills keep their filter selection and tab highlight unchanged, but their filter
        // data is still reloaded below.
        if (mListPresenter.entity != "eway_bills") {
            mListPresenter.selectedFilterPosition = position
            highlightFilterTab(position)
        }
        mListPresenter.getFilterData()
    }
    /**
     * Refreshes the list when the network is available,
     * else stops the refresh indicator and shows the offline state.
     */
    fun refreshOrShowOffline() {
        if (CompanyUtil.isNetworkAvailable(mActivity)) {
            // Clearing the adapter before refreshing makes the reloaded data bind to a new adapter
            // rather than the old cursor.
            cursorAdapter = null
            mListPresenter.refreshList()
        } else {
            // Offline, the refresh indicator is stopped here, since no refresh will run to stop
            // it.
            setRefreshing(false)
            showOfflineMode()
        }
    }
    /**
     * This method is used to toggle the voice-to-text microphone button.
     * The button is visible only when all of the following conditions are met:
     *   — Voice input feature is enabled
     *   — The on-device AI model is available    (modelStatus == ModelStatus.Available)
     *   — The list is not in multi-select mode
     *   — No list items are selected
     *
     * When any condition fails the button is hidden.
     */
    fun updateVoiceInputButton() {
        // Re-run this after selection or multi-select changes so the button tracks the current
        // state.
        if (voiceInputState.isEnabled && voiceInputState.modelStatus == ModelStatus.Available
            && !isMultiSelectMode() && !mListPresenter.isSelectedIDsNotEmpty()
        ) {
            binding?.voiceInputButton?.show(null, true)
        } else binding?.voiceInputButton?.hide()
    }

    /**
     * Shows the available receipt scan count in the receipt inbox banner when auto scan is available.
     */
    fun bindReceiptScanBanner(banner: ReceiptScanBannerBinding?, centered: Boolean) {
        if (banner == null) return
        // Gravity is set before any early return, so a hidden banner keeps the requested alignment
        // for when it is shown again.
        banner.bannerLayout.gravity = if (centered) Gravity.CENTER else Gravity.CENTER_VERTICAL
        // Banner appears only for the receipt inbox with auto scan enabled; every other entity or
        // feature set hides it, so it never stays visible from an earlier bind.
        if (mListPresenter.entity == "receipt_inbox" && AccessUtil.getAppFeatures().contains("document_auto_scan")) {
            val prefs = PreferenceUtil.getSharedPreferences(mActivity)
            // Limit and counts are keyed per organization, so switching organizations reads that
            // organization's values.
            val planLimit = prefs.getInt("ri_plan_limit_${PreferenceUtil.getOrgId(mActivity)}", 0)
            // A missing or zero plan limit hides the banner instead of showing a count out of
            // zero.
            if (planLimit <= 0) {
                banner.bannerLayout.visibility = View.GONE
                return
            }
            val countPrefs = PreferenceUtil.getSharedPreferences(mActivity)
            val orgId = PreferenceUtil.getOrgId(mActivity)
            val current = countPrefs.getInt("ri_monthly_remaining_count_$orgId", 0)
            val carryForwarded = countPrefs.getInt("ri_carry_forwarded_count_$orgId", 0)
            // Shown count adds this month's remaining scans to the carried-forward ones, e.g. 12
            // remaining and 5 carried forward shows 17 against the plan limit.
            val totalReceipts = current + carryForwarded
            banner.countText.text = getString(R.string.ri_available_receipt_scans_count, totalReceipts, planLimit)
            banner.bannerLayout.visibility = View.VISIBLE
        } else {
            banner.bannerLayout.visibility = View.GONE
        }
    }

    /**
     * Original background and padding of a highlighted pill, together with the rotating border drawn on it.
     */
    internal data class PillHighlightState(
        val originalBg: Drawable?,
        val originalPadStart: Int,
        val originalPadTop: Int,
        val originalPadEnd: Int,
        val originalPadBottom: Int,
        val rotatingBorder: GradientPillDrawable,
    )

}
