/*
 * A horizontal, clickable row that shows a selected value or a hint and passes taps to callers
 * through two nullable lambdas. Text, mandatory and enabled state all lead into refreshState. It
 * derives the enabled flags, clear button, icon and background from them, so any setter that
 * changes one of these redraws the whole row. XML attributes are read once in init and applied
 * through those same setters.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zoho.zsm.R
import app.databinding.SpinnerInputBinding
import xc.SpinnerStyleable

class CustomSpinnerInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Declared before the init block, so the binding exists when init's setters call refreshState.
     * If it were moved after init, it would not yet be initialized when those setters run.
     */
    private val binding = SpinnerInputBinding.inflate(LayoutInflater.from(context), this, true)

    var onSpinnerClick: (() -> Unit)? = null
    var onClearClick: (() -> Unit)? = null

    /**
     * The getter never returns null; an absent text reads as an empty string.
     */
    var text: String?
        get() = binding.selectionText.text?.toString().orEmpty()
        set(value) {
            binding.selectionText.text = value
            refreshState()
        }

    var hint: String
        get() = binding.selectionText.hint?.toString().orEmpty()
        set(value) {
            binding.selectionText.hint = value
        }

    var mandatory: Boolean = false
        set(value) {
            field = value
            refreshState()
        }

    var viewEnabled: Boolean = true
        set(value) {
            field = value
            refreshState()
        }

    // The setters as the expense screens call them (the JVM names differ from the properties').
    @JvmName("assignText")
    fun setText(value: String?) { text = value }

    @JvmName("assignOnSpinnerClick")
    fun setOnSpinnerClick(action: (() -> Unit)?) { onSpinnerClick = action }

    @JvmName("assignOnClearClick")
    fun setOnClearClick(action: (() -> Unit)?) { onClearClick = action }

    @JvmName("assignViewEnabled")
    fun setViewEnabled(enabled: Boolean) { viewEnabled = enabled }

    @JvmName("assignHint")
    fun setHint(value: String) { hint = value }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        isFocusable = true

        val a = context.theme.obtainStyledAttributes(
            attrs,
            SpinnerStyleable.customSpinnerInputLayout,
            DEFAULT_VALUE,
            DEFAULT_VALUE
        )

        try {
            // Each assignment goes through a property setter, so refreshState runs three times
            // during construction (text, mandatory, viewEnabled). Missing string attributes become
            // empty strings.
            text = a.getString(3) ?: ""
            hint = a.getString(0) ?: ""
            mandatory = a.getBoolean(1, false)
            viewEnabled = a.getBoolean(2, true)
        } finally {
            a.recycle()
        }

        binding.root.setOnClickListener {
            onSpinnerClick?.invoke()
        }

        binding.clear.setOnClickListener {
            onClearClick?.invoke()
        }
    }

    /**
     * Clear shows only when all three conditions hold. For example, an enabled row with text
     * "Fuel" that is not mandatory shows it, while mandatory true or text "  " hides it.
     */
    fun updateClearVisibility() {
        binding.clearLayout.isVisible =
            viewEnabled && !text.isNullOrBlank() && !mandatory
    }

    fun refreshState() {
        isEnabled = viewEnabled
        isClickable = viewEnabled
        isFocusable = viewEnabled

        updateClearVisibility()

        binding.ivIcon.isVisible = viewEnabled

        binding.root.background =
            ContextCompat.getDrawable(
                context,
                if (viewEnabled) R.drawable.zb_edit_text_bg
                else R.drawable.zb_edit_text_disabled_bg
            )
    }
}
