/*
 * Routes a view click to one of six handlers chosen by an integer code, casting the stored target
 * to the type that code expects. Codes 1 to 5 each run one short action on a dashboard card, a
 * subscription details screen, a payment form, a search screen or an addon form. Any other code
 * treats the target as the business dashboard and expands its floating action button into
 * sub-buttons. The target and code are fixed at construction, so one listener instance always runs
 * the same branch. The dashboard branch builds sub-buttons only while the button layout is empty,
 * then swaps the main button for that layout.
 */
package com.stripe.cots.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat

import app.banner.BusinessDashboardFragment
import app.banner.FabClickListener

import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.zsm.R

import app.databinding.SubFabBinding

import modules.product.create.CreateAddonActivity
import modules.product.details.SubscriptionItemDetailsActivity

import search.SearchFragment

import payment.CreatePaymentFragment
import payment.VendorSelectListener

import app.dashboard.widgets.NetRevenueCard

/**
 * Shared click listener; [kind] selects which handler runs for the object held in [target].
 */
public class ActivityClickListener(
    public val target: Any,
    public val kind: Int
) : View.OnClickListener {
    /**
     * A target of the wrong type for kind makes the cast throw ClassCastException, which this
     * method does not catch.
     */
    override fun onClick(view: View) {
        when (this.kind) {
            // Passes true to getData; what the flag means is decided inside NetRevenueCard.
            1 -> (this.target as NetRevenueCard).getData(true)
            2 -> {
                val activity = this.target as SubscriptionItemDetailsActivity
                val url = activity.mPstr.plan?.url
                // When the plan or its link is null, the click does nothing.
                if (url != null) {
                    // Copy the plan link to the clipboard
                    val clipboardManager = activity.getSystemService("clipboard") as ClipboardManager
                    // The clip has no label, only the link as plain text.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, url))
                    Toast.makeText(activity, R.string.plan_link_copied_message, Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                val createPaymentFragment = this.target as CreatePaymentFragment
                // Shows a dialog with title and message strings and edit-vendor and cancel
                // buttons; a VendorSelectListener wrapping the fragment is handed to the dialog.
                DialogUtils.showAlertDialogWithResIds(createPaymentFragment.mActivity, createPaymentFragment.getString(R.string.zb_form_w9_upload_form_w9), createPaymentFragment.getString(R.string.zb_form_w9_warning_dialog_text), R.string.zohoinvoice_android_edit_vendor, R.string.zohoinvoice_android_common_cancel, VendorSelectListener(createPaymentFragment), null)
            }
            4 -> {
                val searchFragment = this.target as SearchFragment
                searchFragment.exitAdvanceSearch()
                // Search arguments are cleared only when the fragment's arguments carry
                // is_advance_search set to true; missing arguments count as false.
                if (searchFragment.arguments?.getBoolean("is_advance_search", false) == true) {
                    searchFragment.clearSearchArguments()
                }
            }
            5 -> {
                val createAddonActivity = this.target as CreateAddonActivity
                DialogUtils.showMessageDialog(createAddonActivity, createAddonActivity.getString(R.string.zsm_addons_helptxt_unitname))
            }
            else -> {
                // Any kind other than 1 to 5 lands here, including 0 and negative values.
                val dashboardFragment = this.target as BusinessDashboardFragment
                // The main button is shown first, even when sub-buttons already exist and nothing
                // more is done below.
                FabAnimationUtil.showFab(dashboardFragment.mActivity, dashboardFragment.binding?.frameContainer)
                // A null binding or layout counts as zero children, so the block is entered, but
                // each later call through binding then does nothing.
                if ((dashboardFragment.binding?.buttonLayout?.childCount ?: 0) == 0) {
                    dashboardFragment.binding?.buttonLayout?.removeAllViews()
                    // Each entry holds a key passed on to FabClickListener, a visible label and an
                    // icon resource.
                    val arrayList = ArrayList<Triple<String, String, Int>>()
                    arrayList.add(Triple("insta_vendor_payment", dashboardFragment.mActivity.getString(R.string.zohoinvoice_android_icici_insta_vendor_payment), R.drawable.ic_icici_mini_logo))
                    arrayList.add(Triple("invoices", dashboardFragment.mActivity.getString(R.string.zohoinvoice_android_customer_menu_createinvoice), R.drawable.ic_create_inv))
                    arrayList.add(Triple("bills", dashboardFragment.mActivity.getString(R.string.zohoinvoice_android_customer_menu_recordbill), R.drawable.ic_sdk_bills))
                    arrayList.forEachIndexed { i, model ->
                        val subFabBinding = SubFabBinding.inflate(LayoutInflater.from(dashboardFragment.context))
                        val root = subFabBinding.root
                        val moduleName = subFabBinding.moduleName
                        moduleName.text = model.second
                        val subFab = subFabBinding.subFab
                        subFab.setImageResource(model.third)
                        // The same params object is
                        // shared by the button and its label.
                        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        layoutParams.setMargins(0, 30, 0, 0)
                        subFab.layoutParams = layoutParams
                        moduleName.layoutParams = layoutParams
                        // Picks a tint by position: with the three entries above, indices 0, 1 and
                        // 2 give red, green and blue.
                        val i2 = when (i) {
                            0 -> R.color.fab_bg_red_color
                            1 -> R.color.fab_bg_green_color
                            2 -> R.color.fab_bg_blue_color
                            3 -> R.color.fab_bg_yellow_color
                            4 -> R.color.fab_bg_teal_color
                            5 -> R.color.fab_bg_purple_color
                            else -> R.color.fab_bg_red_color
                        }
                        subFab.backgroundTintList = ContextCompat.getColorStateList(dashboardFragment.mActivity, i2)
                        // The position doubles as the view id, which the lookup below uses to find
                        // an earlier button at the same spot.
                        root.id = i
                        root.setOnClickListener(FabClickListener(dashboardFragment, model))
                        try {
                            // Any view already holding this id is removed before the new one is
                            // inserted, so repeated runs do not stack duplicates.
                            dashboardFragment.binding?.buttonLayout?.let { buttonLayout ->
                                buttonLayout.removeView(buttonLayout.findViewById(i))
                            }
                            // Inserting at index i keeps the buttons in list order.
                            dashboardFragment.binding?.buttonLayout?.addView(root, i)
                        } catch (th: Exception) {
                            // Failures are reported only when the app instance exists and
                            // diagnostics are permitted; otherwise they are dropped, and the loop
                            // continues with the next entry either way.
                            val baseAppDelegate = BaseAppDelegate.instance
                            if (baseAppDelegate != null && baseAppDelegate.isDiagnosticsPermitted) {
                                SubmissionResultConsumer.reportNonFatal(AppticsNonFatals.INSTANCE, th, "throwable", th, null)
                            }
                        }
                    }
                    // The main button is hidden and the sub-button layout shown only if at least
                    // one sub-button was added.
                    if ((dashboardFragment.binding?.buttonLayout?.childCount ?: 0) > 0) {
                        FabAnimationUtil.hideFab(dashboardFragment.mActivity, dashboardFragment.binding?.frameContainer, false)
                        dashboardFragment.binding?.buttonLayout?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
