/*
 * Loads one page of a list through the shared API controller and hands the parsed rows to the
 * attached SubModuleView. fetchList sets the page size and number on the controller, sends the GET
 * for requestType with the search text, and shows progress. The controller then calls back
 * notifySuccessResponse or notifyErrorResponse, and each of these hides progress. On success, the
 * request code chooses the parser, pageContext is replaced with the page context from the
 * response, and the view receives the list, which may be null.
 */
package com.zoho.invoice.modules.common.details.subModules

import app.response.dispatch.JsonParserFactory
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.items.inventoryTracking.Batches
import com.zoho.invoice.model.items.inventoryTracking.SerialNumbers
import com.zoho.invoice.model.transaction.PageContext
import dialog.BundleKeys

class DetailsListPresenter : BasePresenter<SubModuleView>(), ApiResponseListener {
    var requestType = 0
    var perPage = 0
    var pageNumber = 0
    var extraFilter: String? = null
    var queryString: String? = null
    var searchText = ""
    var statusFilter: Int = 0
    var pageContext: PageContext? = null

    /** The request code of a result whose updated record waits in the local data store; -1 when none. */
    var persistedRequestCode: Int = -1

    fun fetchList() {
        // queryString is appended as-is; a null value adds nothing.
        val filterString = "&formatneeded=true".plus(queryString.orEmpty())
        // Zero means unset and falls back to 50 rows per page: perPage 0 gives PER_PAGE 50, and
        // perPage 25 gives 25. These controller fields are set before the send so that this
        // request uses them.
        mAPIRequestController.PER_PAGE = if(perPage == 0) 50 else perPage
        mAPIRequestController.PAGE_NUMBER = pageNumber
        val dataMap = HashMap<String, Any?>()
        dataMap[BundleKeys.SEARCH_TEXT] = searchText
        mAPIRequestController.sendListGETRequest(requestType, filterString, dataMap)
        mView?.showHideProgressDialog(true)
    }

    override fun notifySuccessResponse(reqType: Int?, obj: Any?) {
        val responseHolder = obj as ResponseHolder
        var listitems: ArrayList<Any>? = null
        mView?.showHideProgressDialog(false)

        // Any other request code only hides the progress dialog; the view gets no list and
        // pageContext is unchanged.
        when (reqType) {
            // Codes 486, 548, 551 and 629 share one path: chain2 on the request code returns the
            // list and its page context together.
            486 -> {
                val (list, pagecontext) = reqType.chain2(responseHolder.jsonString)
                pageContext = pagecontext
                mView?.onItemsLoaded(list)
            }

            548 -> {
                val (list, pagecontext) = reqType.chain2(responseHolder.jsonString)
                pageContext = pagecontext
                mView?.onItemsLoaded(list)
            }

            551 -> {
                val (list, pagecontext) = reqType.chain2(responseHolder.jsonString)
                pageContext = pagecontext
                mView?.onItemsLoaded(list)
            }

            629 -> {
                val (list, pagecontext) = reqType.chain2(responseHolder.jsonString)
                pageContext = pagecontext
                mView?.onItemsLoaded(list)
            }

            // Serial numbers are filtered to those whose status is "active". When serial_numbers
            // is null, listitems stays null and the view gets null.
            550 -> {
                val mResult: SerialNumbers = mAPIRequestController.getResultObjfromJson(
                    responseHolder.jsonString, SerialNumbers::class.java)
                val itemlist = mResult.serial_numbers
                if (itemlist!= null) {
                    listitems = (itemlist.filter {
                        it.status == "active"
                    } as ArrayList<Any>)
                }

                pageContext = mResult.page_context
                mView?.onItemsLoaded(listitems)
            }

            549 -> {
                val json = responseHolder.jsonString
                // A Gson built for the "batches" key parses the response. A null batches list is
                // passed on as null; otherwise it is copied into an ArrayList<Any>.
                val batches: Batches =
                    JsonParserFactory.buildGson(
                        "batches",
                        Batches::class.java
                    ).fromJson(
                        json,
                        Batches::class.java
                    )
                val list = batches.batches

                pageContext = batches.page_context
                mView?.onItemsLoaded(list?.let { ArrayList<Any>(it) })
            }
        }
    }

    /**
     * Hides progress before handing the error code and message to the view, so the dialog does not
     * stay up after a failed request.
     */
    override fun notifyErrorResponse(reqType: Int?, obj: Any?, requestTag: String) {
        val responseHolder = obj as ResponseHolder

        mView?.showHideProgressDialog(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)

    }

}
