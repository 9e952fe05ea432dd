/*
 * Turns the stored e-invoice permission row for the current organization into a PermissionState.
 * Push and cancel both default to allowed when there is nothing narrower to go on.
 */
package com.zoho.finance.einvoice.permission

import android.content.Context
import com.zoho.finance.util.CompanyUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import einvoice.permission.EInvoiceDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Provides the e-invoice permissions of the current organization.
 */
@Singleton
class EInvoicePermissionRepositoryImpl @Inject constructor(
    @ApplicationContext context: Context,
    private val dao: EInvoiceDao
) {

    /**
     * This is a cold flow: each collector re-reads the organization id and the DAO, and receives
     * exactly one state before the flow completes.
     */
    val permissions: Flow<PermissionState> = flow {
        // Any exception from the lookup and a blank id both become null; for example, an id of "
        // " yields the all-allowed state.
        val orgId =
            runCatching {
                CompanyUtil.getCompanyId()?.takeIf { it.isNotBlank() }
            }.getOrNull()
        // Without an organization or a stored entry everything is allowed
        if (orgId.isNullOrEmpty()) {
            emit(PermissionState(can_push_einvoice = true, can_cancel_einvoice = true))
            return@flow
        }

        val entity = dao.getPermission(orgId)
        emit(
            entity?.let {
                PermissionState(
                    can_push_einvoice = it.einvoicePush,
                    can_cancel_einvoice = it.einvoiceCancel
                )
            } ?: PermissionState(can_push_einvoice = true, can_cancel_einvoice = true)
        )
    }
}
