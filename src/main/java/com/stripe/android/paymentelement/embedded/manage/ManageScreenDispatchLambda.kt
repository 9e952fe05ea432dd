/*
 * Implements one callable whose behaviour is fixed by the kind chosen at construction: kind 1
 * fills a tax split-up bottom sheet from a TaxSplitUpData, kind 2 copies a State value into a
 * graphics layer's scale, kind 3 forwards to a fragment's back handling, and any other kind builds
 * a FilePreviewState. Both captured and value are cast to the types the chosen kind needs, so a
 * mismatched pair fails with a cast exception only when invoke runs, not at construction. Kind 1
 * works through four sections in order: transaction number, contact, addresses, then item taxes.
 * Each section after the first needs its preference flag and non-null data. Every branch returns
 * Unit except the last, which returns the new FilePreviewState.
 */
package com.stripe.android.paymentelement.embedded.manage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.zoho.invoice.clientapi.core.ResourceStrings
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.TaxCategoryClickListener
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.TaxNameClickListener
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.TelneLinUpBottomSheet
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.model.TaxSplitUpData
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.model.TaxSplitUpPreferences
import com.zoho.invoice.util.AddressFormatter
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import databinding.ItemTaxRowBinding
import app.databinding.TotalRowBinding
import filepreview.FilePreviewState
import app.base.fragments.TaxSettingsFragment

