/*
 * Calls the given suspend callback with the result, inlined where it is used.
 */
package com.zoho.finance.module.task.detail.viewmodel

import api3.Result

internal suspend inline fun <T> onSuccessAction(onSuccess: suspend (Result<T>) -> Unit, dataState: Result<T>) {
    onSuccess(dataState)
}
