/*
 * Stateless singleton with no members, reached through INSTANCE and marked PublishedApi so inline
 * Kotlin code can refer to it.
 */
package app.internal;

import kotlin.PublishedApi;

import org.jetbrains.annotations.NotNull;

@PublishedApi
public final class Defaults {
    @NotNull
    public static final Defaults INSTANCE = new Defaults();
}
