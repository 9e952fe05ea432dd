/*
 * Dispatches a view click by switchingId, casting fragment to the screen that id expects. Id 0
 * opens a bottom-sheet picker of business types on the organization profile. Id 1 shows the
 * sign-up actions popup menu on the organization creation screen. Id 2 shows a compound-tax info
 * dialog, and any other id opens the opening balance write-off sheet's date picker for the clicked
 * view.
 */
package com.zoho.invoice.modules.settings.organizationProfile

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.util.DialogUtils
import com.zoho.modules.organization.creation.CreateOrganizationFragment
import com.zoho.modules.organization.creation.OrganizationMenuItemClickListener
import com.zoho.zsm.R
import dialog.BundleKeys
import writeoff.OpeningBalanceWriteOffSheet
import app.tax.settings.CreateTaxFragment

class OrganizationActionClickListener(
    val switchingId: Int,
    val fragment: Fragment
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (this.switchingId) {
            0 -> {
                val organizationProfileFragment = fragment as OrganizationProfileFragment
                val bundle = Bundle()
                bundle.putString(
                    "title",
                    organizationProfileFragment.getString(R.string.zohoinvoice_android_organization_business_type)
                )
                // When there is no business type list, map on null yields null, so an empty list
                // is passed instead.
                bundle.putSerializable(
                    BundleKeys.source,
                    organizationProfileFragment.mPresenter.businessType?.list?.map { businessTypeDetails ->
                        val obj = CommonSpinnerObj()
                        // Each business type becomes a spinner item whose id is its code and whose
                        // primary text is its name; null values become empty strings.
                        obj.id = businessTypeDetails.businessType ?: ""
                        obj.primaryText = businessTypeDetails.businessTypeName ?: ""
                        obj
                    }?.let { ArrayList(it) } ?: ArrayList<CommonSpinnerObj>()
                )
                bundle.putString("entity", "business_type")
                bundle.putBoolean("selection_by_id", true)
                // The handler is built with a null argument and gets all its input from the
                // bundle. It is shown on the parent fragment manager under the tag
                // common_spinner_bottomsheet.
                val commonSpinnerBottomSheetHandler = CommonSpinnerBottomSheetHandler(null)
                commonSpinnerBottomSheetHandler.arguments = bundle
                commonSpinnerBottomSheetHandler.show(
                    organizationProfileFragment.parentFragmentManager,
                    "common_spinner_bottomsheet"
                )
            }
            1 -> {
                val createOrganizationFragment = fragment as CreateOrganizationFragment
                val binding = createOrganizationFragment.binding
                // The menu is anchored to the binding's menuAnchor view, and each item click goes
                // to an OrganizationMenuItemClickListener for this fragment.
                val popupMenu = PopupMenu(createOrganizationFragment.mActivity, binding?.menuAnchor)
                popupMenu.menuInflater.inflate(R.menu.signup_actions_menu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(OrganizationMenuItemClickListener(createOrganizationFragment))
                popupMenu.show()
            }
            2 -> {
                DialogUtils.showMessageDialog(
                    (fragment as CreateTaxFragment).mActivity,
                    R.string.zb_compound_tax_info
                )
            }
            else -> {
                (fragment as OpeningBalanceWriteOffSheet).showDatePicker(p0!!)
            }
        }
    }
}
