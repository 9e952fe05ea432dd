/*
 * Builds a platform GetCredentialException from two strings, passed in order to its constructor,
 * and returns it unthrown.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.GetCredentialException;

public final class GetCredentialExceptionFactory {
    public static GetCredentialException getCredentialException(String string, String string2) {
        GetCredentialException getCredentialException = new GetCredentialException(string, string2);
        return getCredentialException;
    }
}
