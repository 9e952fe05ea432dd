/*
 * Stateless singleton made serializable with kotlinx.serialization. All instances are equal,
 * hashCode is a fixed constant, and toString gives the class name. serializer() returns a
 * KSerializer that is built lazily and shared by all callers.
 */
package app.task.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.window.embedding.TaskListScreenSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
@StabilityInferred(parameters = 1)
public final class TaskListScreen {

    @NotNull
    public static final TaskListScreen INSTANCE = new TaskListScreen();

    /**
     * In PUBLICATION mode, threads racing on first access may each build a serializer, but every
     * caller then gets the first one published.
     */
    public static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            new TaskListScreenSerializer(1)
    );

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskListScreen)) {
            return false;
        }
        // Any other TaskListScreen is equal, since the class has no state to compare.
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps the equals contract because all instances compare equal.
        return -327809999;
    }

    @NotNull
    public final KSerializer<TaskListScreen> serializer() {
        // The unchecked double cast narrows the Object-typed serializer, so the lazy factory must
        // build one for TaskListScreen.
        return (KSerializer<TaskListScreen>) (KSerializer) serializerLazy.getValue();
    }

    @NotNull
    @Override
    public String toString() {
        return "TaskListScreen";
    }
}
