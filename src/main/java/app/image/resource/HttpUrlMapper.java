package app.image.resource;

import coil.request.l_2;

import okhttp3.HttpUrl;

/**
 * Turns the URL into its string form for loaders that take strings.
 */
public final class HttpUrlMapper implements Mapper {
    @Override
    public final Object map(Object data, l_2 options) {
        HttpUrl url = (HttpUrl) data;
        return url.toString();
    }
}
