/*
 * Reads the Serializable stored under key, returning it only when it is a kotlin Pair and null
 * otherwise.
 */
package androidx.compose.foundation;

import android.os.Bundle;

import java.io.Serializable;

import kotlin.Pair;

public final class PairSerializableReader {
    public static Serializable read(Bundle $this$getSerializableCompat, String key) {
        return $this$getSerializableCompat.getSerializable(key, Pair.class);
    }
}
