/*
 * Stateless singleton made serializable with kotlinx.serialization. All instances are equal,
 * hashCode is a fixed constant, and toString gives the class name. serializer() returns a
 * KSerializer that is built lazily and shared by all callers.
 */
package app.task.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.window.embedding.TaskSearchScreenSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
@StabilityInferred(parameters = 1)
public final class TaskSearchScreen {

    @NotNull
    public static final TaskSearchScreen INSTANCE = new TaskSearchScreen();

    /**
     * In PUBLICATION mode, threads racing on first access may each build a serializer, but every
     * caller then gets the first one published.
     */
    public static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            new TaskSearchScreenSerializer(1)
    );

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskSearchScreen)) {
            return false;
        }
        // Any other TaskSearchScreen is equal, since the class has no state to compare.
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps the equals contract because all instances compare equal.
        return -2060385285;
    }

    @NotNull
    public final KSerializer<TaskSearchScreen> serializer() {
        // The unchecked double cast narrows the Object-typed serializer, so the lazy factory must
        // build one for TaskSearchScreen.
        return (KSerializer<TaskSearchScreen>) (KSerializer) serializerLazy.getValue();
    }

    @NotNull
    @Override
    public String toString() {
        return "TaskSearchScreen";
    }
}
