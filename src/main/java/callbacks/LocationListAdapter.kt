/*
 * Binds each location's name into a plain text row and picks its rounded background by comparing
 * ids. The adapter only reports taps and never changes selectedId itself, so the mark moves only
 * when a new adapter is built with another selectedId.
 */
package callbacks

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ewaybill2.EWayBillLocationDetails
import adapters.listRowText
import com.zoho.invoice.base.BaseActivity
import com.zoho.zsm.R

/** The location sheet's rows: the one whose id is [selectedId] is marked, and a tapped one goes to [listener]. */
class LocationListAdapter(
    private val context: BaseActivity,
    private val locations: List<EWayBillLocationDetails>?,
    private val selectedId: String,
    private val listener: StatusListener,
) : RecyclerView.Adapter<LocationListAdapter.ViewHolder>() {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * A null list counts as empty, so onBindViewHolder never runs and its locations?.get is
     * reached only when the list exists.
     */
    override fun getItemCount(): Int = locations?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(listRowText(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val location = locations?.get(position)
        holder.text.text = location?.locationName
        holder.text.background = ContextCompat.getDrawable(context,
            if (selectedId == location?.locationId) R.drawable.ic_zb_selected_rounded_background else R.drawable.ic_zb_unselected_rounded_background)
        holder.text.setOnClickListener { listener.onStatusChanged(location) }
    }
}
