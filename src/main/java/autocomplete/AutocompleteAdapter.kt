package autocomplete

import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comment.CheckToggleListener
import app.comment.ItemViewHolder
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.zsm.R

/**
 * The rows of the search-as-you-type picker (autocomplete3.AutocompleteFragment): the entries of a
 * local list, or the rows of a cursor of cached results (their "text" and "id" columns). In
 * multi-select each row carries a check box, ticked for the entries held in selectedList, and a
 * click toggles it (CheckToggleListener); otherwise a click picks the row. Either way listener is
 * told the row's position.
 */
class AutocompleteAdapter(
    private val data: ArrayList<Any>?,
    private val cursor: Cursor?,
    private val isMultiSelectNeeded: Boolean,
    private val selectedList: HashMap<String, ArrayList<Any>>
) : RecyclerView.Adapter<ItemViewHolder>() {

    var listener: Autocomplete.ItemCheckListener? = null

    override fun getItemCount(): Int = data?.size ?: cursor?.count ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.autocomplete_list_item, parent, false)
        val holder = ItemViewHolder(view)
        holder.checkBox = view.findViewById(R.id.check_box)
        holder.textView = view.findViewById(R.id.text)
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item: Any?
        if (data != null) {
            item = data[position]
            holder.textView?.text = if (item is DefaultAutoCompleteObj) item.text else item.toString()
        } else {
            cursor?.moveToPosition(position)
            item = cursor?.getString(cursor.getColumnIndexOrThrow("id"))
            holder.textView?.text = cursor?.getString(cursor.getColumnIndexOrThrow("text"))
        }
        holder.checkBox?.visibility = if (isMultiSelectNeeded) View.VISIBLE else View.GONE
        holder.checkBox?.isChecked = selectedList.values.any { it.contains(item) }
        holder.itemView.setOnClickListener { v ->
            val listener = listener ?: return@setOnClickListener
            if (isMultiSelectNeeded) CheckToggleListener(listener, holder).onClick(v)
            else listener.onItemChecked(holder.adapterPosition, true)
        }
    }
}
