package com.zoho.finance.module.custommodule.details.viewmodel

import androidx.compose.runtime.Immutable
import app.detail.CustomButton

/**
 * The menu action of the record details screen that waits for the user: a confirmation dialog, a
 * message to show or a PDF to download. [None] when nothing is pending.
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
}
