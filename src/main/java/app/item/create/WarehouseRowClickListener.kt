/*
 * Removes a warehouse row when clicked and keeps the location list and row views in step. A lone
 * last row is reset to a blank location instead of being removed.
 */
package app.item.create

import android.view.View
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import app.databinding.SimpleFormBinding

class WarehouseRowClickListener(private val fragment: ItemCreateFragment, private val binding: SimpleFormBinding): View.OnClickListener {

    override fun onClick(v: View?) {
        val row = binding.root
        val rowContainer = fragment.warehouseBinding?.rowContainer ?: return
        val rowIndex = fragment.warehouseBinding?.rowContainer?.indexOfChild(row) ?: 0

        if (rowContainer.childCount < 2) {
            fragment.presenter.warehouseLocations?.set(rowIndex, fragment.presenter.newWarehouseLocation())
            binding.spinner.setSelection(0)
            binding.input1.setText("")
            binding.input2.setText("")
            fragment.setupWarehouseRow(rowIndex, null)
        } else {
            fragment.presenter.warehouseLocations?.removeAt(rowIndex)
            fragment.warehouseBinding?.rowContainer?.removeView(row)
            fragment.updateWarehouseVisibility()
        }

        // After either branch, a click on the first row re-enables stock copy on whatever row is
        // now at index 0. After a removal, for example, that is the former second row.
        if (rowIndex == 0) {
            fragment.setStockCopyVisibility(fragment.warehouseBinding?.rowContainer?.getChildAt(0), true)
        }
    }

}
