package com.zoho.invoice.model.inventory.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zoho.zsm.R

/**
 * Row of DetailsRecyclerViewAdapter: holds the row's data binding and the views the adapter
 * reaches (each is null in layouts that lack it); a tap on the row reports the root's tag, which the
 * row's binding sets to what the tap opens (the record's id, or the record), else the bound object.
 */
class DetailsRecyclerViewListViewHolder(val binding: ViewDataBinding, val type: String, val viewType: Int) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    interface ItemClickListener {
        fun onItemClicked(view: View, data: Any?)
    }

    private var listener: ItemClickListener? = null
    private var data: Any? = null

    val loadMoreProgressbar: ProgressBar? = itemView.findViewById(R.id.footer_loading_spinner)
    val additionalDetailsLink: TextView? = itemView.findViewById(R.id.additional_details_link)
    val trackingDetailsView: TextView? = itemView.findViewById(R.id.tracking_details)
    val moreOptionView: View? = itemView.findViewById(R.id.more_option)
    val moreOptionLayout: View? = itemView.findViewById(R.id.more_option_layout)
    val unitSelectedIcon: ImageView? = itemView.findViewById(R.id.unit_selected_icon)
    val mappedItemsView: View? = itemView.findViewById(R.id.mapped_items_layout)
    val mappedItemsRecyclerView: RecyclerView? = itemView.findViewById(R.id.mapped_items_recycler_view)
    val taxedOnMrpLayout: View? = itemView.findViewById(R.id.taxed_on_mrp_layout)

    init {
        itemView.setOnClickListener(this)
    }

    fun setonListItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    /** Binds [obj] as the layout's "data" variable (BR id 14). */
    fun setBindingObj(obj: Any?) {
        data = obj
        binding.setVariable(14, obj)
        binding.executePendingBindings()
    }

    /** Also hands the layout the list type ("mType", BR id 35); additional values stay with the adapter. */
    fun setBindingObj(obj: Any?, type: String, additionalValues: HashMap<String, Any>? = null) {
        binding.setVariable(35, type)
        setBindingObj(obj)
    }

    override fun onClick(view: View) {
        val tapped = view.tag?.takeUnless { "$it".startsWith("layout/") } ?: data
        // A customer's project row is bound by the projects list's ProjectListItemBinding, which tags the row with its
        // ProjectsList; the tap opens that project's id, as the other rows hand theirs.
        listener?.onItemClicked(view, (tapped as? com.zoho.invoice.model.list.ProjectsList)?.project_id ?: tapped)
    }
}
