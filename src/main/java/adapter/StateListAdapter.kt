/*
 * Shows a nullable list of states as single-choice rows. Each bind checks the row against the
 * fixed selectedFilter and sets a click handler that hands that row's state to the listener.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import model.StateItem

/**
 * Rows of the state picker; the state whose id is the selected filter is shown checked, and a tap
 * hands the state to the listener.
 */
class StateListAdapter(
    private val context: Context,
    private val states: List<StateItem>?,
    private val selectedFilter: String,
    private val listener: StateSelectionListener
) : RecyclerView.Adapter<StateListAdapter.StateViewHolder>() {

    class StateViewHolder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateViewHolder {
        val row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false)
        /**
         * The root view of the platform's single-choice row layout is a CheckedTextView, so this
         * cast holds.
         */
        return StateViewHolder(row as CheckedTextView)
    }

    override fun onBindViewHolder(holder: StateViewHolder, position: Int) {
        val state = states?.get(position)
        holder.row.text = state?.name()
        holder.row.isChecked = state != null && state.id() == selectedFilter
        // The listener is set on every bind, which replaces the handler a recycled row kept from
        // the state it showed before.
        holder.row.setOnClickListener(View.OnClickListener { listener.onStateSelected(state) })
    }

    /**
     * A null list counts as empty and gives zero rows, so onBindViewHolder is never called for it.
     */
    override fun getItemCount(): Int = states?.size ?: 0
}
