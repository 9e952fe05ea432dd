/*
 * Maps one argument to a result by switchIndex and holds no captured state, so each instance is
 * defined by its index alone. The branches cover key-event handling, JSON parsing, a slide-in
 * transition, and reading a label's secondary text, which falls back to an empty string when null.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext
import app.response.dispatch.JsonParserFactory

import com.google.gson.GsonBuilder
import com.zoho.invoice.model.items.ItemDetailsObj

import labels.TextPair

// Shared function object; switchIndex selects which body runs.
class TextFieldDispatchFunction(val switchIndex: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return when (switchIndex) {
            0 -> TextFieldKeyEventHandler.a(obj as SelectionMovementDeletionContext)
            // A new Gson is built on every call, and only the parsed object's item field is
            // returned.
            1 -> JsonParserFactory.buildGson("items", ItemDetailsObj::class.java, GsonBuilder(), ItemDetailsObj::class.java)
                .fromJson(obj as String, ItemDetailsObj::class.java).item
            2 -> (obj as AnimatedContentTransitionScope<Any?>).slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                tween(durationMillis = 500)
            )
            else -> (obj as TextPair).secondaryText ?: ""
        }
    }
}
