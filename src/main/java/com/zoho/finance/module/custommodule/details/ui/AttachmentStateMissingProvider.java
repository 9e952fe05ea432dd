/*
 * Fallback provider that always throws IllegalStateException when invoked. Reading the
 * custom-field attachment state without a supplied value therefore stops at once instead of going
 * on with no state.
 */
package com.zoho.finance.module.custommodule.details.ui;

import kotlin.jvm.functions.Function0;

public final class AttachmentStateMissingProvider implements Function0 {


    @Override
    public final Object invoke() {
        throw new IllegalStateException("CustomField AttachmentState not provided");
    }
}
