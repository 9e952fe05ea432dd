/*
 * Turns API callbacks for item details into calls on the attached ItemOtherDetailsView. Request
 * 440 parses an inventory summary and passes it to the view, and the same view call gets null when
 * that request fails. Request 695 parses a list of item classification codes and looks up the
 * description for the item's own code. That lookup relies on itemDetails already being set and on
 * the item-code setting read from mSharedPreference.
 */
package com.zoho.invoice.modules.item.details

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.items.ItemClassificationCodeResponse
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.model.items.ItemInventorySummaryObj
import com.zoho.invoice.util.PreferenceUtil

class ItemDetailsResponseHandler : BasePresenter<ItemOtherDetailsView>(), ApiResponseListener {
    /**
     * Must be set before a 695 response arrives, or the lookup value is null and the response is
     * dropped.
     */
    var itemDetails: ItemDetails? = null
    var itemCodeValueCache: String? = null
    var itemCodeDescription: String? = null

    override fun notifyErrorResponse(requestType: Int?, errorCode: Any?, requestTag: String) {
        when (requestType) {
            // Failure reuses the success call with null, so the view gets one call either way.
            440 -> mView?.showInventorySummary(null)
        }
    }

    override fun notifySuccessResponse(requestType: Int?, responseHolder: Any?) {
        // A null or non-ResponseHolder argument throws here, before the request type is checked.
        val responseHolder = (responseHolder as ResponseHolder)
        when (requestType) {
            440 -> {
                val json = ResponseJsonExtractor.extractJson(responseHolder, "json", ItemInventorySummaryObj::class.java, "classOfT", "json")
                val inventorySummaryObj = BaseAppDelegate.gson.fromJson<ItemInventorySummaryObj>(json, ItemInventorySummaryObj::class.java)
                mView?.showInventorySummary(inventorySummaryObj.inventory_summary)
            }

            695 -> {
                // The preference gives the node that holds the item's code, plus the labels shown
                // with it.
                val itemCodeName = PreferenceUtil.getItemCode(mSharedPreference)

                val value = itemDetails?.getItemCodeValue(itemCodeName.valueNode)
                // A missing or blank code ends the handler with no view call at all.
                if (value.isNullOrBlank()) return
                val json = ResponseJsonExtractor.extractJson(responseHolder, "json", ItemClassificationCodeResponse::class.java, "classOfT", "json")
                val itemCodeResponse = BaseAppDelegate.gson.fromJson(json, ItemClassificationCodeResponse::class.java)

                // Takes the first entry whose code equals the item's; for code "1234", the
                // description comes from the first entry with classificationCode "1234", or is
                // null if there is none or the result or list is null.
                val descriptionByCode = itemCodeResponse
                    .result?.itemClassificationCodes
                    ?.find { it.classificationCode == value }
                    ?.description

                // The code is still shown when no description matched.
                mView?.showItemCodeDetails(
                    ItemCodeDetailsUiModel(
                        displayName = itemCodeName.fieldName.orEmpty(),
                        code = value,
                        description = descriptionByCode,
                        descriptionHeader = itemCodeName.description
                    )
                )
            }
        }
    }
}
