/*
 * Contract for a receiver of error reports, each with an optional code, an optional icon and a
 * title, and of events with an optional payload; it also supplies string parameters as a map.
 */
package app.logging3;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReportsView {
    void onError(@Nullable Integer errorCode, @Nullable Integer errorIcon, @NotNull String title);

    void onEvent(@Nullable Integer code, @Nullable Object response);

    @NotNull
    Map<String, String> getParams();
}
