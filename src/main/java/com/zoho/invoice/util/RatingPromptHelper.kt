/*
 * Raises a stored rating score for selected event ids and opens the rating flow. recordRatingEvent
 * reads "current_rating_score" and raises it through RatingHelper while it is at or below
 * RatingHelper.scoreThreshold. openRatingScreen either resets the score and opens ZIRatingActivity
 * directly, or defers RatingPromptRunnable.
 */
package com.zoho.invoice.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import com.zoho.invoice.settings.ZIRatingActivity
import rating.RatingHelper
import rating.RatingPromptRunnable

object RatingPromptHelper {
	fun recordRatingEvent(eventId: Int, context: Context) {
		// Ids outside both lists leave the score untouched.
		when (eventId) {
			17, 445, 560, 581, 586, 590, 593, 605, 608, 647 -> {
				// Application id check
				if ("com.zoho.zsm" == "com.zoho.inventory") {
					val prefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
					var currentRatingScore = prefs.getInt("current_rating_score", 0)
					if (currentRatingScore <= RatingHelper.scoreThreshold) {
						currentRatingScore += 2
						val editor = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit()
						editor.putInt("current_rating_score", currentRatingScore)
						editor.apply()
						"current score = $currentRatingScore".debug()
					}
				} else {
					val preference = RatingHelper.getUserPrefs(context)
					var currentRatingScore = preference.getInt("current_rating_score", 0)
					if (currentRatingScore <= RatingHelper.scoreThreshold) {
						// The pre-increment saves the raised value: a stored 3 is saved as 4 if 3
						// does not exceed the threshold. Once the score exceeds it, further events
						// change nothing.
						RatingHelper.saveRatingScore(++currentRatingScore, context)
						"current score = $currentRatingScore".debug()
					}
				}
			}

			23, 27, 60, 65, 66, 128, 145, 146, 185, 188, 324, 326, 337, 358, 407, 410, 430, 435, 438, 442,
			443, 444, 449, 468, 493, 539, 542, 544, 578, 583, 584, 588, 595, 597, 601, 624 -> {
				// This group takes the same one-step path, so every listed id counts equally
				// toward the threshold.
				val preference = RatingHelper.getUserPrefs(context)
				var currentRatingScore = preference.getInt("current_rating_score", 0)
				if (currentRatingScore <= RatingHelper.scoreThreshold) {
					RatingHelper.saveRatingScore(++currentRatingScore, context)
					"current score = $currentRatingScore".debug()
				}
			}
		}
	}

	fun openRatingScreen(mActivity: Activity, isFromSettings: Boolean) {
		val context = mActivity.applicationContext
		if (isFromSettings) {
			// Opening from settings writes 0 to the score in "UserPrefs" before starting
			// ZIRatingActivity with the settings flag.
			context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().apply {
				putInt("current_rating_score", 0)
				apply()
			}
			val intent = Intent(mActivity, ZIRatingActivity::class.java)
			intent.putExtra("is_from_settings_screen", true)
			mActivity.startActivity(intent)
		} else {
			// The no-argument Handler binds to the calling thread's Looper, so this branch must
			// run on a thread that has one, such as the main thread. The prompt runs 500 ms later.
			Handler().postDelayed(RatingPromptRunnable(mActivity), 500)
		}
	}
}
