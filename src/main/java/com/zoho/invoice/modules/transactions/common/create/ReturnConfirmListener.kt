/*
 * Dialog confirmation handler whose action depends on kind. With 0 it reselects the transaction's
 * current price book on a BaseTransactionsFragment; with any other value it sends a
 * mark-as-returned request for a DetailsFragment's entity and shows loading. Owner is cast to the
 * type its branch needs, so kind and owner must match or the cast throws.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.content.DialogInterface
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.APIUtil
import com.zoho.finance.clientapi.core.ApiRequestHelper
import java.util.HashMap

class ReturnConfirmListener(val owner: BaseFragment?, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val fragment = owner as BaseTransactionsFragment
                val details = fragment.presenter.details
                fragment.selectPriceBook(details?.getPricebook_id(), true)
            }
            else -> {
                val fragment = owner as DetailsFragment
                val presenter = fragment.mPresenter
                // The action is sent as a parameter, while the API path is derived from the
                // presenter's module.
                val params = HashMap<String, Any>()
                params["action"] = "mark_as_returned"
                ApiRequestHelper.sendRequest(
                    presenter.mAPIRequestController, 539, presenter.entityId, "", null, null,
                    "returned", params, APIUtil.getApiPathForModule(presenter.module), 280
                )
                // Loading is shown only after the request is sent; if mView is null nothing is
                // shown.
                presenter.mView?.onLoadingChanged(true)
            }
        }
    }
}
