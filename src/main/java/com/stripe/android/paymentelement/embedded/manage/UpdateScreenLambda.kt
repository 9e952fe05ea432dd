/*
 * Dispatches on kind: kind 0 forwards a CardBrand to the update interactor factory, kind 1 sends a
 * TextChanged event, and any other kind stores the root bounds of given layout coordinates in a
 * MutableState.
 */
package com.stripe.android.paymentelement.embedded.manage

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import com.stripe.android.model.CardBrand
import app.navigation.events.CreateAccountEvent

@Suppress("LongParameterList")
class UpdateScreenLambda(val captured: Any, val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? = when (kind) {
        // The helper's result is returned as is, and a null or non-CardBrand value fails the cast.
        0 -> DefaultEmbeddedUpdateScreenInteractorFactory.a(captured as DefaultEmbeddedUpdateScreenInteractorFactory, value as CardBrand)
        // Each call sends one TextChanged event carrying the full new text, and the event
        // callback's return value is returned.
        1 -> { val eventOccurred = captured as (CreateAccountEvent) -> Unit; val s = value as String; eventOccurred.invoke(CreateAccountEvent.TextChanged(s)) }
        else -> { val capturingViewBounds = captured as MutableState<Rect>; val coordinates = value as LayoutCoordinates; capturingViewBounds.value = coordinates.boundsInRoot(); Unit }
    }
}
