/*
 * Maps one argument to a result by switchIndex and holds no captured state. The branches build a
 * query-string fragment from a map entry, return fixed fade or slide transitions, or read a
 * label's primary text, which defaults to an empty string.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext

import labels.TextPair

// Shared function object; switchIndex selects which body runs.
class TextFieldMappingFunction(val switchIndex: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return when (switchIndex) {
            0 -> TextFieldKeyEventHandler.b(obj as SelectionMovementDeletionContext)
            1 -> {
                // Each entry becomes one query parameter with a leading ampersand, so key "page"
                // with value 2 gives "&page=2". The template does not encode the key or the value.
                val entry = obj as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                "&$key=$value"
            }
            // Index 2 ignores its argument and returns a 180 ms fade-in paired with a 180 ms
            // fade-out.
            2 -> (fadeIn(
                tween(durationMillis = 180, delayMillis = 0), 0.0f
            ).togetherWith(fadeOut(tween(durationMillis = 180, delayMillis = 0), 0.0f)))
            3 -> (obj as AnimatedContentTransitionScope<Any?>).slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                tween(durationMillis = 500)
            )
            else -> (obj as TextPair).primaryText ?: ""
        }
    }
}
