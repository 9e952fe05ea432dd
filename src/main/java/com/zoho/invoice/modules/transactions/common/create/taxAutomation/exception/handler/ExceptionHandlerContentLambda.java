/*
 * Compose content lambda that draws the invalid-entities exception handler inside a
 * SurfaceComponent. It captures one InvalidEntitiesHandler, wraps it in a WrappedComposableLambda
 * tagged 1, and passes that as the surface's content, so the handler's UI recomposes under the
 * surface each time this lambda runs.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.WrappedComposableLambda;

import ComposeTheme.SurfaceComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExceptionHandlerContentLambda implements Function2 {
    public final InvalidEntitiesHandler $exceptionHandler;

    public ExceptionHandlerContentLambda(InvalidEntitiesHandler invalidEntitiesHandler) {
        this.$exceptionHandler = invalidEntitiesHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The group is skipped only when the changed flags masked with 11 equal 2 and the composer
        // allows skipping; for example, flags 2 give 2 and skip, while flags 4 give 0 and render.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The inner lambda is remembered under a fixed integer key, so recompositions reuse
            // the same instance rather than creating a new one.
            SurfaceComponent.render(false, ComposableLambdaKt.rememberComposableLambda(-854884110, true, new WrappedComposableLambda(this.$exceptionHandler, 1), composer, 54), composer, 48);
        }
        return Unit.INSTANCE;
    }
}
