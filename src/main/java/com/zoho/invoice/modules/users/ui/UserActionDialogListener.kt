package com.zoho.invoice.modules.users.ui

import android.content.DialogInterface

/**
 * Sends a request for the presenter's user with the "users" entity filter
 * through the API controller, then shows a progress bar via the presenter's view.
 */
class UserActionDialogListener(
    private val fragment: InviteUserFragment
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        val presenter = fragment.mPresenter
        val filter = HashMap<String, String?>().apply {
            this["entity_id"] = presenter.user?.userID
            this["entity"] = "users"
        }
        // With no user the ID falls back to an empty string, and the request is still sent.
        presenter.mAPIRequestController.sendDeleteRequest(
            420,
            presenter.user?.userID ?: "",
            dataHash = filter, module = "users"
        )
        val view = presenter.mView
        // The progress bar is shown only if a view is attached.
        view?.showProgressBar(true)
    }
}
