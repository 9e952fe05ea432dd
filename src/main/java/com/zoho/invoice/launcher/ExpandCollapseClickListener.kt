/*
 * Handles three click actions selected by the type code: switching to the organization chosen by
 * the view's tag, toggling a contact's address section between view and edit mode, and clearing a
 * search layout's barcode field. The address branch reads open or closed from the visibility of
 * the expandable container, so each click flips the state. When it opens the section, it shows the
 * validate-address container only if the transaction module, the feature flag and the portal
 * preference are all on. The barcode branch marks an immediate search pending before it clears the
 * text.
 */
package com.zoho.invoice.launcher

import android.view.View
import androidx.core.content.ContextCompat
import com.zoho.invoice.common.CustomSearchLayout
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

class ExpandCollapseClickListener(private val target: Any?, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            SWITCH_ORG -> {
                (target as OtherAppOrganizationsActivity).let { activity ->
                    val position = view?.tag as Int
                    val currentOrg =
                        activity.orgList?.get(position)
                    if (currentOrg != null) activity.switchToOrg(currentOrg)
                }
            }
            TOGGLE_ADDRESS_EDIT_MODE -> {
                (target as ContactOtherDetailsFragment).let { fragment ->
                    if (fragment.binding?.headerLayout?.expandableContainer?.visibility == View.VISIBLE) {
                        fragment.toggleAddressEditMode(false)
                        fragment.binding?.headerLayout?.addressDropDownArrow?.setImageDrawable(
                            ContextCompat.getDrawable(
                                fragment.mActivity,
                                R.drawable.ic_arrow_drop_down_single_line)
                        )
                    } else {
                        // Destructures the three views in order; each may be null, which is why
                        // the code below uses safe calls on them.
                        val (validateBinding, addressStatusText, addressStatusIcon) = fragment.getAddressViews()
                        val transactionType =
                            if (fragment.mPresenter.entityType == "customers") "sales" else "purchase"
                        // The preference is a comma-separated string, so contains matches whole
                        // module names only. Example: the value sales,purchase passes for
                        // customers and for any other entity type.
                        val enabledModules =
                            PreferenceUtil.getEnabledModules(fragment.mPresenter.mSharedPreference)
                                .split(",")
                        if (enabledModules.contains(transactionType) && PreferenceUtil.hasFeatureFlag(
                                fragment.mPresenter.mSharedPreference
                            ) && PreferenceUtil.isPortalEnabled(fragment.mPresenter.mSharedPreference)
                        ) {
                            fragment.bindAddressStatus(
                                validateBinding, addressStatusText, addressStatusIcon
                            )
                            // Only one of the shipping or billing validate containers is made
                            // visible, according to the presenter's address mode.
                            if (fragment.mPresenter.isShippingAddressMode()) fragment.binding?.headerLayout?.shippingValidateAddressContainer?.visibility =
                                View.VISIBLE
                            else fragment.binding?.headerLayout?.billingValidateAddressContainer?.visibility =
                                View.VISIBLE
                        } else {
                            // If any of the three conditions fails, the validate view, the status
                            // text and the parent of the status text are all hidden.
                            validateBinding?.root?.visibility = View.GONE
                            addressStatusText?.visibility = View.GONE
                            (addressStatusText?.parent as? View)?.visibility = View.GONE
                        }
                        // Edit mode is switched on only after the validation views are set for
                        // this opening.
                        fragment.toggleAddressEditMode(true)
                        fragment.binding?.headerLayout?.addressDropDownArrow?.setImageDrawable(
                            ContextCompat.getDrawable(
                                fragment.mActivity,
                                R.drawable.rotate_down_arrow_single_line
                            )
                        )
                    }
                }
            }
            else -> {
                (target as CustomSearchLayout).let { layout ->
                    layout.binding.apply {
                        // Runs only when barcodeInput holds more than blanks.
                        if (barcodeInput.text.toString().isNotBlank()) {
                            // The flag is set before setText so that it is already true when the
                            // cleared text reaches any text listener on the field.
                            layout.pendingImmediateSearch = true
                            barcodeInput.setText("")
                        }
                    }
                }
            }
        }
    }

    /**
     * Codes 0 and 1 select switching and the address toggle; every other value is treated as the
     * barcode-clear action.
     */
    companion object {
        const val SWITCH_ORG = 0
        const val TOGGLE_ADDRESS_EDIT_MODE = 1
    }
}
