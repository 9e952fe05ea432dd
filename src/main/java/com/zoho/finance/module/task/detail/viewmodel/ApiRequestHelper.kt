package com.zoho.finance.module.task.detail.viewmodel

/** Whether a request of the task detail screen is under way. */
sealed class ApiRequestHelper {
    object Idle : ApiRequestHelper()

    object Loading : ApiRequestHelper()
}
