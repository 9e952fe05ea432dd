/*
 * Two static helpers: one folds a ByteString hash into a running value, and the other extends a
 * StringBuilder and returns its text.
 */
package androidx.compose.foundation.layout;

import okio.ByteString;

public final class i4_2 {
    /**
     * For example, hash 5, accumulator 2 and multiplier 31 give (5+2)*31 = 217. Large products
     * wrap as int overflow.
     */
    public static int a(ByteString byteString, int accumulator, int multiplier) {
        return (byteString.hashCode() + accumulator) * multiplier;
    }

    public static String b(char ch, String str, StringBuilder sb) {
        sb.append(str);
        sb.append(ch);
        return sb.toString();
    }
}
