package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.ExpenseLineItemFragmentBinding
import app.expense.action.ExpenseAction3
import app.telrifen.ReportingTagViewHelper

class AmountTextWatcher(private val holder: ExpenseLineItemFragmentBinding, private val fragment: ExpenseLineItemFragment): TextWatcher{

    override fun afterTextChanged(editable: Editable?) {
        // A null editable is ignored.
        editable?:return
        val formattedAmount = ReportingTagViewHelper.formatAmount(editable.toString())

        if(formattedAmount!=editable.toString()){
            // Removing the watcher before setText stops setText from calling this method again; it
            // is re-added afterwards.
            holder.amount.removeTextChangedListener(this)
            holder.amount.setText(formattedAmount)
            holder.amount.setSelection(formattedAmount.length)
            holder.amount.addTextChangedListener(this)
            // The reformatted text triggers no watcher call, so the view model only sees text that
            // is already formatted.
            return
        }

        fragment.viewModel.onLineItemAction(ExpenseAction3.SetTextFieldValue("amount",editable.toString()))

    }
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        holder.amountError.let { view ->
            if (view.visibility==View.VISIBLE && (p0?.isNotEmpty() == true))
                view.visibility = View.GONE
        }

    }
}
