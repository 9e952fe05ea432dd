/*
 * Runs a stored action chosen by an integer. With 0, the target is cast to a no-argument function
 * and called. With any other value, the target is cast to MainNavigationActivity and a view intent
 * is started. Both paths return Unit, and a target of the wrong type throws ClassCastException at
 * the cast.
 */
package com.zoho.finance.module.task.creation.ui

import android.content.Intent
import android.net.Uri
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import java.net.URLEncoder

/**
 * TaskFormAction runs one of several actions that take no parameter, chosen by actionType,
 * on the given target and returns the action's result.
 */
class TaskFormAction(
    private val target: Any,
    private val actionType: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (actionType) {
            0 -> {
                target as () -> Unit
                target.invoke()
                return Unit
            }
            else -> {
                target as MainNavigationActivity
                // The app URL resource is formatted into the tweet text resource, giving the
                // message.
                val message = target.getString(
                    R.string.zb_invoice_free_tweet_text, target.getString(
                        R.string.invoice_app_url
                    )
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, message)
                // The message is URL-encoded as UTF-8 and appended to the twitter_url string, so
                // the text travels in the intent's data URI.
                intent.data = Uri.parse(
                    target.getString(R.string.twitter_url)
                        .plus(URLEncoder.encode(message, "UTF-8"))
                )
                target.startActivity(intent)
                return Unit
            }

        }
    }
}
