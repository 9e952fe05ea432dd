/*
 * Builds a platform CreateCredentialException from two strings, passed in order to its
 * constructor, and returns it without throwing it.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.CreateCredentialException;

public final class CreateCredentialExceptionFactory {
    public static CreateCredentialException createCredentialException(String string, String string2) {
        CreateCredentialException createCredentialException = new CreateCredentialException(string, string2);
        return createCredentialException;
    }
}
