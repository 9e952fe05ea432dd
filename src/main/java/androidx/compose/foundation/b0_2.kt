/*
 * Static helpers: b checks three arguments for null, and c runs composable content, then closes
 * its node.
 */
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import kotlin.jvm.internal.Intrinsics

public object b0_2 {
    @JvmStatic
    public fun b(number: Int?, value: String?, valueName: String, callback: Function0<*>?, callbackName: String) {
        // A null number throws NullPointerException before either named check runs.
        number!!
        Intrinsics.checkNotNullParameter(value, valueName)
        Intrinsics.checkNotNullParameter(callback, callbackName)
    }

    @JvmStatic
    public fun c(composer: Composer, changed: Int, content: Function2<Composer, Int, *>): Boolean {
        content.invoke(composer, changed)
        // Closes the node only after content has emitted into it.
        composer.endNode()
        return isTraceInProgress()
    }
}
