/*
 * Serialises the current detail and attachment states to JSON with gson and saves both in one
 * CachedDetail under buildCacheKey() in detailCacheStore.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import detailcache.CachedDetail

internal suspend fun CustomModuleDetailViewModel.persistDetailToCache() {
    try {
        val detailJson = gson.toJson(detailState.value)
        val attachmentsJson = gson.toJson(attachmentsState.value)
        detailCacheStore.save(
            CachedDetail(
                cacheKey = buildCacheKey(),
                detailJson = detailJson,
                attachmentsJson = attachmentsJson
            )
        )
    } catch (e: Exception) {
        // Any exception from serialising or saving is swallowed here; it is reported as a
        // non-fatal only when a BaseAppDelegate instance exists and diagnostics are permitted.
        BaseAppDelegate.instance?.let {
            if (it.diagnosticsPermitted) {
                SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
        }
    }
}
