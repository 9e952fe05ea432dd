/*
 * Click listener that hands its fixed type string to the fragment's selectEntity, whichever view
 * was clicked.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View

class EntityClickListener(val fragment: ExpenseFragment, val type: String) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.selectEntity(type)
    }
}
