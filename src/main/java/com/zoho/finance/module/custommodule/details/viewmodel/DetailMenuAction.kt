package com.zoho.finance.module.custommodule.details.viewmodel

import androidx.compose.runtime.Immutable
import app.detail.CustomButton

/**
 * The menu action of the record details screen that waits for the user: a confirmation dialog, a
 * message to show, a PDF to download or the comments and history sheet to open. [None] when
 * nothing is pending.
 */
@Immutable
sealed class DetailMenuAction {
    data object None : DetailMenuAction()

    data object Approve : DetailMenuAction()

    data object FinalApprove : DetailMenuAction()

    data object SubmitForApproval : DetailMenuAction()

    data object Delete : DetailMenuAction()

    data class ShowMessage(val message: String) : DetailMenuAction()

    data class CustomAction(val button: CustomButton) : DetailMenuAction()

    /** [print] opens the PDF for printing instead of saving it. */
    data class DownloadPdf(val print: Boolean = false) : DetailMenuAction()

    /** The comments button of the top bar: the record's comments and history sheet. */
    data object ShowCommentsAndHistory : DetailMenuAction()
}
