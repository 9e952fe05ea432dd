package com.zoho.modules.listFilters.kotlin.tax.category.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONObject

/**
 * A product tax category of a plan, addon or line item.
 */
class ProductCategory : Serializable {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("parent_product_category_name")
    var parentProductCategoryName: String? = null

    /** The text a list shows for the category; one name is kept whatever the language. */
    @Suppress("UNUSED_PARAMETER")
    fun getDisplayValue(languageCode: String): String? = name

    /**
     * The "product_tax_category" node of a request: the category's code under the key that the
     * organisation's tax settings name (its node value), or under "code" when they name none.
     */
    fun constructJsonForProductCategory(nodeValue: String): JSONObject =
        JSONObject().put(nodeValue.ifEmpty { "code" }, code)
}
