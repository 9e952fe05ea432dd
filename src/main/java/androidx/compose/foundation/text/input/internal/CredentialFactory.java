/*
 * Builds a platform Credential; the constructor receives the string before the bundle, the reverse
 * of this method's parameters.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.Credential;
import android.os.Bundle;

public final class CredentialFactory {
    public static Credential createCredential(Bundle bundle, String string) {
        Credential credential = new Credential(string, bundle);
        return credential;
    }
}
