package app.item.create

import android.view.View
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import app.databinding.SimpleFormBinding

/**
 * Click listener for the "Serial Numbers" option of a line item.
 * 
 * @param fragment The reference to the ItemCreateFragment.
 * @param lineItemBinding The view binding of the associated line item.
 */
class LineItemSerialNumbersClickListener(
    private val fragment: ItemCreateFragment,
    private val lineItemBinding: SimpleFormBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val parentView = fragment.locationsBinding?.locationsLayout
        // A missing fragment binding falls back to index 0, which opens the option for the first
        // line item, not for this one.
        val index = parentView?.indexOfChild(lineItemBinding.root) ?: 0
        val name = lineItemBinding.input1.text.toString()
        // The "serial_numbers" key selects which option screen openLineItemOption shows for the
        // row at this index.
        fragment.openLineItemOption(index, name, "serial_numbers")
    }
}
