/*
 * Dialog button listener that sends request 435 for the presenter's entity, with the API path
 * taken from its module. It then calls updateButtons(true, true) on the view if one is attached.
 * The button pressed is ignored.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.util.APIUtil

class SubmitApprovalClickListener(private val fragment: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val presenter = fragment.mPresenter
        ApiRequestHelper.sendRequest(
            presenter.mAPIRequestController,
            435,
            presenter.entityId,
            "",
            null,
            null,
            null,
            null,
            APIUtil.getApiPathForModule(presenter.module),
        )
        presenter.mView?.updateButtons(true, true)
    }
}
