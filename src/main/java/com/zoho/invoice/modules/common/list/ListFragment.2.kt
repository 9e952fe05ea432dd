package com.zoho.invoice.modules.common.list

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import databinding.ListFragmentBinding
import attachments2.AttachmentHandler
import attachments2.AttachmentHelper
import tooltip.ToolTipHandler
import dagger.hilt.android.AndroidEntryPoint
import entity.EntityUtils
import kotlinx.coroutines.launch
import util.FeatureAccess

/**
 * Screen for one entity's list. It builds the toolbar title, menu actions and, for expenses, a
 * one-time onboarding balloon over the title pill.
 */
@AndroidEntryPoint
class ListFragment : BaseListFragment(), ListView2, ListCursorAdapter.CursorAdapterListener, AttachmentHelper.AttachmentUploaderListener, ListCursorAdapter.CursorAdapterSelectionListener, ListCursorAdapter.CursorAdapterClickListener, ToolTipHandler.ActionListener, AttachmentHandler.AttachmentCallback, ListCursorAdapter.CursorAdapterSortListener {

    private var adapter: EntityListAdapter? = null
    private lateinit var mListPresenter: ListPresenter
    private var binding: ListFragmentBinding? = null
    private val lazyDelegate: Lazy<Any>
    private var snackbar: Snackbar? = null
    private var hasPendingRefresh = false

