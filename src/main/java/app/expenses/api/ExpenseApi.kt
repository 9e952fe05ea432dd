/*
 * Declares suspend HTTP endpoints for expenses: fetching edit-page data (normal or for cloning),
 * fetching a contact by id, posting taxes, and creating, updating or categorizing bank-transaction
 * expenses. Every call takes extra query parameters as a string map and returns a nullable raw
 * ResponseBody, leaving parsing to callers. The three multipart calls send the expense as a json
 * part plus a list of file parts.
 */
package app.expenses.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * All methods are suspend functions, so they must be called from a coroutine, and callers must
 * handle a null response.
 */
interface ExpenseApi {

    @ts.GET("expenses/editpage")
    suspend fun getExpenseEditPage(@ts.QueryMap params: Map<String, String>): ResponseBody?

    @ts.GET("expenses/editpage/forclone")
    suspend fun getExpenseCloneEditPage(@ts.QueryMap params: Map<String, String>): ResponseBody?

    @ts.GET("contacts/{contactId}")
    suspend fun getContact(
        @ts.Path("contactId") contactId: String,
        @ts.QueryMap params: Map<String, String>
    ): ResponseBody?

    @ts.POST("items/taxes")
    suspend fun postTaxes(@ts.QueryMap params: Map<String, String>): ResponseBody?

    @ts.Multipart
    @ts.POST("expenses")
    suspend fun createExpense(
        @ts.QueryMap params: Map<String, String>,
        @ts.Part json: MultipartBody.Part,
        @ts.Part files: List<MultipartBody.Part>
    ): ResponseBody?

    @ts.Multipart
    @ts.PUT("expenses/{expenseId}")
    suspend fun updateExpense(
        @ts.Path("expenseId") expenseId: String,
        @ts.QueryMap params: Map<String, String>,
        @ts.Part json: MultipartBody.Part,
        @ts.Part files: List<MultipartBody.Part>
    ): ResponseBody?

    @ts.Multipart
    @ts.POST("banktransactions/uncategorized/categorize/expenses")
    suspend fun categorizeBankTransactionExpenses(
        @ts.QueryMap params: Map<String, String>,
        @ts.Part json: MultipartBody.Part,
        @ts.Part files: List<MultipartBody.Part>
    ): ResponseBody?
}
