package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui

import android.content.Context
import android.view.View

/**
 * A plain view that carries a checked state into its drawable state, so a selector background
 * (the switch's track and thumb) draws its checked or unchecked item.
 */
class StatefulView(context: Context) : View(context) {

    private var checked = false

    fun setChecked(value: Boolean) {
        if (checked == value) return
        checked = value
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }
}
