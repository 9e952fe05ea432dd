/*
 * Exposes a request's attributes, HTTP method and URL, and, by extending CoroutineScope, the
 * coroutine context that work tied to it runs in.
 */
package app.http.client;

import io.ktor.http.HttpMethod;
import io.ktor.http.d0;
import io.ktor.http.n_2;
import io.ktor.util.Attributes;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public interface HttpRequestContext extends n_2, CoroutineScope {
    @NotNull
    Attributes getAttributes();

    @Override
    @NotNull
    CoroutineContext getCoroutineContext();

    @NotNull
    HttpMethod getMethod();

    @NotNull
    d0 getUrl();
}
