/*
 * Handles clicks for three cases, picked by actionType: the origin-country picker on item
 * creation, the create-customer flow on the share screen, and plan selection while editing a
 * subscription. Each branch casts the fragment to the type it needs, so actionType and fragment
 * must match or the cast throws ClassCastException.
 */
package app.item.create

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import dialog.BundleKeys
import modules.subscription.create.EditSubscriptionFragment
import app.common2.ShareInvoiceFragment

class SelectionClickListener(
    private val actionType: Int,
    private val fragment: Fragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            TYPE_SHOW_OR_COUNTRIES -> {
                val itemFrag = fragment as ItemCreateFragment
                // The map is keyed by country code, as the lookup below shows; its values fill the
                // list.
                val countriesMap = itemFrag.getPresenter().getCountries()
                val sortedCountriesList = ArrayList<String>()
                for (entry in countriesMap) {
                    // A null name becomes "", which sorts ahead of every real name.
                    sortedCountriesList.add(entry.value ?: "")
                }
                sortedCountriesList.sort()
                sortedCountriesList.remove("Kenya")
                // remove drops only the first match and does nothing when the name is absent, so
                // "Kenya" is placed first either way. Example: values Uganda, Kenya and Chad sort
                // to Chad, Kenya, Uganda, then become Kenya, Chad, Uganda.
                sortedCountriesList.add(0, "Kenya")

                val itemDetails = itemFrag.getPresenter().getItemDetails()
                var selectedCountry: String? = null
                // The selection stays null when the item has no valid origin code or the code has
                // no entry in the map.
                if (itemDetails?.origin_country_code != null && StringUtils.isValid(itemDetails.origin_country_code)) {
                    selectedCountry = countriesMap[itemDetails.origin_country_code]
                }

                val bundle = bundleOf()
                bundle.putString("title", itemFrag.getString(R.string.origin_country))
                bundle.putString("entity", "origin_countries")
                bundle.putString("selectedFilter", selectedCountry)
                bundle.putStringArrayList(BundleKeys.LIST, sortedCountriesList)

                val bottomSheet = CommonSpinnerBottomSheetHandler(null)
                bottomSheet.arguments = bundle
                // The bottom sheet is shown on the parent fragment manager under a fixed tag.
                bottomSheet.show(itemFrag.parentFragmentManager, "common_spinner_bottomsheet")
            }
            TYPE_CREATE_CUSTOMER -> {
                val shareFrag = fragment as ShareInvoiceFragment
                val createCustomerIntent = Intent(shareFrag.mActivity, DetailsActivity::class.java)
                createCustomerIntent.putExtra("entity", "customers")
                // If the presenter is null, the entity_id extra is put as null.
                createCustomerIntent.putExtra("entity_id", shareFrag.presenter?.entityId)
                // Launching through shareLauncher lets the share fragment receive the result when
                // DetailsActivity finishes.
                shareFrag.shareLauncher.launch(createCustomerIntent)
            }
            else -> {
                val subFrag = fragment as EditSubscriptionFragment
                // Existing line items and addon views are cleared before the new plan is selected,
                // so nothing from a previously picked plan remains.
                subFrag.editState.lineItemList.clear()
                subFrag.addonBinding?.addonsContainer?.removeAllViews()
                v!!.findViewById<LinearLayout>(R.id.chip_layout).setBackgroundResource(R.drawable.plan_selected_bg_drawable)
                // The clicked view's tag, as a string, identifies the plan.
                subFrag.editState.selectPlan(v.tag.toString())
                subFrag.showPlanSelector()
                // The picked plan's details are fetched after showPlanSelector, with the same tag value.
                subFrag.editState.fetchPlanDetails(v.tag.toString())
            }
        }
    }

    /**
     * TYPE_SELECT_PLAN has no branch of its own; any value other than 0 or 1 goes to the else
     * branch.
     */
    companion object {
        const val TYPE_SHOW_OR_COUNTRIES = 0
        const val TYPE_CREATE_CUSTOMER = 1
        const val TYPE_SELECT_PLAN = 2
    }
}
