/*
 * Dialog list listener that maps the tapped row to the map key at the same position and passes
 * that key to updateView.
 */
package com.zoho.invoice.util

import android.content.DialogInterface

class SelectedScreenClickListener (private val customScreenArray : LinkedHashMap<out String, Any?>, private val updateView: (String) -> Unit): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val keys = customScreenArray.keys
        // Keys keep insertion order; a row index past the last key calls nothing.
        keys.forEachIndexed { index, s ->
            if (index == which){
                updateView.invoke(s)
            }
        }
        dialog!!.dismiss()
    }


}
