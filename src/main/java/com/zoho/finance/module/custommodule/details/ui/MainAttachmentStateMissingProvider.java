/*
 * Fallback provider that always throws IllegalStateException when invoked. Reading the main
 * attachment state without a supplied value therefore fails at once instead of running with no
 * state.
 */
package com.zoho.finance.module.custommodule.details.ui;

import kotlin.jvm.functions.Function0;

public final class MainAttachmentStateMissingProvider implements Function0 {


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

            throw new IllegalStateException("Main AttachmentState not provided");

    }
}
