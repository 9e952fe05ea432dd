/*
 * Converts an OkHttp HttpUrl into its string form; input of any other type fails the cast.
 */
package app.image.resource;

import coil.request.Options;

import okhttp3.HttpUrl;

public final class HttpUrlMapper implements Mapper {
    @Override
    public final Object map(Object data, Options options) {
        HttpUrl url = (HttpUrl) data;
        return url.toString();
    }
}
