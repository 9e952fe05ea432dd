/*
 * A Gson model of a customer's name, ID and order summary, filled by reflection into private
 * fields.
 */
package app.orders.model

import com.google.gson.annotations.SerializedName

class CustomerInfo {

    @SerializedName("full_name")
    private var fullName: String? = null

    @SerializedName("order_summary")
    private var orderSummary: OrderSummary? = null

    @SerializedName("customer_id")
    private var customerId: String? = null
}
