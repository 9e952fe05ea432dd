/*
 * Declares three suspending calls, each returning a nullable raw ResponseBody: item details
 * fetched by an itemId path value plus a parameter map, item taxes sent from a map named formData,
 * and a price-book rate requested with a parameter map.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem.domain.data

import ts.d_2
import ts.e
import ts.f_2
import ts.o
import ts.s
import ts.u_2
import okhttp3.ResponseBody

interface LineItemApi {
    @f_2("items/{itemId}")
    suspend fun getItemDetails(
        @s("itemId") itemId: String,
        @u_2 params: Map<String, String>
    ): ResponseBody?

    @e
    @o("items/taxes")
    suspend fun getItemTaxDetails(
        @d_2 formData: Map<String, String>
    ): ResponseBody?

    @o("items/pricebookrate")
    suspend fun getPriceBookRate(
        @u_2 params: Map<String, String>
    ): ResponseBody?
}
