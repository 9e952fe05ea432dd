/*
 * Maps a TerminalException to a failure outcome named by its lowercased error code.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.update

import com.stripe.loggingmodels.Outcome
import com.stripe.stripeterminal.external.models.TerminalException
import java.util.Locale

internal fun TerminalException.toFailureOutcome(): Outcome.Failure {
    // Locale.US keeps the lowercased name the same whatever the device locale.
    val localizedName = errorCode.name.lowercase(Locale.US)
    return UpdateFailureOutcome(outcome = localizedName)
}
