/*
 * Two static helpers: one folds a long into an int hash, the other appends a list and a character
 * to a builder.
 */
package androidx.compose.foundation.gestures;

import java.util.List;

public final /* synthetic */ class HashAndAppendUtil {
    public static int combineHash(int i, int i2, long j) {
        // Example: i=1, i2=31, j=2 gives (2+1)*31 = 93. Large values wrap on int overflow.
        return (Long.hashCode(j) + i) * i2;
    }

    public static String appendAndBuild(StringBuilder sb, List list, char c) {
        // Appends the list's toString form, then the character, and returns the whole builder
        // contents, not just the added part.
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }
}
