/*
 * Keeps one composable-lambda wrapper around CircularProgressLambda.instance, built when the class
 * loads, so every caller reuses the same object instead of creating a lambda each time.
 */
package app.compose.singletons;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons {

    @NotNull
    public static final ComposableLambda progressIndicatorLambda = ComposableLambdaKt.composableLambdaInstance(
            2062709008, false, CircularProgressLambda.instance);
}
