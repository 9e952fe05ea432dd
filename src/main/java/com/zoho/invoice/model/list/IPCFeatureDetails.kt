/*
 * Holds optional in-progress counting details, null when they are absent.
 */
package com.zoho.invoice.model.list

data class IPCFeatureDetails(
    val in_progress_counting_details: CountingDetails? = null
)
