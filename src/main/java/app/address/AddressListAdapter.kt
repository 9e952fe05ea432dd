/*
 * Shows each address of a nullable list as a card row. Empty lines are hidden and city/state and
 * country/zip are joined. The card whose id matches selectedAddressId is highlighted. A tap on a
 * card sends that address id to the listener. A tap on the menu button goes to
 * AddressMenuClickListener, which reads this adapter's addresses, listener, canEdit and canDelete,
 * so those public fields are shared state. A null list counts as empty.
 */
package app.address

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddressItemBinding
import com.zoho.invoice.address.dataclass.AddressCache
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

class AddressListAdapter(
    context: BaseActivity, val addresses: List<AddressCache>?,
    val listener: AddressSelectionListener,
    val selectedAddressId: String?,
    val canEdit: Boolean,
    val canDelete: Boolean,
) : RecyclerView.Adapter<AddressListAdapter.AddressViewHolder>() {

    /**
     * Kept as a plain Context because it is only used for inflating rows and loading drawables.
     */
    val context: Context = context

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val addressViewHolder = holder
        // Rows exist only for positions below getItemCount, so get(position) stays in range while
        // the list is non-null.
        val address = addresses?.get(position)

        addressViewHolder.binding?.apply {

            attentionView.text = address?.attention
            attentionView.visibility =
                if (StringUtils.hasValue(address?.attention)) View.VISIBLE else View.GONE

            addressView.text = address?.address
            addressView.visibility =
                if (StringUtils.hasValue(address?.address)) View.VISIBLE else View.GONE

            street2View.text = address?.street2
            street2View.visibility =
                if (StringUtils.hasValue(address?.street2)) View.VISIBLE else View.GONE

            val city = address?.city
            // Joins city and state when both have a value, otherwise uses whichever is present.
            // For example, "Austin" and "TX" give "Austin, TX". An empty city with "TX" gives
            // "TX". "Austin" with an empty state gives "Austin". The row is hidden when the result
            // has no value.
            val cityState =
                if (address != null && city != null && StringUtils.hasValue(city) && StringUtils.hasValue(address.state)) "${address.city}, ${address.state}"
                else if (address != null && city != null && StringUtils.hasValue(city)) address.city else address?.state
            cityStateView.text = cityState
            cityStateView.visibility = if (StringUtils.hasValue(cityState)) View.VISIBLE else View.GONE

            val country = address?.country
            // Uses the same rule as city/state. For example, "India" and "600001" give "India,
            // 600001", and an empty country with "600001" gives just "600001".
            val countryZip =
                if (address != null && country != null && StringUtils.hasValue(country) && StringUtils.hasValue(address.zip)) "${address.country}, ${address.zip}" else if (address != null && country != null && StringUtils.hasValue(country)) address.country else address?.zip
            countryZipView.text = countryZip
            countryZipView.visibility = if (StringUtils.hasValue(countryZip)) View.VISIBLE else View.GONE

            // Kotlin's == treats two nulls as equal, so an address with no id counts as selected
            // when selectedAddressId is also null.
            val isSelected = address?.addressId == selectedAddressId
            // Both branches set the background and the check icon, because recycled rows keep
            // whatever the previous binding left on them.
            if (!isSelected) {
                itemContainer.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_zb_unselected_rounded_background)
                checkIcon.visibility = View.GONE
            } else {
                itemContainer.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_zb_selected_rounded_background)
                checkIcon.visibility = View.VISIBLE
            }

            // The menu is shown only when the address has an id and at least one of editing or
            // deleting is allowed. This matches the options AddressMenuClickListener offers.
            menuButton.visibility =
                if (StringUtils.hasValue(address?.addressId) && (canEdit || canDelete)) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount() = addresses?.size ?: 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddressViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return AddressViewHolder(AddressItemBinding.inflate(layoutInflater, parent, false))
    }

    inner class AddressViewHolder(binding: AddressItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        val binding: AddressItemBinding? = binding

        init {
            binding.apply {
                itemContainer.setOnClickListener(this@AddressViewHolder)
                // Each holder gets its own menu listener. That listener reads the holder's
                // position at click time, so it follows rows that have moved since binding.
                menuButton.setOnClickListener(AddressMenuClickListener(this@AddressListAdapter, this@AddressViewHolder))
            }
        }

        override fun onClick(view: View?) {
            // Reads the position when the click happens, not when the row was bound, so inserts
            // and removals after binding are reflected.
            val position = absoluteAdapterPosition
            listener.onAddressSelected(addresses?.get(position)?.addressId)
        }
    }
}
