/*
 * Composable body that draws the attachment section of the record detail screen. On each run it
 * reads the current common-constants value and the attachment preview state from their State
 * holders. It builds two callbacks bound to the view model and passes everything to
 * AttachmentSection. Because both State values are read inside this body, a change to either one
 * recomposes the section.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.finance.attachments.ui.AttachmentPreviewState;

import com.zoho.finance.module.custommodule.common.CustomModuleCommonConstants;
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AttachmentContentLoader implements Function2 {

    /**
     * Its current value is passed as the first argument to AttachmentSection.
     */
    public final State<CustomModuleCommonConstants> commonState;

    /**
     * Its current value is read on each run and passed through unchanged; it is not copied here.
     */
    public final State<AttachmentPreviewState> attachmentState;

    public final CustomModuleDetailViewModel viewModel;

    public AttachmentContentLoader(State commonState, State attachmentState,
                            CustomModuleDetailViewModel customModuleDetailViewModel) {
        this.viewModel = customModuleDetailViewModel;
        this.commonState = commonState;
        this.attachmentState = attachmentState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        int i = flags;

        // Stability check for Composer + int
        if ((i & 11) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        } else {

            CustomModuleDetailViewModel viewModel = this.viewModel;

            // Reading the value here, rather than in the constructor, ties this body to the state
            // so that later changes trigger recomposition.
            CustomModuleCommonConstants commonState =
                    (CustomModuleCommonConstants) this.commonState.getValue();

            // Both callbacks are built anew on every run rather than remembered, so
            // AttachmentSection receives new instances each time this body recomposes.
            Function1 function1 =
                    new CustomModuleDetailScreenKt$CustomModuleDetailScreen$5$6$1(viewModel);

            Function0 function0 =
                    new CustomModuleDetailScreenKt$CustomModuleDetailScreen$5$6$2(viewModel);

            AttachmentPreviewState attachmentState =
                    (AttachmentPreviewState) this.attachmentState.getValue();

            // A zero mask marks no argument as already known to be unchanged, so AttachmentSection
            // checks each one itself.
            int changedMask = 0;

            CustomModuleDetailScreenKt.AttachmentSection(
                    commonState,
                    function1,
                    function0,
                    attachmentState,
                    it,
                    changedMask
            );
        }

        return Unit.INSTANCE;
    }
}
