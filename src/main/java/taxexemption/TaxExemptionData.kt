package taxexemption

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tax exemption of the organization: its id and its code. */
data class TaxExemptionData(
    @SerializedName("tax_exemption_id")
    val taxExemptionId: String = "",
    @SerializedName("tax_exemption_code")
    val taxExemptionCode: String? = null,
) : Serializable
