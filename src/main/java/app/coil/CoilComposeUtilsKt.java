/*
 * Compose helpers for image loading with coil3. createAsyncImageState builds a fresh
 * AsyncImageState from a request, a loader and the equality delegate supplied by the composition.
 * rememberImmediateCoroutineScope remembers a scope tied to the composition and derives a second
 * remembered scope that runs on an immediate dispatcher, or on Unconfined in inspection mode.
 * requestOf turns an arbitrary model into an ImageRequest, remembering the built request per
 * context and model. Each method dereferences composer, so passing null throws.
 */
package app.coil;

import android.content.Context;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ReadOnlyComposable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.InspectionModeKt;

import coil3.ImageLoader;
import coil3.compose.AsyncImageModelEqualityDelegateKt;
import coil3.request.ImageRequest;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoilComposeUtilsKt {
    @NotNull
    public static final CoroutineDispatcher fallbackDispatcher;

    static {
        CoroutineDispatcher dispatcher;
        try {
            dispatcher = Dispatchers.getMain().getImmediate();
            // Calling isDispatchNeeded makes an unusable main dispatcher fail here; any Throwable
            // then selects Unconfined.
            dispatcher.isDispatchNeeded(EmptyCoroutineContext.INSTANCE);
        } catch (Throwable unused) {
            dispatcher = Dispatchers.getUnconfined();
        }
        fallbackDispatcher = dispatcher;
    }

    @Composable
    @ReadOnlyComposable
    @NotNull
    public static final AsyncImageState createAsyncImageState(@Nullable ImageRequest model,
            @NotNull ImageLoader imageLoader, @Nullable Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1014878424, changed, -1, "coil3.compose.internal.AsyncImageState (utils.kt:143)");
        }
        // Nothing is remembered here, so each call returns a new state built from the model, the
        // current equality delegate and the loader.
        AsyncImageState state = new AsyncImageState(model,
                composer.consume(AsyncImageModelEqualityDelegateKt.LocalAsyncImageModelEqualityDelegate), imageLoader);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return state;
    }

    @Composable
    @NotNull
    public static final CoroutineScope rememberImmediateCoroutineScope(@Nullable Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(357321100, 0, -1,
                    "coil3.compose.internal.rememberImmediateCoroutineScope (utils.kt:247)");
        }
        // Remembered slots are read in order: this first read yields the canceller and the later
        // read yields the derived scope, so reordering them would mix the two up.
        Object rememberedCanceller = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedCanceller == companion.getEmpty()) {
            CoroutineScope scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(scope);
            composer.updateRememberedValue(canceller);
            rememberedCanceller = canceller;
        }
        CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedCanceller).getCoroutineScope();
        boolean inspectionMode = composer.consume(InspectionModeKt.getLocalInspectionMode()).booleanValue();
        // The non-short-circuit | makes sure both changed calls always run, keeping the composer's
        // slot sequence the same on every recomposition.
        boolean changed = composer.changed(coroutineScope) | composer.changed(inspectionMode);
        Object rememberedScope = composer.rememberedValue();
        // The derived scope is rebuilt only when the base scope or inspection mode changes, or on
        // the first composition.
        if (changed || rememberedScope == companion.getEmpty()) {
            CoroutineContext context;
            if (inspectionMode) {
                context = coroutineScope.getCoroutineContext().plus(Dispatchers.getUnconfined());
            } else {
                CoroutineContext coroutineContext = coroutineScope.getCoroutineContext();
                CoroutineDispatcher dispatcher = coroutineContext.get(CoroutineDispatcher.Key);
                CoroutineDispatcher immediate;
                // Prefer the immediate variant of the current main dispatcher
                resolve: {
                    if (dispatcher instanceof MainCoroutineDispatcher) {
                        try {
                            immediate = ((MainCoroutineDispatcher) dispatcher).getImmediate();
                            break resolve;
                        } catch (UnsupportedOperationException ignored) {}
                    }
                    // Used when the context dispatcher is not a MainCoroutineDispatcher or its
                    // getImmediate throws UnsupportedOperationException.
                    immediate = fallbackDispatcher;
                }
                context = coroutineContext.plus(immediate);
            }
            rememberedScope = CoroutineScopeKt.CoroutineScope(context);
            composer.updateRememberedValue(rememberedScope);
        }
        CoroutineScope scope = (CoroutineScope) rememberedScope;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return scope;
    }

    @Composable
    @NotNull
    public static final ImageRequest requestOf(@Nullable Composer composer, @Nullable Object model) {
        // The outer group, plus a separate inner group for each branch, keeps remembered slots
        // aligned when the model switches between an ImageRequest and other data. Every return
        // path must close both groups.
        composer.startReplaceGroup(1319639034);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1319639034, 0, -1, "coil3.compose.internal.requestOf (utils.kt:45)");
        }
        // An ImageRequest is returned unchanged and remembers nothing.
        if (model instanceof ImageRequest) {
            composer.startReplaceGroup(-72322677);
            ImageRequest request = (ImageRequest) model;
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return request;
        }
        composer.startReplaceGroup(-72283431);
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // Both changed checks always run; the request is rebuilt when either the context or the
        // model differs, for example after a new model value is passed.
        boolean changed = composer.changed(context) | composer.changed(model);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            ImageRequest.Builder builder = new ImageRequest.Builder(context);
            builder.data = model;
            remembered = builder.build();
            composer.updateRememberedValue(remembered);
        }
        ImageRequest request = (ImageRequest) remembered;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return request;
    }
}
