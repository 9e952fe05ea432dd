/*
 * Two static helpers: one stores two currency-character byte pairs in a table, the other runs a
 * composable block and reports whether tracing is on.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.stripe.bbpos.bbdevice.BBDeviceController;

import java.util.Hashtable;

import kotlin.jvm.functions.Function2;

public final class c0_2 {
    /**
     * The second pair is put after the first, so if both characters are equal the second byte
     * wins; a null character makes Hashtable throw.
     */
    public static void a(byte firstValue, Hashtable hashtable, BBDeviceController.CurrencyCharacter firstCharacter, byte secondValue, BBDeviceController.CurrencyCharacter secondCharacter) {
        hashtable.put(firstCharacter, Byte.valueOf(firstValue));
        hashtable.put(secondCharacter, Byte.valueOf(secondValue));
    }

    /**
     * The trace check runs after the block returns, so it reports tracing state at that point.
     */
    public static boolean b(final Composer composer, final int i, final Function2 block) {
        block.invoke(composer, i);
        return ComposerKt.isTraceInProgress();
    }
}
