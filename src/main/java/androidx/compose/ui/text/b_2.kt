/*
 * Binds a reference, a three-argument function, an annotated string and an int map so a
 * one-argument call can pass them with its List argument to JvmAnnotatedString_jvmAndAndroidKt.a.
 */
package androidx.compose.ui.text

import androidx.collection.MutableIntIntMap
import kotlin.jvm.internal.Ref

class b_2(
    @JvmField val a: Ref.ObjectRef<*>,
    @JvmField val b: Function3<*, *, *, *>,
    @JvmField val c: AnnotatedString,
    @JvmField val d: MutableIntIntMap,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return JvmAnnotatedString_jvmAndAndroidKt.a(a, b, c, d, p1 as List<*>)
    }
}
