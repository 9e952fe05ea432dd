/*
 * Deferred setup of one warehouse row: it configures the row at position from the binding's root,
 * then attaches the fragment's spinner selection listener.
 */
package app.item.create

import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import app.databinding.SimpleFormBinding

class LineItemSetupRunnable(private val fragment: ItemCreateFragment, private val position: Int, private val binding: SimpleFormBinding): Runnable {

    override fun run() {
        fragment.setupWarehouseRow(position, binding.root)
        binding.spinner.onItemSelectedListener = ItemCreateFragment.SpinnerItemSelectedListener(fragment, binding)
    }

}
