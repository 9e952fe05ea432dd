/*
 * A single-row adapter whose row is a centred label built in code, with no layout file; the action
 * given runs on each tap of that row.
 */
package search

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.zsm.R

/** The row after the last search result that opens the advance search (action runs on a tap). */
class ActionAdapter(private val action: () -> Unit) : RecyclerView.Adapter<ActionAdapter.ActionViewHolder>() {

    class ActionViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val label = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            // The padding is given in pixels, not dp, so the row's height changes with screen
            // density.
            setPadding(0, 32, 0, 32)
            setTextColor(ContextCompat.getColor(parent.context, R.color.primary_theme_color))
            text = parent.context.getString(R.string.zohoinvoice_android_search_text)
        }
        return ActionViewHolder(label)
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        // The listener is set again on every bind; with one item, position is only ever 0.
        holder.label.setOnClickListener { action() }
    }

    override fun getItemCount(): Int = 1
}
