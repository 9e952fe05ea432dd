package response

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.modules.taxes.model.TaxGroupDetails

/** The answer of a tax group request: the group under "tax_group". */
class TaxGroupResponse {
    @SerializedName("tax_group")
    var taxGroupDetails: TaxGroupDetails? = null
}
