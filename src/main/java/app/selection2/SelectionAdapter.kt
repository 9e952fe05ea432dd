/*
 * A RecyclerView adapter shows one string per row and reports taps to a SelectionListener. Each
 * row inflates two alternative layouts. The row at selectedPosition shows the selected layout, and
 * every other row shows the plain one. A tap stores the row's position and passes it to the
 * listener.
 */
package app.selection2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.zsm.R

class SelectionAdapter(
    val items: ArrayList<String>,
    val listener: SelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays at NO_POSITION, meaning no row is highlighted, until the owner sets it or a row is
     * tapped.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ItemViewHolder
        val item = items[position]
        // The selected and plain layouts use different text views, so the item text is written
        // only into the visible one.
        if (position == selectedPosition) {
            holder.selectedLayout.visibility = View.VISIBLE
            holder.nonSelectedLayout.visibility = View.GONE
            holder.textView.text = item
        } else {
            holder.selectedLayout.visibility = View.GONE
            holder.nonSelectedLayout.visibility = View.VISIBLE
            holder.label.text = item
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.bottomsheet_line_item, parent, false)
        return ItemViewHolder(view)
    }

    interface SelectionListener {
        fun onItemSelected(position: Int)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val textView: TextView = itemView.findViewById(R.id.text_view)
        val selectedLayout: LinearLayout = itemView.findViewById(R.id.selected_layout)
        val nonSelectedLayout: LinearLayout = itemView.findViewById(R.id.non_selection_layout)
        val label: TextView = itemView.findViewById(R.id.textview)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // adapterPosition is NO_POSITION while the row is being removed or awaiting layout, so
            // such taps are ignored.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // No rebind is requested, so the highlight updates only when rows are bound again.
                selectedPosition = position
                listener.onItemSelected(position)
            }
        }
    }
}
