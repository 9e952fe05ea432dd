/*
 * Runs one of two deferred actions, chosen by id, on two captured objects: id 0 calls
 * LinkComposer.d with a LinkComposer and a MovableContentStateReference, and any other id takes an
 * attachment from a task detail action's arguments and hands it to a TaskDetailViewModel together
 * with the action's type.
 */
package androidx.compose.runtime;

import android.os.Bundle;

import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailAction;
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class x_2 implements Function0 {
    // Selects which of the merged bodies runs.
    public final int a;
    public final Object b;
    public final Object c;

    public x_2(int id, Object first, Object second) {
        this.a = id;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return LinkComposer.d((LinkComposer) this.b, (MovableContentStateReference) this.c);
            default:
                TaskDetailAction taskDetailAction = (TaskDetailAction) this.b;
                TaskDetailViewModel taskDetailViewModel = (TaskDetailViewModel) this.c;
                Bundle bundle = taskDetailAction.arguments;
                Object attachment = null;
                // A missing arguments bundle or absent key leaves serializable null, which fails
                // the instanceof check below.
                Serializable serializable = bundle != null ? bundle.getSerializable("attachment") : null;
                // The instanceof check also rejects any Serializable of another type, so a wrong
                // entry is skipped instead of raising a ClassCastException.
                if (serializable instanceof AttachmentDetails) {
                    attachment = serializable;
                }
                AttachmentDetails attachmentDetails = (AttachmentDetails) attachment;
                // handleAttachment runs only when an AttachmentDetails was found; otherwise the
                // action does nothing and still returns Unit.
                if (attachmentDetails != null) {
                    taskDetailViewModel.handleAttachment(attachmentDetails, taskDetailAction.type);
                }
                return Unit.INSTANCE;
        }
    }
}
