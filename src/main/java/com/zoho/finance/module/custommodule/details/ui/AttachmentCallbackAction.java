/*
 * No-argument action that hands the preview state captured at construction to a one-argument
 * callback. A click handler that takes no arguments can therefore still report which attachment
 * state it belongs to.
 */
package com.zoho.finance.module.custommodule.details.ui;

import com.finance.attachments.ui.AttachmentPreviewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AttachmentCallbackAction implements Function0<Unit> {

    public final Function1 callback;

    public final AttachmentPreviewState attachmentState;

    public AttachmentCallbackAction(AttachmentPreviewState attachmentState, Function1 function1) {
        this.callback = function1;
        this.attachmentState = attachmentState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The callback's own return value is thrown away, and Unit is always returned.
        this.callback.invoke(this.attachmentState);
        return Unit.INSTANCE;
    }
}
