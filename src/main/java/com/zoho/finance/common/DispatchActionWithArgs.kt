/*
 * A function object whose selector picks the action. With 0 it returns an OkHttpClient with
 * HeaderInterceptor, built from param1 as BaseAppDelegate and param2 as Context. With any other
 * value it invokes param1 with the label of param2 as ActionButton and returns Unit. Arguments of
 * other types throw ClassCastException.
 */
package com.zoho.finance.common

import android.content.Context
import androidx.compose.foundation.text.contextmenu.internal.e
import app.detail.ActionButton
import okhttp3.OkHttpClient

class DispatchActionWithArgs(
    private val selector: Int,
    private val param1: Any?,
    private val param2: Any?
) : () -> Any {
    override fun invoke(): Any {
        when (selector) {
            0 -> {
                val target = param1 as BaseAppDelegate
                val context = param2 as Context
                return OkHttpClient.Builder().addInterceptor(HeaderInterceptor(target, context)).build()
            }
            else -> {
                val target = param1 as e
                val context = param2 as ActionButton
                target.invoke(context.label)
            }
        }
        return Unit
    }
}
