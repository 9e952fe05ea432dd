package androidx.window.embedding;

import app.task.ui.TaskSearchScreen;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class TaskSearchScreenSerializer implements Function0 {
    public final int kind;

    public TaskSearchScreenSerializer(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // (Case 0, a lambda internal to the window library's embedding provider, is never built by the app and is left out.)
            default:
                // The serial name string must stay identical to the one the route was encoded
                // with, or decoding will not match.
                return new ObjectSerializer("com.zoho.finance.module.task.base.TaskRoutes.TaskSearchScreen", TaskSearchScreen.INSTANCE, new Annotation[0]);
        }
    }
}
