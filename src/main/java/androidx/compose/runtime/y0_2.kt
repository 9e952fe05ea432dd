/*
 * Sends one argument and the captured b to one of three helpers chosen by a; any a other than 0 or
 * 1 takes the TypeReference branch, which needs a KTypeProjection argument.
 */
package androidx.compose.runtime

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.`Transformations$switchMap$2`
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

// Shared one-argument lambda; [a] selects which body runs on [b].
class y0_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (a) {
            0 -> Recomposer.c(b as ControlledComposition, arg)
            1 -> `Transformations$switchMap$2`.a(b as MediatorLiveData<*>, arg)
            else -> TypeReference.a(b as TypeReference, arg as KTypeProjection)
        }
}
