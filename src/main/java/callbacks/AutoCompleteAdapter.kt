package callbacks

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapters.listRowText
import com.zoho.invoice.base.BaseActivity
import models.AutoCompleteItem

/**
 * The e-way bill autocomplete results (contacts or transactions of [entity] for the contact and
 * location the sheet was opened with); the row whose name is the sheet's current value
 * ([searchQuery]) is shown in bold, and a tapped row goes to [listener].
 */
class AutoCompleteAdapter(
    private val context: BaseActivity,
    private val results: List<AutoCompleteItem>,
    private val entity: String,
    private val searchQuery: String,
    private val contactId: String,
    private val locationId: String,
    private val listener: DetailsListener
) : RecyclerView.Adapter<AutoCompleteAdapter.ResultViewHolder>() {

    override fun getItemCount(): Int = results.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        return ResultViewHolder(listRowText(context))
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val result = results[position]
        holder.text.text = result.name
        val isCurrent = searchQuery.isNotEmpty() && result.name == searchQuery
        holder.text.setTypeface(null, if (isCurrent) Typeface.BOLD else Typeface.NORMAL)
    }

    inner class ResultViewHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
        init {
            // Read at click time, so the position follows later list changes.
            text.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener.onDetailsSelected(results[position])
            }
        }
    }
}
