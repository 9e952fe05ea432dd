/*
 * Converts a request's data from one type to another using Coil request options; the result may be
 * null.
 */
package app.image.resource;

import coil.request.Options;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Mapper<T, V> {

    @Nullable
    V map(@NotNull T data, @NotNull Options options);
}
