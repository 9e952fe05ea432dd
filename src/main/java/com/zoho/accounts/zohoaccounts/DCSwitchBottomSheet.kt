/*
 * Shows a bottom sheet listing the ZIAMLoginModel entries from IAMConfig.p.n, so the user can pick
 * one other than the current one. When the URL_FOR argument is 1, only entries whose b is
 * non-empty are listed. A tap on a selectable row calls onSelected, sets selectionMade and
 * dismisses the sheet. The row whose a equals IAMConfig.p.o.a is marked with an icon and cannot be
 * tapped. Any dismissal while selectionMade is false, including the one onPause forces, finishes
 * the host activity.
 */
package com.zoho.accounts.zohoaccounts

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zsm.R

class DCSwitchBottomSheet : BottomSheetDialogFragment() {
    var selectionMade = false
    /**
     * Stays -1 when the argument is missing; only the value 1 changes which entries are listed.
     */
    private var urlFor = -1
    /**
     * Set by the opener before showing; if it is null, a pick still dismisses the sheet but
     * reports nothing.
     */
    var onSelected: ((ZIAMLoginModel) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        urlFor = arguments?.getInt(URL_FOR) ?: -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dc_switch_bottomsheet, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerViewItems)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        var dcList: List<ZIAMLoginModel> = IAMConfig.p.n
        if (1 == urlFor) {
            // Example: with three entries, one of which has a null or empty b, urlFor 1 lists two
            // rows and any other value lists all three.
            dcList = dcList.filter { !it.b.isNullOrEmpty() }
        }
        // The order matters: selectionMade is set before dismiss, so the onDismiss that follows
        // sees true and keeps the activity running.
        recyclerView.adapter = ItemAdapter(dcList) { selectedModel ->
            onSelected?.invoke(selectedModel)
            selectionMade = true
            dismiss()
        }

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Leaving without a choice finishes the host activity. A pick sets selectionMade before
        // dismissing (an opener may also set it before showing), so that dismissal leaves the
        // activity running.
        if (!selectionMade) activity?.finish()
    }

    override fun onPause() {
        super.onPause()
        // Dismissed on pause with state loss allowed, so the sheet is never restored; the
        // resulting onDismiss also finishes the activity unless selectionMade is set.
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.n(BottomSheetBehavior.STATE_EXPANDED)
            behavior.E = true
            behavior.j(true)
        }
    }

    private class ItemAdapter(
        private val items: List<ZIAMLoginModel>,
        private val onClick: (ZIAMLoginModel) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Read once, when the adapter is built, and compared with each row's a while binding.
         */
        private val currentDc = IAMConfig.p.o.a

        class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val textView: TextView = view.findViewById(R.id.textItem)
            val itemRoot: LinearLayout = view.findViewById(R.id.itemRoot)
            val selectionIcon: ImageView = view.findViewById(R.id.iv_selection)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // This cast holds because onCreateViewHolder only ever creates ItemViewHolder.
            holder as ItemViewHolder
            val item = items[position]
            holder.textView.text = item.a.getDisplayName(holder.itemView.context)

            // The current DC is only marked, not selectable
            if (item.a == currentDc) {
                holder.selectionIcon.visibility = View.VISIBLE
                holder.itemRoot.setOnClickListener(null)
                holder.itemRoot.isClickable = false
            } else {
                // Recycled holders may carry a listener from another row; unselectable rows clear
                // it, while selectable rows overwrite it.
                holder.selectionIcon.visibility = View.GONE
                holder.itemRoot.setOnClickListener {
                    onClick(item)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.dc_switch_item, parent, false)
            return ItemViewHolder(view)
        }
    }

    companion object {
        /**
         * Key of the integer argument that onCreate reads into urlFor.
         */
        const val URL_FOR = "com.zoho.accounts.url_for"
    }
}