    private fun setupToolbar() {
        // In the com.zoho.invoice build the toolbar is hidden for announcements and notifications
        // and shown for every other entity.
        if(BuildConfig.APPLICATION_ID == "com.zoho.invoice"){
            binding?.toolbarLayout?.toolbar?.visibility = if(mListPresenter.entity == "announcements" || mListPresenter.entity == "notifications") View.GONE else View.VISIBLE
        }
        binding?.toolbarLayout?.let {
            val toolbar = it.toolbar
            toolbar.context.setTheme(R.style.ZBToolbarTheme_NoRipple)
            val ctx = mActivity
            val entity = mListPresenter.entity
            // The receipt-inbox switcher needs all three: an expenses or receipt-inbox list,
            // access to that module, and the com.zoho.books build.
            val isRiChipEligible = (entity == "expenses" || entity == "receipt_inbox")
                    && FeatureAccess.canUseModule(ctx, "receipt_inbox")
                    && BuildConfig.APPLICATION_ID == "com.zoho.books"

            val titleModel: ListItemModel = if (!isRiChipEligible) {
                val title = EntityUtils.getEntityTitle(entity, PreferenceUtil.getVersion(ctx), ctx, mListPresenter.entityName)
                // A null title is shown as empty text instead of failing.
                ListItemModel.TitleItem(title ?: "")
            } else {
                // Each title falls back to its raw entity id if no display title is found, so the
                // switcher never shows an empty option.
                val expenseTitle = EntityUtils.getEntityTitle("expenses", PreferenceUtil.getVersion(ctx), ctx, null) ?: "expenses"
                val riTitle = EntityUtils.getEntityTitle("receipt_inbox", PreferenceUtil.getVersion(ctx), ctx, null) ?: "receipt_inbox"
                ListItemModel.ViewSwitcherItem(listOf(Pair("expenses", expenseTitle), Pair("receipt_inbox", riTitle)))
            }

            when (titleModel) {
                is ListItemModel.ViewSwitcherItem -> {
                    // Shows the label whose id equals the current entity; with no match the title
                    // is blank rather than null.
                    val entityId = titleModel.items.find { (id, _) -> id == mListPresenter.entity }?.second.orEmpty()
                    it.titleText.text = entityId
                    it.titleDropdownArrow.visibility = View.VISIBLE
                    it.titleLayout.setOnClickListener(ViewSwitcherClickListener(this, it, titleModel))
                    it.titleLayout.isClickable = true
                }
                is ListItemModel.TitleItem -> {
                    it.titleText.text = titleModel.text
                    it.titleDropdownArrow.visibility = View.GONE
                    // Clears any switcher listener set on a previous call, since this method can
                    // reconfigure the same toolbar.
                    it.titleLayout.setOnClickListener(null)
                    it.titleLayout.isClickable = false
                }
            }
            setupToolbarNavigation(toolbar, EntityUtils.isRecordEntity(mListPresenter.entity))
            // Non-record entities get a back arrow; the click listener is built with id 0.
            if (!EntityUtils.isRecordEntity(mListPresenter.entity)) {
                toolbar.navigationIcon = ContextCompat.getDrawable(mActivity, R.drawable.ic_zb_back)
                toolbar.setNavigationOnClickListener(FragmentClickListener2(0,this))
            }
            val menu = toolbar.menu
            // The menu is cleared first so repeated setup calls do not add duplicate items.
            menu.clear()

            if (isCustomFilterEntity()) {
                // Menu item ids 0 to 3 (sort, search, barcode, more) are what the click listener
                // set below receives.
                menu.add(0, 0, 0, getString(R.string.zb_sort))?.setIcon(R.drawable.ic_zb_sort_desc)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            if (mListPresenter.entity in setOf("items", "invoices", "customers", "estimates", "credit_notes", "manual_journals", "payments_received", "all_files", "expenses", "custom_modules_records", "delivery_challan", "recurring_invoices", "subscription", "retainer_invoices", "time_entries", "projects", "sales_receipt", "vendors", "vendor_credits", "payment_links", "inbox")) {
                menu.add(0, 1, 0, getString(R.string.zb_search_hint))?.setIcon(R.drawable.ic_zb_list_search)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
            if (BuildConfig.APPLICATION_ID != "com.zoho.invoice" && EntityUtils.isBarcodeScanEnabled(mActivity, mListPresenter.entity)) {
                menu.add(0, 2, 0, getString(R.string.zohoinvoice_android_barcode_text))?.setIcon(R.drawable.ic_zb_list_barcode_scan)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
            // Neither the barcode nor the "more" action is shown in the com.zoho.invoice build;
            // "more" is also left out for the listed entities.
            if (BuildConfig.APPLICATION_ID != "com.zoho.invoice" && mListPresenter.entity !in setOf("tax_authority", "custom_modules_records", "folder_files", "moveorders", "folders", "tax_group", "tax", "users", "receipt_inbox", "announcements","currency","tax_exemption","organization","notifications", "eway_bills", "putaways")) {
                menu.add(0, 3, 0, getString(R.string.zb_more_info))?.setIcon(R.drawable.ic_zb_list_more)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
            toolbar.setOnMenuItemClickListener(com.stripe.android.view.v(this))
        }

        // RI onboarding
        val ri = CardTransitionState()
            .takeIf {
                mListPresenter.entity == "expenses" &&
                        FeatureAccess.canUseModule(mActivity, "receipt_inbox")
            }

        ri?.let { riState ->
            if (!mListPresenter.isOnboardingShown("is_receipt_inbox_onboarding_shown")) {
                val riTitle = EntityUtils.getEntityTitle(
                    "receipt_inbox", PreferenceUtil.getVersion(mActivity), mActivity, mListPresenter.entityName
                ) ?: return@let
                // Pair of string resources for the balloon's title and body, not a gradient
                // setting.
                val gradientItems = Pair(R.string.ri_onboarding_balloon_title, R.string.ri_onboarding_balloon_body)
                var originalText: CharSequence? = null
                var originalBackground: Drawable? = null
                var originalPaddingStart = 0
                var originalPaddingTop = 0
                var originalPaddingEnd = 0
                var originalPaddingBottom = 0
                var riGradientDrawable: GradientPillDrawable? = null
                // Saves the title's current text, background and relative padding before swapping
                // in the pill look, so the dismiss action can restore the plain title later.
                binding?.toolbarLayout?.let { headerBinding ->
                    val title = headerBinding.titleLayout
                    val chevron = headerBinding.titleText
                    originalText = chevron.text
                    chevron.text = riTitle
                    originalBackground = title.background
                    originalPaddingStart = title.paddingStart
                    originalPaddingTop = title.paddingTop
                    originalPaddingEnd = title.paddingEnd
                    originalPaddingBottom = title.paddingBottom
                    // The first color is repeated as the last stop at position 1.0, so the
                    // gradient starts and ends on the same color.
                    val accentGradient = GradientPillDrawable(
                        cornerRadius = resources.getDimension(R.dimen.ri_pill_corner_radius),
                        strokeWidth = resources.getDimension(R.dimen.ri_pill_border_width),
                        colorStops = intArrayOf(
                            ContextCompat.getColor(mActivity, R.color.ri_pill_gradient_1),
                            ContextCompat.getColor(mActivity, R.color.ri_pill_gradient_2),
                            ContextCompat.getColor(mActivity, R.color.ri_pill_gradient_3),
                            ContextCompat.getColor(mActivity, R.color.ri_pill_gradient_4),
                            ContextCompat.getColor(mActivity, R.color.ri_pill_gradient_1)
                        ),
                        positions = floatArrayOf(0.0f, 0.25f, 0.50f, 0.75f, 1.00f)
                    )
                    riGradientDrawable = accentGradient
                    val surfaceFill = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        setColor(ContextCompat.getColor(mActivity, R.color.white))
                        cornerRadius = resources.getDimension(R.dimen.ri_pill_inner_corner_radius)
                    }
                    val strokeInset = resources.getDimensionPixelSize(R.dimen.ri_pill_border_width)
                    // Layer 1, the white fill, is inset by the border width on every side, so only
                    // a border-width ring of the gradient shows around it as the pill outline.
                    val highlightBackground = LayerDrawable(arrayOf(accentGradient, surfaceFill)).apply {
                        setLayerInset(1, strokeInset, strokeInset, strokeInset, strokeInset)
                    }
                    title.background = highlightBackground
                    title.setPaddingRelative(
                        resources.getDimensionPixelSize(R.dimen.ri_pill_padding_horizontal_start),
                        resources.getDimensionPixelSize(R.dimen.ri_pill_padding_vertical),
                        resources.getDimensionPixelSize(R.dimen.ri_pill_padding_horizontal_end),
                        resources.getDimensionPixelSize(R.dimen.ri_pill_padding_vertical)
                    )
                }

                // A missing gradient means the toolbar binding was null and nothing was restyled,
                // so onboarding is skipped without recording state.
                val state = PillHighlightState(
                    originalBackground = originalBackground,
                    originalPaddingStart = originalPaddingStart,
                    originalPaddingTop = originalPaddingTop,
                    originalPaddingEnd = originalPaddingEnd,
                    originalPaddingBottom = originalPaddingBottom,
                    riGradientDrawable = riGradientDrawable ?: return@let
                )
                // The overlay cutout uses the pill's outer corner radius, so the spotlight matches
                // the highlighted title's rounded shape.
                val pillCornerRadius = resources.getDimension(R.dimen.ri_pill_corner_radius)
                val balloon = Balloon.Builder(mActivity)
                    .setWidthRatio(0.88f)
                    .setLayout(R.layout.list_onboarding_tooltip)
                    .setArrowSize(18)
                    .i(Int.MIN_VALUE)
                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    .d(12)
                    .setArrowPosition(0.5f)
                    .setCornerRadius(resources.getDimension(R.dimen.ri_onboarding_balloon_corner_radius) / resources.displayMetrics.density)
                    .e(R.color.white)
                    .b(R.color.white)
                    .setBalloonAnimation(BalloonAnimation.ELASTIC)
                    .apply { L = true }
                    .setOverlayColorResource(R.color.screen_overlay_color)
                    .setOverlayShape(BalloonOverlayRoundRect(pillCornerRadius, pillCornerRadius))
                    .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                    .apply {
                        Q = true
                        S = true
                        R = false
                    }
                    .setLifecycleOwner(viewLifecycleOwner)
                    .build()
                // The layout is inflated by the builder, so its text views are filled in after
                // build().
                balloon.getContentView().findViewById<TextView>(R.id.list_onboarding_balloon_title).setText(gradientItems.first)
                balloon.getContentView().findViewById<TextView>(R.id.list_onboarding_balloon_body).setText(gradientItems.second)
                // Tied to the view lifecycle, so the animation stops when the view is destroyed;
                // if the title view is already gone the coroutine returns at once.
                val animJob = viewLifecycleOwner.lifecycleScope.launch {
                    startOnboardingAnimations(
                        title = binding?.toolbarLayout?.titleLayout ?: return@launch,
                        lifecycleOwner = this@ListFragment,
                        balloon = balloon,
                        gradientDrawable = state.riGradientDrawable
                    )
                }
                // If the title views are gone by this point the dismiss listener is never
                // attached, while the animation job launched above keeps running under the view
                // lifecycle scope.
                val dismissAction = OnboardingDismissAction(
                    animJob = animJob,
                    lifecycleOwner = this@ListFragment,
                    title = binding?.toolbarLayout?.titleLayout ?: return@let,
                    chevron = binding?.toolbarLayout?.titleText ?: return@let,
                    originalText = originalText,
                    state = state,
                    ri = riState
                )
                balloon.setOnBalloonDismissListener(dismissAction)
            }
        }
    }
}
