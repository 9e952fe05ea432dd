/*
 * Returns a value picked by the selector, either from one of three static calls or as a new state
 * holder.
 */
package androidx.window.embedding

import androidx.compose.runtime.mutableStateOf
import com.stripe.android.model.parsers.ElementsSessionJsonParser
import com.stripe.android.view.CvcEditText

// Returns the value chosen by [selector].
public class StateAndParserFunction0(public val selector: Int) : Function0<Any?> {
    public override fun invoke(): Any? =
        when (selector) {
            0 -> {
                SafeActivityEmbeddingComponentProvider.H()
            }
            1 -> {
                ElementsSessionJsonParser.a()
            }
            2 -> {
                CvcEditText.d()
            }
            else -> {
                // Every selector above 2 returns a fresh state holder that starts at false.
                mutableStateOf(value = false)
            }
        }
}
