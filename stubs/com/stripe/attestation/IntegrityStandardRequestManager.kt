// Stand-in for Stripe's Play Integrity attestation manager (com.stripe.attestation, not served by
// the registries here): this machine has no Play Integrity service, so preparing the integrity
// request provider (a()) yields none, and the caller goes on without attestation.
package com.stripe.attestation

class IntegrityStandardRequestManager {
    /** The prepared request provider; none here. */
    var provider: Any? = null
        private set

    companion object {
        @JvmStatic
        fun a(manager: IntegrityStandardRequestManager): Any? = manager.provider
    }
}
