/*
 * Bottom sheet that shows a selectable list of unbilled or applied items for one contact. It reads
 * "entity", "contact_id" and "selected_entity_ids" from its arguments, uses the entity to choose
 * the title, and passes all three on to a child BaseListFragment. It listens for the child's
 * "base_list" fragment results through SelectedItemCountListener. The toolbar's save button is
 * labelled Add and handled by ExpenseActionClickHandler.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.selection.BaseListFragment
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseActionClickHandler
import com.zoho.zsm.R
import app.databinding.UnbilledItemsBinding

class UnbilledItemsFragment: BaseBottomSheetFragment() {

    var binding: UnbilledItemsBinding? = null
    var listFragment: BaseListFragment?=null
    var entity: String? = null

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UnbilledItemsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding once the view is gone so no view is kept alive until the fragment
        // itself is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        entity = arguments?.getString("entity")
        binding?.let {
            // Any entity string outside the three known keys gives an empty title.
            it.titleBar.titleText.text = when (entity) {
                "pms_applied_bills" -> getString(R.string.pms_applied_bill_items)
                "contact_unbilled_bills" -> getString(R.string.unbilled_bill_items)
                "contact_unbilled_expenses" -> getString(R.string.zb_unbilled_expenses)
                else -> ""
            }
        }

        binding?.titleBar?.saveButton?.text = getString(R.string.zohoinvoice_android_common_add)
        binding?.titleBar?.saveButton?.setOnClickListener(ExpenseActionClickHandler(this,1))

        // Registered before the child is added, and tied to the view lifecycle, so the listener is
        // removed with the view and added again when the view is recreated.
        childFragmentManager.setFragmentResultListener("base_list",viewLifecycleOwner,SelectedItemCountListener(this))
        try {
            // After a configuration change the child fragment manager restores the list by its
            // tag. Adding another one here would stack a duplicate, so a new list is created only
            // when the tag is not found.
            if (childFragmentManager.findFragmentByTag("unbilled_items_list_fragment") == null) {
                val args = Bundle()
                args.putString("entity", entity)
                args.putString("contact_id", arguments?.getString("contact_id"))
                args.putStringArrayList("selected_entity_ids", arguments?.getStringArrayList("selected_entity_ids"))
                listFragment = BaseListFragment().apply { arguments = args }
                childFragmentManager.beginTransaction().replace(
                    R.id.unbilled_items_view, listFragment!!, "unbilled_items_list_fragment"
                ).commit()
            } else {
                // Re-binds the reference to the restored child. If the tagged fragment is some
                // other type, the result is null.
                listFragment =
                    childFragmentManager.findFragmentByTag("unbilled_items_list_fragment") as? BaseListFragment
            }
        } catch (e: Exception) {
            // Failures are reported only when the app delegate exists and diagnostics are allowed.
            // Otherwise they are swallowed, and the sheet stays open without its list.
            BaseAppDelegate.instance?.takeIf { it.diagnosticsPermitted }?.let {
                SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
        }
    }
}
