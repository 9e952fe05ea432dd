package analytics.revenue

import com.google.gson.annotations.SerializedName

data class NetRevenueResponse(
    @SerializedName("data")
    var data: NetRevenueData
) {
    override fun toString(): String {
        // Label prints netRevenueData although the property is named data.
        return "NetRevenueResponse(netRevenueData=$data)"
    }
}
