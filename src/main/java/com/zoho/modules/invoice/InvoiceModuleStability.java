/*
 * Empty class carrying only a Compose stability annotation, with no members.
 */
package com.zoho.modules.invoice;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class InvoiceModuleStability {
}
