/*
 * Each call builds a kotlinx.serialization ObjectSerializer for the TaskListScreen singleton, with
 * a fixed serial name and no annotations.
 */
package androidx.window.embedding;

import app.task.ui.TaskListScreen;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class TaskListScreenSerializer implements Function0 {
    public final int kind;

    public TaskListScreenSerializer(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            default:
                // A fresh serializer is allocated on every invoke; any kind value reaches this
                // branch.
                return new ObjectSerializer("com.zoho.finance.module.task.base.TaskRoutes.TaskListScreen", TaskListScreen.INSTANCE, new Annotation[0]);
        }
    }
}
