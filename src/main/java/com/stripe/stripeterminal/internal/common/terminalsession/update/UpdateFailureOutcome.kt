/*
 * Wraps a failure outcome string as a logging-model Outcome.Failure.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.update

import com.stripe.loggingmodels.Outcome

internal data class UpdateFailureOutcome(override val outcome: String) : Outcome.Failure
