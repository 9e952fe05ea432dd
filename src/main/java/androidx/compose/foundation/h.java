/*
 * Turns a Context into whatever AndroidExternalSurface_androidKt.c builds from it; keeps no state.
 */
package androidx.compose.foundation;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class h implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Context it = (Context) obj;
        return AndroidExternalSurface_androidKt.c(it);
    }
}
