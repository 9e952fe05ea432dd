/*
 * Combines a text label with a CustomMaterial3Switch in one row, reading label text, label colour
 * and optional switch sizes from its styleable attributes. Taps on the row, or on the label via
 * handleClick, flip the switch through toggleFromRow, while taps on the switch itself go through
 * the switch's own toggle. Either way, the one listener stored here receives the new state once.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zoho.zsm.R
import databinding.CustomMaterial3SwitchWithLabelBinding
import xc.SpinnerStyleable

class CustomMaterial3SwitchWithLabel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * The property initializer runs before the init block, so the layout is already attached to
     * this row when init reads labelView and switchView.
     */
    private val binding = CustomMaterial3SwitchWithLabelBinding.inflate(LayoutInflater.from(context), this, true)

    private val labelView get() = binding.label
    private val switchView get() = binding.switchView


    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            SpinnerStyleable.CustomMaterial3SwitchWithLabel,
            0, 0
        )

        // Attribute indices: 0 label text, 1 label colour, 2 thumb size, 3 track height, 4 track
        // width; the finally block recycles the array even if a read throws.
        try {
            // Label Text
            labelView.text = a.getString(0) ?: ""

            // Label Color
            val defaultColor = ContextCompat.getColor(context, R.color.zb_primary_text)
            val labelColor = a.getColor(
                1, defaultColor
            )
            labelView.setTextColor(labelColor)

            // Thumb Size
            if (a.hasValue(2)) {
                // Sizes are passed on only when set, so otherwise the switch keeps its own
                // defaults; the 0 fallback is never reached behind hasValue.
                val thumbSize = a.getDimensionPixelSize(
                    2, 0
                )
                switchView.setThumbSize(thumbSize)
            }

            // Track Width
            if (a.hasValue(4)) {
                val trackWidth = a.getDimensionPixelSize(
                    4, 0
                )
                switchView.setTrackWidth(trackWidth)
            }

            // Track Height
            if (a.hasValue(3)) {
                val trackHeight = a.getDimensionPixelSize(
                    3, 0
                )
                switchView.setTrackHeight(trackHeight)
            }

        } finally {
            a.recycle()
        }

        binding.root.setOnClickListener {
            toggleFromRow()
        }

        // Forwards taps on the switch itself; toggleFromRow changes the state through setChecked,
        // which does not reach this callback, so a row tap is not reported twice.
        switchView.setOnCheckedChangeListener { checked ->
            onCheckedChangeListener?.invoke(checked)
        }
    }

    private fun toggleFromRow() {
        // setChecked sends no callback, so the listener is called here with the state read back
        // after the flip.
        switchView.setChecked(!switchView.getChecked())
        onCheckedChangeListener?.invoke(switchView.getChecked())
    }


    /**
     * Changes the state without calling the listener; the switch ignores a value equal to its
     * current one.
     */
    fun setChecked(value: Boolean) {
        switchView.setChecked(value)
    }

    fun setOnCheckedChangeListener(listener: ((Boolean) -> Unit)?) {
        onCheckedChangeListener = listener
    }

    companion object {
        /** A tap on the label acts as a tap on the row. */
        @JvmStatic
        fun handleClick(view: CustomMaterial3SwitchWithLabel) = view.toggleFromRow()
    }
}
