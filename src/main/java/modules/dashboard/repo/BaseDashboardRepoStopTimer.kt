/*
 * Stops the running timer as a flow: it emits ApiLoading first, then calls apiService.stopTimer on
 * the IO dispatcher through safeApiCall and converts that call's com.zoho.invoice.util.ApiResult
 * into the api2.ApiResult type that collectors receive.
 */
package modules.dashboard.repo

import api2.ApiResult
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.timeTracking.TimerStatus
import com.zoho.invoice.util.safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun BaseDashboardRepo.stopTimer(): Flow<ApiResult<TimerStatus>> = flow{
    this.emit(ApiResult.ApiLoading)
    val apiResponse = safeApiCall(Dispatchers.IO) {
        apiService.stopTimer()}
    when(apiResponse){
        is com.zoho.invoice.util.ApiResult.Failure ->{
            emit(ApiResult.ApiError(apiResponse.code, apiResponse.errorMessage))
        }
        is com.zoho.invoice.util.ApiResult.Success ->{
            // A missing response body is read as an empty string before Gson parses it into
            // TimerStatus.
            val jsonString = apiResponse.value?.string() ?: ""
            val timerStatus = BaseAppDelegate.gson.fromJson(jsonString, TimerStatus::class.java)
            emit(ApiResult.ApiSuccess(timerStatus))
        }
    }
}
