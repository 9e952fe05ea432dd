/*
 * Builds a platform ClearCredentialStateException from two strings, passed in the same order to
 * its constructor, and returns it without throwing it.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.ClearCredentialStateException;

public final class ClearCredentialExceptionFactory {
    public static ClearCredentialStateException clearCredentialException(String string, String string2) {
        ClearCredentialStateException clearCredentialStateException = new ClearCredentialStateException(string, string2);
        return clearCredentialStateException;
    }
}
