/*
 * Routes a click to one of five screens using an integer code fixed at construction. Code 0
 * forwards the view to the contact form's option handler, 1 toggles an item's expandable
 * other-details section, 2 dismisses a tax override bottom sheet, and 3 hides an item form's
 * progress. Any other value opens the tax_authority module in a pane. Each branch casts owner to
 * the type it expects, so pairing a code with the wrong fragment throws ClassCastException when
 * the view is clicked.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import com.zoho.invoice.modules.transactions.taxoverride.TaxOverrideBottomSheetFragment
import com.zoho.invoice.util.FabAnimationUtil
import app.base.fragments.TaxSettingsOverviewFragment
import app.navigation.ModuleNavigator

/*
 * [ContactOptionsClickListener] | Click listener shared by several screens; [actionType] selects the action run on [owner].
 */
class ContactOptionsClickListener(
    private val actionType : Int,
    private val owner: Fragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(actionType){
            0 -> {
                val contactFragment = owner as ContactCreateFragment
                // The view must be non-null here, because the option handler is given the clicked
                // view itself.
                contactFragment.onOptionViewClicked(view!!)
            }
            1 -> {
                val mItemOtherDetailsFragment = owner as ItemOtherDetailsFragment
                FabAnimationUtil.toggleExpand(
                    mItemOtherDetailsFragment.binding?.otherDetailsLayout,
                    mItemOtherDetailsFragment.binding?.expandIcon,
                    mItemOtherDetailsFragment.mActivity
                )
            }
            2 -> {
                val taxOverrideBottomSheetFragment = owner as TaxOverrideBottomSheetFragment
                taxOverrideBottomSheetFragment.dismiss()
            }
            3 -> {
                val mItemCreateFragment = owner as ItemCreateFragment
                mItemCreateFragment.setProgressVisible(false)
            }
            else -> {
                val taxPreferencesFragment2 = owner as TaxSettingsOverviewFragment
                // The bundle's entity value and the module name passed to openModuleInPane are
                // both tax_authority.
                val cylaRelBundle = Bundle()
                cylaRelBundle.putString("entity", "tax_authority")
                ModuleNavigator.openModuleInPane(cylaRelBundle, "tax_authority", taxPreferencesFragment2)
            }
        }
    }
}
