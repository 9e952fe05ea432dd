/*
 * Wraps the given Bundle in a new platform CreateCredentialResponse and returns it; the bundle
 * goes straight to the constructor.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.CreateCredentialResponse;
import android.os.Bundle;

public final class CreateCredentialResponseFactory {
    public static CreateCredentialResponse createCredentialResponse(Bundle bundle) {
        CreateCredentialResponse createCredentialResponse = new CreateCredentialResponse(bundle);
        return createCredentialResponse;
    }
}
