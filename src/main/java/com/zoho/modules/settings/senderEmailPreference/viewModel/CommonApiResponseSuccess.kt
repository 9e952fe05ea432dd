/*
 * Passes an ApiSuccess value straight to its suspend callback and returns the callback's result.
 */
package com.zoho.modules.settings.senderEmailPreference.viewModel

import api2.ApiResult

internal suspend fun commonApiResponseSuccess(
    onSuccess: suspend (ApiResult.ApiSuccess<Any>) -> Unit,
    dataState: ApiResult.ApiSuccess<Any>,
) = onSuccess(dataState)
