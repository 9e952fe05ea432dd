package network.tax

import okhttp3.ResponseBody
import ts.f_2
import ts.u_2

/**
 * Every entry of the map is sent as a query parameter of the category search.
 */
interface TaxCategoryApi {
    @f_2("search/taxcategories")
    suspend fun getTaxCategories(@u_2 paramsMap : MutableMap<String, String>) : ResponseBody
}
