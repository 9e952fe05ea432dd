/*
 * Dispatches on kind: kind 0 forwards a Boolean to the interactor factory's helper and returns its
 * result, and any other kind wraps a String in an OnRadioItemSelected event.
 */
package com.stripe.android.paymentelement.embedded.manage

import app.navigation.events.CreateAccountEvent

@Suppress("LongParameterList")
class ManageScreenLambda(val captured: Any, val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? = when (kind) {
        // The Boolean cast throws on null, and whatever the helper returns is handed back
        // unchanged.
        0 -> DefaultEmbeddedManageScreenInteractorFactory.b(captured as DefaultEmbeddedManageScreenInteractorFactory, value as Boolean)
        else -> { val eventOccurred = captured as (CreateAccountEvent) -> Unit; val s = value as String; eventOccurred.invoke(CreateAccountEvent.OnRadioItemSelected(s)) }
    }
}
