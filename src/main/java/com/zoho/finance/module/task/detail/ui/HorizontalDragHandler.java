/*
 * Pointer-input handler that runs Compose's horizontal drag detection inside a pointer scope. It
 * passes a PermissionDeniedFeedback, built from the view, the enabled flag and the context, as the
 * drag-start callback. The drag-end and drag-cancel callbacks are no-ops, and so is the
 * per-movement callback, so nothing reacts to the drag distance.
 */
package com.zoho.finance.module.task.detail.ui;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class HorizontalDragHandler implements PointerInputEventHandler {
    public final View view;
    public final boolean enabled;
    public final Context context;

    public HorizontalDragHandler(View view, boolean enabled, Context context) {
        this.view = view;
        this.enabled = enabled;
        this.context = context;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        Object detectHorizontalDragGestures = DragGestureDetectorKt.detectHorizontalDragGestures(pointerInputScope, new PermissionDeniedFeedback(this.view, this.enabled, this.context), new NoOpCallback(), new NoOpCallback(), new PointerChangeNoOp(), continuation);
        // Suspend-function convention: if detection suspended, hand back the marker so the
        // coroutine machinery resumes it later; otherwise the detection finished and Unit is the
        // result.
        if (detectHorizontalDragGestures == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return detectHorizontalDragGestures;
        }
        return Unit.INSTANCE;
    }
}
