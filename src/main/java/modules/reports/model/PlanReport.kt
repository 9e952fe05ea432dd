/*
 * Holds one report page: its paging context plus one row list that several report kinds share.
 */
package modules.reports.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import java.io.Serializable

class PlanReport: Serializable{

    @SerializedName("page_context")
    lateinit var page_context: PageContext

    /**
     * Filled from whichever of data, sales, coupons or baddebts is present; being lateinit,
     * reading it before Gson sets it throws.
     */
    @SerializedName(value = "data", alternate = ["sales", "coupons", "baddebts"])
    lateinit var data: ArrayList<PlanReportData>
}
