/*
 * Handles clicks for four screens, choosing the branch by kind and casting owner unconditionally.
 * Kind 0 forwards the click to ContactCreateFragment. Kind 1 explains on a line item why tax can't
 * be chosen. Kind 2 returns camera attachments to the caller. Any other kind saves the business
 * profile industry.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zoho.finance.multipleattachment.ZFCameraViewManagerActivity
import com.zoho.finance.util.Version
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import businessprofile.BusinessProfileFragment

class ContactClickListener(val owner: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = owner as ContactCreateFragment
                // A null view throws NullPointerException here.
                fragment.onSelectionClick(view!!)
            }

            1 -> {
                val fragment = owner as AddLineItemFragment
                // Only India, US, Canada and Australia get a message. The missing-contact check
                // comes before the taxable check. For example, in India with a contact selected
                // but not taxable, the GST non-taxable note is shown.
                val data = when (fragment.mPresenter.version) {
                    Version.india -> {
                        if (!fragment.mPresenter.isContactSelected) fragment.getString(R.string.zb_customer_selection_mandatory_for_tax_selection_message)
                        else if (!fragment.mPresenter.isTaxable) fragment.getString(R.string.zohoinvoice_android_gst_nontaxable_info)
                        else null
                    }
                    Version.us, Version.canada, Version.australia -> {
                        if (!fragment.mPresenter.isContactSelected) fragment.getString(R.string.zb_customer_selection_mandatory_for_tax_selection_message)
                        else if (!fragment.mPresenter.isTaxable) fragment.getString(R.string.zb_tax_cannot_be_applied_for_non_taxable_customer_message)
                        else null
                    }
                    else -> null
                }
                if (data != null)
                    DialogUtils.showMessageDialog(fragment.mActivity, data)
            }

            2 -> {
                val activity = owner as ZFCameraViewManagerActivity
                val intent = Intent()
                // The caller receives the attachments under the "multiple_attachments" key
                // together with RESULT_OK.
                intent.putExtra("multiple_attachments", activity.attachments)
                activity.setResult(
                    Activity.RESULT_OK,
                    intent
                )
                activity.finish()
            }

            else -> {
                val fragment = owner as BusinessProfileFragment
                // A blank value, or one still equal to the select-industry hint, makes k visible
                // and returns without saving.
                if (fragment.binding.j.text?.isBlank() == true || fragment.binding.j.text == fragment.getString(
                        R.string.zb_select_industry_hint
                    )
                ) {
                    fragment.binding.k.visibility = View.VISIBLE
                    return
                }
                // Saving happens only while i is GONE; otherwise the click does nothing further.
                if (fragment.binding.i.visibility == View.GONE) {
                    val orgDetails =
                        OrgDetails().apply {
                            val selectedIndex = fragment.industryNames.indexOf(fragment.binding.j.text)
                            // Both a name missing from industryNames (-1) and the first entry (0)
                            // leave industryType unset. The same index is then read from
                            // mIndustries.
                            if (selectedIndex > 0) {
                                industryType = fragment.presenter.mIndustries?.get(selectedIndex)?.text
                            }
                        }
                    fragment.presenter.saveOrgBusinessTypeInfo(orgDetails)
                    // When retryCount is null, 3 is passed.
                    fragment.presenter.updateSettings(fragment.retryCount ?: 3)
                }
            }
        }
    }
}
