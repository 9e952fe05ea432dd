/*
 * Wraps one platform Credential in a new GetCredentialResponse and returns it; the credential goes
 * straight to the constructor.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.Credential;
import android.credentials.GetCredentialResponse;

public final class GetCredentialResponseFactory {
    public static GetCredentialResponse createGetCredentialResponse(Credential credential) {
        GetCredentialResponse getCredentialResponse = new GetCredentialResponse(credential);
        return getCredentialResponse;
    }
}