@Suppress("LongParameterList")
class ManageScreenDispatchLambda(val captured: Any, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Only kind 1 accepts a null value. Kind 2 needs a GraphicsLayerScope, kind 3 ignores value,
     * and the fallback kind still casts value to String, so a null or non-String value throws
     * there.
     */
    override operator fun invoke(value: Any?): Any? = when (kind) {
        // Kind 0 (the payment library's manage screen back callback, ManageActivity.c0) is library
        // internal and nothing in the tree builds this lambda with it: left out.
        0 -> Unit

        // The sheet's bindings are re-read in every section rather than cached, so a null binding
        // only skips the views that hang off it.
        1 -> { val sheet = captured as TelneLinUpBottomSheet; val data = value as TaxSplitUpData?

                val contentBinding = sheet.binding
                // With no binding the transaction number is not shown, but the later sections
                // still run.
                if (contentBinding != null) {
                    val transactionNumber = data?.itemData?.transactionNumber
                    contentBinding.actionBinding.transactionNumberView.text = transactionNumber
                }

                // Default preferences keep the flags readable when data is null. Each section
                // still checks data != null, so null data leaves only the transaction number step,
                // which writes a null text.
                val preferences = data?.preferences ?: TaxSplitUpPreferences()

                if (preferences.showContactInfo && data != null) {
                    val contactData = data.contactData
                    if (contactData != null) {
                        val contactBinding = sheet.binding?.summaryBinding

                        if (contactBinding != null) {
                            val contactName = contactData.contactName

                            // The name view below is still set, so hiding the container is what
                            // keeps a blank name from showing.
                            contactBinding.contactContainer.visibility =
                                if (contactName.isNullOrBlank()) View.GONE else View.VISIBLE

                            contactBinding.nameView.text = contactData.contactName

                            // First letter of each space-separated word of the name
                            val initials = contactName
                                ?.split(" ")
                                ?.mapNotNull { if (it.isNotEmpty()) it.first().toString() else null }
                                ?.joinToString("")
                                ?: ""

                            // For "North Star Traders" the initials are "NST", with case kept as
                            // typed. Doubled spaces give empty tokens that mapNotNull drops, and a
                            // null name gives "".
                            contactBinding.initialsView.text = initials
                        }
                    }
                }

                if (preferences.showAddressInfo && data != null) {
                    val addressData = data.addressData
                    if (addressData != null) {
                        val hb = sheet.binding?.headerBinding

                        // The header is made visible whenever address data exists, even if both
                        // addresses later turn out empty and their value views are hidden.
                        hb?.rootLayout?.visibility = View.VISIBLE

                        val address = addressData.address
                        val isSalesTransaction = data.isSalesTransaction

                        // On a sales transaction the organization is the sender and the
                        // transaction's address is the recipient. Otherwise the two sides swap, so
                        // the transaction's address becomes From.
                        val (fromAddress, toAddress) = if (isSalesTransaction) {
                            Pair(
                                AddressFormatter.formatAddressWithPhone(TelneLinUpBottomSheet.getOrganizationAddress(sheet)),
                                AddressFormatter.formatAddressWithPhone(address)
                            )
                        } else {
                            Pair(
                                AddressFormatter.formatAddressWithPhone(address),
                                AddressFormatter.formatAddressWithPhone(TelneLinUpBottomSheet.getOrganizationAddress(sheet))
                            )
                        }

                        // A sales receipt without a customer shows the organization address as recipient
                        val isSalesReceiptWithoutCustomer =
                            data.module == "sales_receipt" &&
                                    data.contactId.isNullOrBlank() &&
                                    toAddress.isEmpty()

                        // The organization address is formatted again here rather than reusing
                        // fromAddress, so the same text lands on both sides.
                        val finalTo = if (isSalesReceiptWithoutCustomer) {
                            AddressFormatter.formatAddressWithPhone(TelneLinUpBottomSheet.getOrganizationAddress(sheet))
                        } else toAddress

                        // Each value view is hidden when its formatted text is empty, while its
                        // label is still set, so the label can show without a value.
                        hb?.endItemBinding?.valueView?.apply {
                            text = finalTo
                            visibility = if (finalTo.isNotEmpty()) View.VISIBLE else View.GONE
                        }
                        hb?.endItemBinding?.labelView?.text =
                            sheet.mActivity.getString(R.string.zohoinvoice_android_invoice_email_to)

                        hb?.startItemBinding?.valueView?.apply {
                            text = fromAddress
                            visibility = if (fromAddress.isNotEmpty()) View.VISIBLE else View.GONE
                        }
                        hb?.startItemBinding?.labelView?.text =
                            sheet.mActivity.getString(R.string.zb_common_daterange_From)

                        if (isSalesTransaction) {
                            // In the no-customer case the recipient's status is forced to null,
                            // which keeps the To side's status view hidden and skips its actions.
                            val verificationStatus = if (!isSalesReceiptWithoutCustomer) {
                                address?.addressVerificationStatus
                            } else null

                            // Any non-empty status string counts here, whatever its content, so
                            // the check only tests that a status exists.
                            val isVerified = !verificationStatus.isNullOrEmpty()

                            hb?.endItemBinding?.statusView?.visibility =
                                if (isVerified) View.VISIBLE else View.GONE

                            if (isVerified) {
                                TelneLinUpBottomSheet.showAddressVerificationStatus(
                                    address,
                                    sheet,
                                    hb?.endItemBinding?.primaryActionView,
                                    hb?.endItemBinding?.secondaryActionView
                                )
                            }

                            // In this case the verification actions go on the sender side, and
                            // they are built from the organization address whose status drives
                            // their visibility.
                            if (isSalesReceiptWithoutCustomer) {
                                val fromVerificationStatus = TelneLinUpBottomSheet.getOrganizationAddress(sheet).addressVerificationStatus
                                hb?.startItemBinding?.statusView?.visibility =
                                    if (fromVerificationStatus.isNullOrEmpty()) View.GONE else View.VISIBLE

                                TelneLinUpBottomSheet.showAddressVerificationStatus(
                                    TelneLinUpBottomSheet.getOrganizationAddress(sheet),
                                    sheet,
                                    hb?.startItemBinding?.primaryActionView,
                                    hb?.startItemBinding?.secondaryActionView
                                )
                            }
                        } else {
                            // Outside sales, the status view on the From side follows the
                            // organization address's status, while the actions are built from the
                            // transaction's address.
                            val fromVerificationStatus = TelneLinUpBottomSheet.getOrganizationAddress(sheet).addressVerificationStatus
                            hb?.startItemBinding?.statusView?.visibility =
                                if (fromVerificationStatus.isNullOrEmpty()) View.GONE else View.VISIBLE

                            TelneLinUpBottomSheet.showAddressVerificationStatus(
                                address,
                                sheet,
                                hb?.startItemBinding?.primaryActionView,
                                hb?.startItemBinding?.secondaryActionView
                            )
                        }
                    }
                }

                if (preferences.showItemInfo && data != null) {
                    val itemData = data.itemData
                    if (itemData != null) {
                        val e1 = sheet.binding?.footerBinding
                        // Clearing the container before adding rows stops repeated invokes from
                        // stacking duplicate tax rate rows.
                        e1?.rootView?.visibility = if (itemData.taxes.isNullOrEmpty()) View.GONE else View.VISIBLE
                        e1?.taxRatesContainer?.removeAllViews()

                        val applicableTaxSplits = LayoutInflater.from(sheet.context)
                        // Only the second component of each tax entry is used. A tax_percentage of
                        // 7.5 is shown as "7.5%".
                        itemData.taxes?.forEach { (_, tax) ->
                            val taxRateItemBinding = TotalRowBinding.inflate(
                                applicableTaxSplits,
                                e1?.taxRatesContainer,
                                false
                            )
                            taxRateItemBinding.taxRateName.text = tax.tax_name
                            taxRateItemBinding.taxRatePercentage.text = "${tax.tax_percentage}%"
                            e1?.taxRatesContainer?.addView(taxRateItemBinding.root)
                        }
                        val detail = sheet.binding?.detailBinding
                        // Unlike the footer, the detail section is shown whenever item data
                        // exists, even with no line items.
                        detail?.rootView?.visibility = View.VISIBLE
                        detail?.itemTaxContainer?.removeAllViews()

                        val inflater = LayoutInflater.from(sheet.context)
                        itemData.lineItemTaxInfos?.forEach {
                            // Rows are inflated without attaching and then added explicitly, so
                            // each row is added once, at the end of the container.
                            val itemTelneLinItem = ItemTaxRowBinding.inflate(
                                inflater,
                                detail?.itemTaxContainer,
                                false
                            )

                            itemTelneLinItem.itemName.text = it.name

                            // The warning is shown when the item has no tax category code
                            if (it.taxCategoryCode.isNullOrBlank()) {
                                itemTelneLinItem.taxCategoryWarning.visibility = View.VISIBLE

                                itemTelneLinItem.taxCategoryWarning.setOnClickListener(
                                    TaxCategoryClickListener(0, sheet, itemTelneLinItem)
                                )
                            } else {
                                itemTelneLinItem.taxCategoryWarning.visibility = View.GONE
                            }

                            // With a null rate, the amount view keeps whatever text the layout
                            // inflated with.
                            it.itemTaxRate?.let { rate ->
                                itemTelneLinItem.taxAmount.text = String.format("$rate")
                            }

                            itemTelneLinItem.taxName.text = it.itemTaxName
                            // The tooltip starts with the item name. It may add a blank line plus
                            // the category label and name, then " (code)" when the edition
                            // supports codes, then the exemption block.
                            val taxNameLayoutTooltipInfo = StringBuilder()
                            taxNameLayoutTooltipInfo.append(it.name)

                            if (StringUtils.isValidString(it.taxCategoryName)) {
                                taxNameLayoutTooltipInfo.append("\n\n")
                                taxNameLayoutTooltipInfo.append(
                                    sheet.mActivity.getString(R.string.zb_android_item_tax_category) + ": " +
                                            it.taxCategoryName
                                )
                            }

                            // The code is appended even when the category name was invalid. In
                            // that case it follows the item name directly, for example "Widget
                            // (F1)".
                            if (PreferenceUtil.supportsTaxCategoryCode(PreferenceUtil.getOrganizationEdition(sheet.mActivity)) && StringUtils.isValidString(it.taxCategoryCode)) {
                                taxNameLayoutTooltipInfo.append(" (" + it.taxCategoryCode + ")")
                            }

                            if (StringUtils.isValidString(it.taxExemptionCertificateNo)) {
                                taxNameLayoutTooltipInfo.append("\n\n")
                                taxNameLayoutTooltipInfo.append(
                                    sheet.mActivity.getString(
                                        R.string.zb_tax_exemption_no_tooltip
                                    )
                                )
                                taxNameLayoutTooltipInfo.append("\n")
                                taxNameLayoutTooltipInfo.append(
                                    sheet.mActivity.getString(
                                        R.string.exemption_reason
                                    )
                                )
                                ResourceStrings.appendConcatenated(
                                    taxNameLayoutTooltipInfo,
                                    ": ",
                                    it.taxExemptionCertificateNo
                                )
                            }

                            // Each row's listener gets its own builder, which is complete by this
                            // point and is not changed afterwards.
                            itemTelneLinItem.taxName.setOnClickListener(
                                TaxNameClickListener(sheet, taxNameLayoutTooltipInfo, itemTelneLinItem)
                            )

                            detail?.itemTaxContainer?.addView(itemTelneLinItem.root)
                        }

                        // The total is set after the rows are built and stays null-safe, like the
                        // other detail views.
                        detail?.totalAmountView?.text = itemData.totalAmount
                    }
                }
                // Kind 1 returns Unit, so callers can ignore the result.
                Unit }
        // Both axes get the same factor. A state holding 1.2 sets scaleX and scaleY to 1.2f, and
        // any Number works because it is converted with toFloat.
        2 -> { val micScale = captured as State<*>; val scope = value as GraphicsLayerScope; scope.scaleX = (micScale.value as Number).toFloat(); scope.scaleY = (micScale.value as Number).toFloat(); Unit }
        // The fragment's own back handling runs and Unit is returned, so this callable reports no
        // result for the back press.
        3 -> { (captured as TaxSettingsFragment).handleBackPress(); Unit }
        else -> { val context = captured as Context; val s = value as String; FilePreviewState(context) }
    }
}
