/*
 * One function object whose behaviour is picked by kind, so a single class can serve as several
 * Any?-to-Any? lambdas. Kind 0 only casts to Boolean and returns Unit, kind 1 returns the first
 * parsed price-list item or null, and other kinds unwrap a ValueHolder.
 */
package com.zoho.invoice.modules.contact.details

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.priceList.ItemPriceLists
import app.util.value.ValueHolder

class ContactDetailsFunction(val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(values: Any?) = when (kind) {
        0 -> {
            values as Boolean
            Unit
        }
        1 -> (values as String).let { BaseAppDelegate.gson.fromJson(it, ItemPriceLists::class.java).items?.firstOrNull() }
        // Incoming content fades in and scales up from 85% over 220 ms, while outgoing content
        // fades out and shrinks to 85% over 180 ms; clip false lets content draw past its bounds
        // while the size changes.
        2 -> (values as AnimatedContentTransitionScope<*>).run {
            fadeIn(animationSpec = tween(220))
                .plus(scaleIn(initialScale = 0.85f, animationSpec = tween(220)))
                .togetherWith(
                    fadeOut(animationSpec = tween(180))
                        .plus(scaleOut(targetScale = 0.85f, animationSpec = tween(180)))
                ).using(
                    SizeTransform(clip = false)
                )
        }
        else -> (values as ValueHolder<*>).value
    }
}
