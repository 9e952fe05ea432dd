/*
 * Serves one fragment in two roles: as a fragment-result listener it opens list column
 * customization when asked, and as a toolbar menu listener it runs the product details actions.
 * The two roles cast the same fragment to different classes, ListFragment for results and
 * ProductDetailsFragment for menu clicks, so only the role matching the fragment's real class can
 * run without ClassCastException.
 */
package com.zoho.invoice.modules.common.list

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener

import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.common.list.customization.ListCustomizationFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.organization.creation.DialogClickListener
import com.zoho.zsm.R
import modules.product.create.CreateProductActivity
import modules.product.details.ProductDetailsFragment

class ProductDetailsMenuListener(val fragment: BaseFragment): FragmentResultListener, Toolbar.OnMenuItemClickListener {
    /**
     * The request key s is ignored; only the "action" string counts, and a missing or unrecognised
     * action does nothing.
     */
    override fun onFragmentResult(s: String, bundle: Bundle) {
        fragment as ListFragment
        val result = bundle.getString("action")
        if (result != null) {
            when(result) {
                "open_list_column_customization" -> {
                    val args = Bundle()
                    // The sheet gets the list presenter's entity as its module argument and is
                    // shown in the child fragment manager.
                    args.putString("module", fragment.mListPresenter.entity)
                    val listColFragment = ListCustomizationFragment()
                    listColFragment.arguments = args
                    listColFragment.show(fragment.childFragmentManager,
                        "list_column_customization_frgament"
                    )
                }

            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment as ProductDetailsFragment
        when (item.itemId) {
            R.id.edit_product -> {
                val intent = Intent(fragment.mActivity, CreateProductActivity::class.java)
                val bundle = Bundle()
                // Both the serialized details and their product ID go into the extras; if
                // productDetails is null, both are put as null.
                bundle.putSerializable("productDetails", fragment.presenter.productDetails)
                bundle.putString("entity_id", fragment.presenter.productDetails?.productID)
                intent.putExtras(bundle)
                fragment.resultLauncher.launch(intent)
            }
            R.id.delete -> {
                // Nothing is deleted here; the confirm button hands off to DialogClickListener
                // with the fragment and type 1.
                DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "",
                    fragment.getString(R.string.common_delete_message, StringUtils.formatEntityName(fragment.getString(R.string.zsm_android_product))),
                    R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel,
                    DialogClickListener(fragment, 1), null)
            }
            // Both menu ids share this branch, and the action comes from the current status: an
            // "active" product is sent markasinactive, and any other status, including null, is
            // sent markasactive.
            R.id.mark_inactive, R.id.mark_active -> {
                // Toggles the product between active and inactive
                val presenter = fragment.presenter
                presenter.mView?.showEmptyState()
                ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 640, presenter.entityId,
                    action = if (presenter.productDetails?.status == "active") "markasinactive" else "markasactive")
            }
            R.id.add_plan -> {
                fragment.openCreatePlan()
            }
            R.id.add_addons -> {
                fragment.openCreateAddon()
            }
            R.id.add_coupons -> {
                fragment.openCreateCoupon()
            }
        }
        // Every item is reported as handled, even ids not listed above.
        return true
    }
}
