package com.zoho.invoice.modules.users.ui

/**
 * Sends the "markassuperadmin" request for the presenter's user and shows progress.
 */
class MarkSuperAdminAction(
    private val fragment: InviteUserFragment
) : () -> Unit {
    override fun invoke() {
        val presenter = fragment.mPresenter
        // Without a user ID no request is sent and no progress bar is shown.
        val userId = presenter.user?.userID ?: return
        presenter.mAPIRequestController.sendPOSTRequest(
            322,
            userId, null, null, null, "markassuperadmin", null, null
        )
        // The view may already be detached, so progress is shown only while a view is attached.
        if (presenter.mView == null) return
        presenter.mView!!.showProgressBar(true)
    }
}
