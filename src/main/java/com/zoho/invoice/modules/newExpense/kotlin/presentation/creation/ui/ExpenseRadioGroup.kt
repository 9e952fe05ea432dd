package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zoho.invoice.modules.common.details.transactionList.DispatchingClickListener

/**
 * A row of [ExpenseRadioButton]s of which one is checked: the expense's product type (goods or
 * service) and its tax inclusive/exclusive choice. A tap checks the tapped button, unchecks the
 * others and tells [onOptionSelected] the button's position and label.
 */
class ExpenseRadioGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    var onOptionSelected: ((Any?, Any?) -> Unit)? = null

    private val buttons: List<ExpenseRadioButton>
        get() = (0 until childCount).mapNotNull { getChildAt(it) as? ExpenseRadioButton }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if (child is ExpenseRadioButton) {
            child.setOnClickListener(DispatchingClickListener(child, 3))
        }
    }

    fun onButtonClicked(button: ExpenseRadioButton) {
        check(button)
        onOptionSelected?.invoke(buttons.indexOf(button), button.getText())
    }

    /** Checks the button showing this label (the tax inclusive/exclusive text). */
    fun setCheckedLabel(label: String) {
        buttons.firstOrNull { it.getText() == label }?.let { check(it) }
    }

    /** Checks goods (the first button) or service (the second). */
    fun setSelectedType(type: String) {
        buttons.getOrNull(if (type == "goods") 0 else 1)?.let { check(it) }
    }

    private fun check(button: ExpenseRadioButton) {
        buttons.forEach { it.checked = it === button }
    }
}
