/*
 * Builds and enqueues WorkManager requests for feature tracking and user engagement notifications,
 * and cancels pending purchase validation work. Each enqueued request requires a connected network
 * through getNetworkConstraints and uses unique work with REPLACE. A later call with the same name
 * therefore cancels and supersedes the earlier request.
 */
package com.zoho.invoice.util

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import com.zoho.invoice.workmanager.MicsFeatureTrackingWorker
import com.zoho.invoice.workmanager.UserEngagementNotificationWorker
import java.util.concurrent.TimeUnit

object WorkScheduler {

	fun getNetworkConstraints(): Constraints {
		return Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
	}

	fun cancelValidatePurchaseWork(context: Context) {
		val instance = WorkManager.getInstance(context)
		// futureTask.get() blocks the calling thread until the query completes. Only the first
		// WorkInfo's state decides: tagged work is cancelled when it is running or enqueued. An
		// empty list or any exception returns without cancelling.
		val futureTask: ListenableFuture<List<WorkInfo>> = instance.getWorkInfosByTag("validate_purchase")
		try {
			val workInfoList: List<WorkInfo?>? = futureTask.get()
			if (!(workInfoList?.isNotEmpty() == true && (workInfoList.get(0)?.state == WorkInfo.State.RUNNING || workInfoList.get(0)?.state == WorkInfo.State.ENQUEUED))) {
				return
			}
		} catch (_: Exception) {
			return
		}
		instance.cancelAllWorkByTag("validate_purchase")
	}

	fun enqueueMicsTrackingWork(context: Context, uniqueWorkName: String, trackingParam: String?) {
		"Mics Tracking Param is $trackingParam".debug()
		val inputData: Data = Data.Builder().apply {
			putString("type", trackingParam)
		}.build()

		// A null trackingParam is stored as a null "type" value. Failed attempts retry with linear
		// backoff on a 5-hour base.
		val decayingWork = OneTimeWorkRequest.Builder(MicsFeatureTrackingWorker::class.java)
			.setBackoffCriteria(BackoffPolicy.LINEAR, 5, TimeUnit.HOURS)
			.setInputData(inputData)
			.setConstraints(getNetworkConstraints())
			.build()

		val workManager = WorkManager.getInstance(context)
		workManager.enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, decayingWork)
	}

	fun scheduleUserEngagementWork(context: Context, notifType: Int, delayDays: Long, uniqueWorkerName: String) {
		val workData = Data.Builder().apply {
			putInt("user_engagement_notif_type", notifType)
		}.build()

		// The delay counts from this call, and REPLACE restarts it, e.g. delayDays 3 scheduled
		// again a day later fires three days after the second call.
		val engagementWorkRequest = OneTimeWorkRequest.Builder(UserEngagementNotificationWorker::class.java)
			.setInitialDelay(delayDays, TimeUnit.DAYS)
			.setInputData(workData)
			.setBackoffCriteria(BackoffPolicy.LINEAR, 2, TimeUnit.HOURS)
			.setConstraints(getNetworkConstraints())
			.build()

		"scheduling worker with tag $uniqueWorkerName".debug()
		val workManager = WorkManager.getInstance(context)
		workManager.enqueueUniqueWork(uniqueWorkerName, ExistingWorkPolicy.REPLACE, engagementWorkRequest)
	}

	fun scheduleOnboardingNotification(notifType: Int, context: Context) {
		// The fixed name and 1-day delay mean repeated calls keep only the latest onboarding
		// notification request.
		scheduleUserEngagementWork(context, notifType, 1, "onboardingNotificationWorker")
	}
}
