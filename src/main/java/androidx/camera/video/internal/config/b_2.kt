/*
 * Three top-level string and collection helpers. `a` appends a prefix, two strings, a number and a
 * suffix in that order, so `a(3, "x", "a", null, "!")` gives "xanull3!". `b` returns a new empty
 * map once the reader check passes. `c` appends the counter to the builder and stores the result
 * in the list.
 */
@file:JvmName("b_2")

package androidx.camera.video.internal.config

import com.squareup.wire.ProtoReader
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import kotlin.jvm.internal.Intrinsics

fun a(number: Int, prefix: String, first: String?, second: String?, suffix: String?): StringBuilder = StringBuilder(prefix).append(first).append(second).append(number).append(suffix)

// Fails with the given parameter name when the reader is null.
fun b(reader: ProtoReader?, name: String?): LinkedHashMap<Any?, Any?> {
    Intrinsics.checkNotNullParameter(reader, name)
    return LinkedHashMap()
}

fun c(builder: StringBuilder, element: Counter?, result: ArrayList<String>) {
    result.add(builder.append(element).toString())
}
