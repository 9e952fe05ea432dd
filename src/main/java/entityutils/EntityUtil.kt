package entityutils

import android.content.Context
import com.zoho.invoice.model.common.CommonSpinnerObj

/** The sub supply types an e-way bill can have, by the kind of transaction it is for. */
object EntityUtil {

    /** The spinner of sub supply types for [transactionType]; an invoice's when the type is unknown. */
    @Suppress("UNUSED_PARAMETER")
    fun getSpinnerType(context: Context, transactionType: String?): String = when (transactionType) {
        "creditnote", "credit_note", "creditnotes" -> "credit_note_sub_type"
        "delivery_challan", "deliverychallan", "delivery_challans" -> "delivery_challan_sub_type"
        else -> "invoice_sub_type"
    }

    /** The options of [spinnerType], the usual one first. */
    @Suppress("UNUSED_PARAMETER")
    fun getSpinnerOptions(context: Context, spinnerType: String): List<CommonSpinnerObj> {
        val options = when (spinnerType) {
            "credit_note_sub_type" -> listOf("sales_return" to "Sales Return", "others" to "Others")
            "delivery_challan_sub_type" -> listOf(
                "job_work" to "Job Work",
                "skd_ckd" to "SKD/CKD",
                "recipient_not_known" to "Recipient Not Known",
                "for_own_use" to "For Own Use",
                "exhibition_or_fairs" to "Exhibition or Fairs",
                "line_sales" to "Line Sales",
                "others" to "Others",
            )
            else -> listOf("supply" to "Supply", "export" to "Export", "skd_ckd" to "SKD/CKD")
        }
        return options.map { (id, label) ->
            CommonSpinnerObj().apply {
                this.id = id
                primaryText = label
            }
        }
    }
}
