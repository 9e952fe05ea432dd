/*
 * Callback contract through which the caller receives status codes, paid results, errors, refresh
 * requests, license details, messages, warnings and loading state.
 */
package subscription;

import com.zoho.invoice.model.settings.subscription.LicenseDetails;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReportCallbacks {

    void onStatusChanged(int responseCode, @NotNull String message);

    /**
     * isPaid is a nullable Integer rather than a boolean, and the message may also be null.
     */
    void onResult(@Nullable Integer isPaid, @Nullable String message);

    void onError(@Nullable String title, @NotNull String message);

    void onRefresh();

    /**
     * The license may be null.
     */
    void onLicenseLoaded(@Nullable LicenseDetails license);

    void onMessage(@NotNull String message);

    void onWarning(@NotNull String message);

    void setLoading(boolean status);

}
