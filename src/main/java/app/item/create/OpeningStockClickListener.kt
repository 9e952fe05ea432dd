/*
 * Copies the text typed in the activated row's opening stock value field onto the batch rows,
 * using the same view id, through ItemCreateFragment.setTextOnBatchRows.
 */
package app.item.create

import android.view.View
import android.widget.EditText
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.zsm.R

class OpeningStockClickListener(
    private val activatedView: View,
    private val fragment: ItemCreateFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ItemCreateFragment.setTextOnBatchRows(
            fragment, 
            R.id.opening_stock_value, 
            activatedView.findViewById<EditText>(R.id.opening_stock_value).text.toString()
        )
    }
}
