/*
 * Summary of a product, built in one of three ways: by Gson from JSON keys, from a database cursor
 * row, or from a ProductDetails object. Name, id and status can only be set inside the class,
 * while the three counts are publicly writable.
 */
package products

import android.annotation.SuppressLint
import android.database.Cursor
import com.google.gson.annotations.SerializedName
import modules.product.model.ProductDetails

class ProductSummary {
    @SerializedName("name")
    var name: String? = null
        private set
    @SerializedName("product_id")
    var productId: String? = null
        private set
    @SerializedName("plans_count")
    var plansCount: Int = 0
    @SerializedName("addons_count")
    var addonsCount: Int = 0
    @SerializedName("coupons_count")
    var couponsCount: Int = 0
    @SerializedName("status")
    var status: String? = null
        private set

    constructor()

    @SuppressLint("Range")
    constructor(cursor: Cursor) {
        name = cursor.getString(cursor.getColumnIndex("product_name"))
        productId = cursor.getString(cursor.getColumnIndex("product_id"))
        plansCount = cursor.getInt(cursor.getColumnIndex("plans_count"))
        addonsCount = cursor.getInt(cursor.getColumnIndex("addons_count"))
        couponsCount = cursor.getInt(cursor.getColumnIndex("coupons_count"))
        status = cursor.getString(cursor.getColumnIndex("status"))
    }

    /**
     * Only the name, id and status are copied, so the three counts stay 0.
     */
    constructor(details: ProductDetails) {
        name = details.name
        productId = details.productID
        status = details.status
    }
}
