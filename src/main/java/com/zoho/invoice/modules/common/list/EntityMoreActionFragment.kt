/*
 * Shows a bottom sheet with a contact's details and a menu of actions for that contact, and relays
 * the outcome of those actions through the ListNetworkCallbacks methods. onViewCreated builds the
 * presenter from the fragment arguments, attaches itself as the view, fills the header from the
 * same CustomersList argument, then inflates one row per action. The presenter calls showMessage
 * or handleNetworkError when a request finishes. showMessage sets a fragment result under
 * "_list_fragment" so the list behind can refresh; the error dialog closes the sheet without one.
 * showProgress and refreshData swap between the spinner and the menu.
 */
package com.zoho.invoice.modules.common.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.databinding.EntityMoreActionBinding
import app.databinding.MoreOptionItemBinding
import dialog.BundleKeys

class EntityMoreActionFragment : BaseBottomSheetFragment(), ListNetworkCallbacks {

    /**
     * Set in onViewCreated; it holds the entity and customer that every menu row's listener
     * receives.
     */
    var presenter: EntityMoreActionPresenter? = null
    /**
     * Assigned in onCreateView; every access is null-safe, so visibility calls made before the
     * view exists do nothing.
     */
    var binding: EntityMoreActionBinding? = null

    fun showProgress() {
        binding?.progressBar?.root?.visibility = View.VISIBLE
        binding?.menuOptions?.visibility = View.GONE
    }

    /**
     * This reload does no fetching; it only hides the spinner and shows the menu again.
     */
    override fun refreshData() {
        binding?.progressBar?.root?.visibility = View.GONE
        binding?.menuOptions?.visibility = View.VISIBLE
    }

    /**
     * Dismissing the sheet on OK means any message from the presenter ends this flow rather than
     * leaving the menu open; the message tells of a change (a status toggled, a delete), so the
     * list behind is asked to refresh.
     */
    override fun showMessage(msg: String) {
        DialogUtils.showDialogWithPlaceholderDefaults(
            requireContext(),
            "",
            msg,
            R.string.zohoinvoice_android_common_ok,
            { _, _ -> parentFragmentManager.setFragmentResult("_list_fragment", Bundle().apply { putBoolean("refresh_list", true) }); dismiss() }
        )
    }

    /**
     * On error the menu is restored first; OK only dismisses, so no refresh result goes to the
     * list.
     */
    override fun handleNetworkError(errorCode: Int, message: String?) {
        refreshData()
        DialogUtils.showDialogWithPlaceholderDefaults(
            requireContext(),
            "",
            message ?: "",
            R.string.zohoinvoice_android_common_ok,
            { _, _ -> dismiss() }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.entity_more_action_fragment, container, false).apply {
            binding = EntityMoreActionBinding.bind(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter registers itself with this controller in its init block, so API responses
        // reach it and not this fragment.
        presenter = EntityMoreActionPresenter(ZIApiController(mActivity.applicationContext)).apply {
            arguments?.apply {
                // When no entity argument is given, the presenter keeps "customers".
                entity = getString("entity") ?: "customers"
                // This hard cast throws if arguments carry no CustomersList under BundleKeys.source,
                // whereas the header below uses a safe cast and just skips.
                customer = get(BundleKeys.source) as CustomersList
            }
        }
        // The presenter needs this view attached before any response comes back; otherwise mView
        // is null and the callbacks are dropped.
        presenter?.attachView(this)

        (arguments?.get(BundleKeys.source) as? CustomersList)?.let { contact ->
            binding?.apply {
                name.text = contact.contact_name
                // An email that is null or empty shows "-", while an empty phone or mobile number
                // hides its row entirely.
                emailId.text =
                    if (contact.email != null && StringUtils.isNotEmpty(contact.email)) contact.email else "-"
                if (contact.phone_formatted != null && StringUtils.isNotEmpty(contact.phone_formatted)) {
                    phoneNumber.visibility = View.VISIBLE
                    phoneNumber.text = contact.phone_formatted
                    phoneNumber.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.user_phone_drawable
                        ), null, null, null
                    )
                } else {
                    phoneNumber.visibility = View.GONE
                }
                if (contact.mobile_formatted != null && StringUtils.isNotEmpty(contact.mobile_formatted)) {
                    mobileNumber.visibility = View.VISIBLE
                    mobileNumber.text = contact.mobile_formatted
                    mobileNumber.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ic_mobile_filled
                        ), null, null, null
                    )
                } else {
                    mobileNumber.visibility = View.GONE
                }
            }
        }

        // The menu is a list of (icon, label) pairs that all use the same drawable. The third
        // label depends on the presenter's customer status: only "active" gives "Mark as
        // Inactive", and any other value, including null, gives "Mark as Active". For example, a
        // status of "inactive" produces Email Customer, Statement, Mark as Active and Delete at
        // indices 0 to 3.
        ArrayList<Pair<Int, String>>().apply {
            add(Pair(R.drawable.ic_zb_einvoice_failed, "Email Customer"))
            add(Pair(R.drawable.ic_zb_einvoice_failed, "Statement"))
            if (presenter?.customer?.status == "active")
                add(Pair(R.drawable.ic_zb_einvoice_failed, "Mark as Inactive"))
            else
                add(Pair(R.drawable.ic_zb_einvoice_failed, "Mark as Active"))
            add(Pair(R.drawable.ic_zb_einvoice_failed, "Delete"))
        }.forEachIndexed { index, more ->

            val binding =
                MoreOptionItemBinding.inflate(
                    mActivity.layoutInflater,
                    this@EntityMoreActionFragment.binding?.menuOptions,
                    false
                )

            binding.apply {
                menuIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        more.first
                    )
                )
                menuName.text = more.second
                // Every row gets a listener built from the same fragment and customer, so this
                // index, stored as the view id, is the only thing that differs from row to row.
                root.id = index
                root.setOnClickListener(
                    CustomerContactOptionsListener(
                        this@EntityMoreActionFragment,
                        presenter?.customer
                    )
                )
            }
            // If adding a row fails, the failure is recorded as a non-fatal only when diagnostics
            // are permitted and a toast is shown; the loop then goes on with the remaining rows.
            try {
                this@EntityMoreActionFragment.binding?.menuOptions?.addView(
                    binding.root,
                    index
                )
            } catch (throwable: Exception) {
                BaseAppDelegate.instance?.apply {
                    if (isDiagnosticsPermitted) {
                        AppticsNonFatals.record(throwable, null)
                    }
                }
                Toast.makeText(mActivity, R.string.item_add_exception_message, Toast.LENGTH_SHORT)
                    .show()
            }
        }

    }
}
