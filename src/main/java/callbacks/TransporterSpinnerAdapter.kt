/*
 * Shows a list of transporters in a RecyclerView and marks rows whose transporter ID matches
 * selectedId with a selected background and a checkmark. Tapping a row hands that row's
 * transporter to the listener through onTransporterUpdated. The adapter never changes selectedId
 * itself, so the highlight only moves when a new adapter is built with another ID. A null list is
 * shown as an empty one.
 */
package callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails
import com.zoho.zsm.R
import app.databinding.TransporterSpinnerBinding

class TransporterSpinnerAdapter(private val context: BaseActivity, private val transporters: List<TransportersDetails>?, private val selectedId: String, private val listener: TransporterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return transporters?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransporterViewHolder {
        return TransporterViewHolder(TransporterSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TransporterViewHolder
        val transporter = transporters?.get(position)

        // apply transporter
        viewHolder.binding?.transporterName?.text = transporter?.transporterName
        viewHolder.binding?.transporterRegistrationId?.text = transporter?.transporterRegistrationID

        // check the selected transporter
        val isSelected = selectedId == transporter?.transporterID
        if (isSelected){
            // Both branches set the background and the checkmark on every bind, because a recycled
            // holder may still carry the other state.
            viewHolder.binding?.root?.background = context.let { ContextCompat.getDrawable(it, R.drawable.ic_zb_selected_rounded_background) }
            viewHolder.binding?.checkmark?.visibility = View.VISIBLE
        } else{
            viewHolder.binding?.root?.background = context.let { ContextCompat.getDrawable(it, R.drawable.ic_zb_unselected_rounded_background) }
            viewHolder.binding?.checkmark?.visibility = View.GONE
        }

        viewHolder.binding?.moreOptions?.setOnClickListener {
        }
    }

    inner class TransporterViewHolder(binding: TransporterSpinnerBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        val binding: TransporterSpinnerBinding? = binding

        init{
            binding.root?.setOnClickListener(this)
        }
        override fun onClick(view: View?) {
            // The position is read at click time instead of being captured at bind, so it matches
            // where the holder currently sits.
            val position = absoluteAdapterPosition
            // an empty transporter is reported when there is no list
            val transporter = transporters?.get(position) ?: TransportersDetails()
            listener.onTransporterUpdated(transporter)
        }
    }


}
