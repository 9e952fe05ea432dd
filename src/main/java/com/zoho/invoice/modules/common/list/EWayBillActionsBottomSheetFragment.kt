package com.zoho.invoice.modules.common.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zsm.R
import constants.Constants

/**
 * The e-way bill list's action sheet. For print and download ([actionType] "print_e_way_bill" or
 * "download_e_way_bill") it asks for the template (simple or detailed) and whether the bill's
 * document ([entityId], its entity type) is printed with it, then hands the action to the list.
 * For cancel it asks the list to let the user select the bills ([listener] with
 * [ACTION_SELECT_E_WAY_BILLS]).
 */
class EWayBillActionsBottomSheetFragment : BottomSheetDialogFragment() {
    var actionType: String = ""
    var entityId: String? = null
    var listener: (String) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.e_way_bill_actions_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isCancel = actionType == Constants.CANCEL
        val templateGroup = view.findViewById<RadioGroup>(R.id.template_group)
        val withDocument = view.findViewById<CheckBox>(R.id.print_with_document)
        val list = parentFragment as? ListFragment
        view.findViewById<TextView>(R.id.sheet_title).setText(
            when (actionType) {
                "print_e_way_bill" -> R.string.zb_print_pdf
                "download_e_way_bill" -> R.string.zohoinvoice_android_invoice_menu_exportpdf
                else -> R.string.zb_select_e_way_bills_to_cancel
            }
        )
        templateGroup.visibility = if (isCancel) View.GONE else View.VISIBLE
        withDocument.visibility = if (isCancel || entityId.isNullOrEmpty()) View.GONE else View.VISIBLE
        list?.mListPresenter?.let {
            templateGroup.check(if (it.eWayBillPrintType == 0) R.id.template_simple else R.id.template_detailed)
            withDocument.isChecked = it.eWayBillAssociateInvoice
        }
        view.findViewById<Button>(R.id.action_button).apply {
            setText(if (isCancel) R.string.zb_select_e_way_bills else R.string.zohoinvoice_android_common_ok)
            setOnClickListener {
                if (isCancel) {
                    listener(ACTION_SELECT_E_WAY_BILLS)
                } else {
                    list?.mListPresenter?.eWayBillPrintType = if (templateGroup.checkedRadioButtonId == R.id.template_detailed) 1 else 0
                    list?.mListPresenter?.eWayBillAssociateInvoice = withDocument.visibility == View.VISIBLE && withDocument.isChecked
                    list?.performEWayBillAction(actionType)
                    listener(actionType)
                }
                dismiss()
            }
        }
    }

    companion object {
        const val ACTION_SELECT_E_WAY_BILLS = "select_e_way_bills"
    }
}
