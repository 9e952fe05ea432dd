package helpers

import android.content.Context
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.zsm.R
import entityutils.EntityUtil

/** The options of the e-way bill form's spinner sheets, by the sheet's entity. */
object SpinnerFilterHelper {

    /** The options of [entity]: the kinds of document ("doc_type") or a kind's sub supply types; none for any other. */
    fun itemsFor(context: Context, entity: String?): ArrayList<CommonSpinnerObj> = when (entity) {
        "doc_type" -> arrayListOf(
            R.string.constant_entity_invoice to R.string.zb_invoices,
            R.string.constant_entity_creditnote to R.string.zb_common_cn,
            R.string.constant_entity_deliverychallan to R.string.delivery_challans,
        ).mapTo(ArrayList()) { (id, label) ->
            CommonSpinnerObj().apply {
                this.id = context.getString(id)
                primaryText = context.getString(label)
            }
        }
        "invoice_sub_type", "credit_note_sub_type", "delivery_challan_sub_type" ->
            ArrayList(EntityUtil.getSpinnerOptions(context, entity))
        else -> ArrayList()
    }

    /** The sub supply type sheet's entity of the kind of document [documentType]. */
    fun labelFor(context: Context, documentType: String?): String = EntityUtil.getSpinnerType(context, documentType)
}
