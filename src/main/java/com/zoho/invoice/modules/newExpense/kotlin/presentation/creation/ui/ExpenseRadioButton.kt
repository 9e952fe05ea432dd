/*
 * A tappable row showing a radio icon beside a label, where the checked property swaps the icon
 * between selected and unselected drawables.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zoho.zsm.R
import databinding.ExpenseRadioButtonBinding

class ExpenseRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = ExpenseRadioButtonBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * The initial false does not run the setter, so the icon shows whatever the layout sets until
     * checked is first assigned; each assignment sets the drawable again, even when the value is
     * unchanged.
     */
    var checked: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.radioButtonIcon.setImageResource(R.drawable.ic_zb_radio_button_selected)
            } else {
                binding.radioButtonIcon.setImageResource(R.drawable.ic_zb_radio_button_unselected)
            }
        }

    init {
        isClickable = true
        isFocusable = true
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        background = null
        // A tap only ever selects; clearing the selection, e.g. for other buttons in a group,
        // needs checked = false from the caller.
        setOnClickListener {
            checked = true
        }
    }


    fun getText() = binding.radioButtonLabel.text.toString()

    fun setText(text: String) {
        binding.radioButtonLabel.text = text
    }
}
