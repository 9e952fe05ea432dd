/*
 * A Gson model of order, cancel and return counts. Each count keeps its default of zero when
 * absent from the JSON.
 */
package app.orders.model

import com.google.gson.annotations.SerializedName

class OrderSummary {

    @SerializedName("order_count")
    private var orderCount = 0

    @SerializedName("cancel_count")
    private var cancelCount = 0

    @SerializedName("return_count")
    private var returnCount = 0

}
