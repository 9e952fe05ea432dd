/*
 * Gson model of a product list holding the product summaries and the paging context, each null
 * when its key is absent.
 */
package products

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext

class ProductListResponse {
    @SerializedName("products")
    val products: ArrayList<ProductSummary>? = null

    @SerializedName("page_context")
    val pageContext: PageContext? = null
}
