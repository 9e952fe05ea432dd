package modules.product.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * <code>ProductObj</code> represents a product object data.
 * 
 */
class ProductObj : Serializable {
    /**
     * Null when the response has no "product" key.
     */
    @SerializedName("product")
    var product: ProductDetails? = null
}
