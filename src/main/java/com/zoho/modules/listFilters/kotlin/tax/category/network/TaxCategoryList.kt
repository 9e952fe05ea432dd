package com.zoho.modules.listFilters.kotlin.tax.category.network

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.common.BaseJsonModel
import java.io.Serializable

/** The answer of the tax category search: the matching categories and the columns a row shows. */
class TaxCategoryList : BaseJsonModel() {
    @SerializedName("results")
    var results: ArrayList<ProductCategory>? = null

    @SerializedName("header_columns")
    var headerColumns: ArrayList<TaxCategoryHeaderColumn>? = null
}

/** One column of the search result: the category field ([headerCellNode]) it shows. */
class TaxCategoryHeaderColumn : Serializable {
    @SerializedName("header_cell_node")
    var headerCellNode: String? = null
}
