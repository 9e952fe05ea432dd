/*
 * Two small static helpers, one that extends a Uri path and one that records a builder's growing
 * text in a list.
 */
package app.net.uri;

import android.net.Uri;

import java.util.ArrayList;

public final class UriAndStringUtils {
    public static Uri appendPath2(Uri uri, String value) {
        // buildUpon works on a copy, so the given Uri is left unchanged and the value is encoded
        // as one new path segment.
        Uri.Builder builder = uri.buildUpon();
        builder.appendPath(value);
        return builder.build();
    }

    public static void appendAndAdd(StringBuilder builder, boolean value, ArrayList list) {
        builder.append(value);
        // The builder keeps what was appended, so starting from "a", calls with true and then
        // false add "atrue" and then "atruefalse".
        list.add(builder.toString());
    }
}
