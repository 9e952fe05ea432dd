/*
 * Supplies the rows of the transaction filter spinner from a list of labels. The closed spinner
 * reuses views and keeps their text view in a TextViewHolder tag. Each drop-down row is inflated
 * fresh and tinted when its position matches the header spinner's selection.
 */
package com.zoho.invoice.modules.common.details.transactionList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zoho.invoice.base.BaseActivity
import com.zoho.zsm.R

class FilterSpinnerAdapter(private val list: ArrayList<String>, private val fragment: TransactionListFragment, activity: BaseActivity) : ArrayAdapter<String>(activity, R.layout.transaction_spinner, list) {
    override fun isEnabled(position: Int): Boolean {
        return true
    }

    /**
     * The apply block runs only on a new inflation, so a recycled convertView must already carry
     * the holder tag set here, or the cast below fails.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (convertView ?: fragment.layoutInflater.inflate(R.layout.transaction_spinner, parent, false)
            .apply {
                tag = TransactionListFragment.TextViewHolder().also { holder ->
                    holder.textView = findViewById(R.id.text)
                }
            }).also { view ->
                (view.tag as TransactionListFragment.TextViewHolder).textView?.text = list[position]
            }
    }


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.filter_spinner_dropdown_item, parent, false)
        val textView = view.findViewById<TextView>(R.id.text1)
        textView?.text = list[position]

        // Only the row at the spinner's selected position gets the divider background and black
        // text; no row is tinted while the header spinner is absent.
        if ((fragment.binding?.headerBinding?.spinner != null) && (fragment.binding?.headerBinding?.spinner?.selectedItemPosition==position)) {
            textView?.setBackgroundColor(ContextCompat.getColor(fragment.mActivity, R.color.zf_divider_color))
            textView?.setTextColor(ContextCompat.getColor(fragment.mActivity, R.color.black))
        }
        return view
    }
}
