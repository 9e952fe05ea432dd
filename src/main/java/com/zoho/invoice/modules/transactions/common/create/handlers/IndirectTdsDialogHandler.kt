/*
 * Holds the state of an indirect TDS bottom sheet: its dialog, its view, a selected value and the
 * listener that gets the user's choice. The inner adapter binds a list of IndirectTDSDetails to
 * rows. It gives each row an IndirectTdsItemClickListener, which reports the pick to listener and
 * then dismisses dialog. Nothing here creates or shows dialog, so the code that shows it must
 * assign this field for row clicks to close it.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.indirectTds.IndirectTDSDetails
import com.zoho.zsm.R

class IndirectTdsDialogHandler(context: BaseActivity, val listener: SelectionListener) {

    interface SelectionListener {
        /**
         * Both arguments are null when the picked entry has a null id.
         */
        fun onTdsSelected(name: String?, id: String?)
    }
    val context: Context = context
    var view: View? = null
    var dialog: BottomSheetDialog? = null
    var selectedValue = ""

    /**
     * The adapter is an inner class so binding can use the handler's context and pass the handler
     * to each row's click listener.
     */
    inner class IndirectTdsAdapter(val tdsList: ArrayList<IndirectTDSDetails>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = tdsList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            val indirectTdsViewHolder = holder as IndirectTdsViewHolder
            val tdsDetails = tdsList[i]
            indirectTdsViewHolder.textView.text = tdsDetails.text.toString()
            indirectTdsViewHolder.textView.setTextColor(
                if (tdsDetails.id == null) {
                    ContextCompat.getColor(context, R.color.hint_color)
                } else {
                    ContextCompat.getColor(context, R.color.black_text_color)
                }
            )
            // A new listener is set on every bind, so a recycled row always reports the entry it
            // now shows.
            indirectTdsViewHolder.itemView.setOnClickListener(IndirectTdsItemClickListener(tdsDetails, this@IndirectTdsDialogHandler))
        }

        override fun onCreateViewHolder(parent: ViewGroup, p1: Int): RecyclerView.ViewHolder {
            // Passing the parent with attachToRoot false gives the row the right layout params,
            // and RecyclerView attaches the row itself.
            val layout = LayoutInflater.from(parent.context).inflate(R.layout.indirect_tds_line_item, parent, false)
            return IndirectTdsViewHolder(layout)
        }

        inner class IndirectTdsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val textView: TextView = view.findViewById(R.id.tds_text)
        }
    }

}
