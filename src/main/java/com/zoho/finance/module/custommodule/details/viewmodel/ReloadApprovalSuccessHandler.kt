/*
 * Merges a reloaded record's approval fields into the current detail state, then refreshes derived
 * state and tells the screen to confirm and close. Only comments, approvers, submitter, date and
 * status fields are copied, and all other current fields stay as they are.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import com.zoho.finance.core.util.HapticType
import app.detail.CustomModuleDetail
import event.UiEvent

internal class ReloadApprovalSuccessHandler(
    private val model: CustomModuleDetailViewModel,
    private val successMessage: String?
) {
    suspend operator fun invoke(value: Result.SuccessResult<CustomModuleDetail>) {
        val rd = value.data.moduleRecord
        val currentRecord = model.detailState.value.moduleRecord
        // Nothing is merged when either the reloaded or the current record is null.
        if (rd != null && currentRecord != null) {
            model.detailState.value = model.detailState.value.copy(
                moduleRecord = currentRecord.copy(
                    comments = rd.comments,
                    approversListJson = rd.approversListJson,
                    submittedByName = rd.submittedByName,
                    submittedByEmail = rd.submittedByEmail,
                    submittedDateFormatted = rd.submittedDateFormatted,
                    status = rd.status,
                    statusFormatted = rd.statusFormatted
                )
            )
        }

        val rh = value.data.moduleRecordHash
        // State is read again here, so this copy keeps the record merged above instead of
        // overwriting it.
        val currentHash = model.detailState.value.moduleRecordHash
        if (rh != null && currentHash != null) {
            model.detailState.value = model.detailState.value.copy(
                moduleRecordHash = currentHash.copy(
                    status = rh.status,
                    statusFormatted = rh.statusFormatted
                )
            )
        }

        model.refreshRecordState()
        model.refreshApprovalState()
        model.loadState.value = LoadState.Success
        // A null message shows an empty toast; the toast, haptic and dismiss events go out in this
        // order.
        model.uiEvents.send(UiEvent.ShowToast(successMessage ?: ""))
        model.uiEvents.send(UiEvent.HapticEvent(HapticType.SUCCESS))
        model.uiEvents.send(UiEvent.Dismiss)
    }
}
