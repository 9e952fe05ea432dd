/*
 * Parses a string into an Android Uri; any input that is not a String fails the cast.
 */
package app.image.resource;

import android.net.Uri;

import coil.request.Options;

public final class StringUriMapper implements Mapper {
    @Override
    public final Object map(Object data, Options options) {
        String uriString = (String) data;
        return Uri.parse(uriString);
    }
}
