package com.zoho.finance.module.task.detail.viewmodel

import api3.Result2

/**
 * Passes the whole result, not just its data, to the callback, which runs in the caller's
 * coroutine.
 */
internal suspend inline fun <T> onSuccessAction(onSuccess: suspend (Result2<T>) -> Unit, dataState: Result2<T>) {
    onSuccess(dataState)
}
