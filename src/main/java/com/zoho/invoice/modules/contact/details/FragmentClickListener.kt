/*
 * Handles clicks for four fragments through one listener, picking the behaviour by the integer
 * kind. Kind 0 builds and shows a sub-FAB menu in ContactDetailsFragment. Kind 1 validates a
 * retainer line item and sends it back as a fragment result. Kind 2 forwards to
 * TaxSettingsFragment. Any other value shares a link. Each branch casts owner to its fragment type
 * and reads or writes that fragment's binding and fields, so kind and owner must be passed as a
 * matching pair.
 */
package com.zoho.invoice.modules.contact.details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.base.fragments.TaxSettingsFragment
import app.common2.ShareInvoiceFragment
import app.databinding.SubFabBinding
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.transactions.common.create.lineItem.RetainerDescriptionFragment
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import dialog.BundleKeys
import entity.EntityUtils

/**
 * The owner cast happens only inside onClick, so a kind that does not match the owner's type
 * throws ClassCastException when the view is clicked, not when the listener is built.
 */
class FragmentClickListener(private val kind: Int, private val owner: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val f = owner as ContactDetailsFragment
                val count = f.binding?.container?.childCount ?: 0
                // The menu is rebuilt only when the container is empty; if it already has
                // children, the code goes straight to showing it below.
                if (count == 0) {
                    f.binding?.container?.removeAllViews()
                    val model = f.module
                    val pURWeb = R.drawable.ic_zb_payment
                    val cAWeb = R.drawable.ic_zb_advance
                    // Sub-FAB entries only appear when an advance option is enabled for the module
                    val subFab = mutableListOf<Triple<String,String, Int>>()
                    // The module is matched by its string form; any module other than these two
                    // leaves the list empty.
                    if (model.toString() == "payments_received") {
                        if (EntityUtils.isEntityEnabled(f.mActivity, "customer_advance", null))
                            subFab.add(Triple("customer_advance", f.mActivity.getString(R.string.customer_advance), cAWeb))
                        // The payment entry is added only after the advance entry, so the list
                        // holds either zero or two items. For example, if customer_advance is
                        // disabled, the list stays empty and the click falls through to loadItems.
                        if (subFab.isNotEmpty())
                            subFab.add(Triple("payments_received", f.mActivity.getString(R.string.zohoinvoice_payments_received_invoice_payment), pURWeb))
                    } else if (model.toString() == "payments_made") {
                        if (EntityUtils.isEntityEnabled(f.mActivity, "vendor_advance", null))
                            subFab.add(Triple("vendor_advance", f.mActivity.getString(R.string.vendor_advance), cAWeb))
                        if (subFab.isNotEmpty())
                            subFab.add(Triple("payments_made", f.mActivity.getString(R.string.bill_payment), pURWeb))

                    }

                    if (subFab.isNotEmpty()) {
                            for ((index, data) in subFab.withIndex()) {
                                val itemBinding = SubFabBinding.inflate(LayoutInflater.from(f.context))
                                val itemView = itemBinding.root
                                val textView = itemBinding.moduleName
                                val imageView = itemBinding.subFab
                                textView.text = data.second
                                imageView.setImageResource(data.third)
                                val layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // Margins are in pixels. The same params object is given to
                                    // both the icon and the label.
                                    setMargins(0, 30, 0, 0) // Left, Top, Right, Bottom
                                }
                                imageView.layoutParams = layoutParams
                                textView.layoutParams = layoutParams
                                // Index 0 falls to the else branch, so with two entries the
                                // advance item is red and the payment item is green.
                                val colorResId = when (index) {
                                    1 -> R.color.fab_bg_green_color
                                    2 -> R.color.fab_bg_blue_color
                                    3 -> R.color.fab_bg_yellow_color
                                    4 -> R.color.fab_bg_teal_color
                                    5 -> R.color.fab_bg_purple_color
                                    else -> R.color.fab_bg_red_color
                                }
                                imageView.backgroundTintList = ContextCompat.getColorStateList(f.mActivity, colorResId)
                                // The view id is set to its index so that findViewById(index) can
                                // find the earlier view at that position and remove it before the
                                // new one is added there.
                                itemView.id = index
                                itemView.setOnClickListener(ContactFabClickListener(f, data))
                                try {
                                    f.binding?.container?.removeView(f.binding?.container?.findViewById(index))
                                    f.binding?.container?.addView(itemView, index)
                                } catch (throwable: Exception) {
                                    BaseAppDelegate.instance?.let {
                                        if (it.isDiagnosticsPermitted) {
                                            SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, throwable, "throwable", throwable, null)
                                        }
                                    }
                                }
                            }
                    }
                }
                // If the menu has any items, the container is shown and the FAB is animated.
                // Otherwise the module's items are loaded directly, without a menu.
                if ((f.binding?.container?.childCount ?: 0) > 0) {
                    f.binding?.container?.visibility = View.VISIBLE
                    FabAnimationUtil.showFab(f.mActivity, f.binding?.fabContainer)
                } else {
                    f.loadItems(f.module.toString())
                }
            }
            1 -> { //retainer description fragment
                val f = owner as RetainerDescriptionFragment
                // A blank description sets an error on its field and stops there; the amount is
                // checked only once a description is present.
                if (f.binding?.description?.text?.toString().isNullOrBlank()) {
                    f.binding?.description?.requestFocus()
                    f.binding?.description?.error = f.getString(R.string.zohoinvoice_android_retainer_invoice_errormsg)
                } else {
                    val decimalFormat = StringUtils.decimalFormat
                    val rate = f.binding?.amount?.text?.toString()
                    if (!StringUtils.isValidAmount(rate, false)) {
                        f.binding?.amount?.requestFocus()
                        f.binding?.amount?.error = f.getString(R.string.zohoinvoice_android_expense_errormsg_amount)
                    } else {
                        f.lineItem?.apply {
                            description = f.binding?.description?.text?.toString()
                            this.rate = rate?.toDoubleOrNull()
                        }

                        if (f.taxEnabled && f.binding?.taxLayout?.visibility == View.VISIBLE) {
                            // The spinner position is reduced by one before the lookup, so
                            // position 0 gives index -1, getOrNull returns null, and tax_id is
                            // cleared.
                            f.lineItem?.tax_id = f.getTaxes(null)?.getOrNull((f.binding?.taxSpinner?.selectedItemPosition ?: 0) - 1)?.tax_id
                        }

                        val bundle = Bundle()
                        // The result carries a one-item list holding the edited line item.
                        bundle.putSerializable("line_item_list", arrayListOf(f.lineItem))
                        bundle.putBoolean("add_new_line_item", f.addNewLineItem)
                        // When an existing item is edited, the caller's renderLineItems argument
                        // is passed back, defaulting to 0 if it is absent.
                        if (!f.addNewLineItem) {
                            bundle.putInt(BundleKeys.renderLineItems, f.arguments?.getInt(BundleKeys.renderLineItems, 0) ?: 0)
                        }
                        // The result is posted under "retainer_description" before the dialog is
                        // dismissed, so the parent receives it.
                        f.parentFragmentManager.setFragmentResult("retainer_description", bundle)
                        f.dismiss()
                    }
                }
            }
            2 -> { //tax settings fragment
                (owner as TaxSettingsFragment).onViewClicked(v)
            }
            else -> { //share invoice fragment
                val f = owner as ShareInvoiceFragment
                // Shares the link field's text as plain text through a system chooser.
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                val shareBody = f.binding?.link?.text?.toString()
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                f.startActivity(Intent.createChooser(sharingIntent, f.getString(R.string.share_link_using)))
            }
        }
    }
}
