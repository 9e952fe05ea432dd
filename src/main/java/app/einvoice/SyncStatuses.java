/*
 * Holds one shared constant: a set of three status string values.
 */
package app.einvoice;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class SyncStatuses {
   @NotNull
   public static final Set<String> PENDING_STATUSES = SetsKt.setOf(new String[] {"yet_to_be_pushed", "failed", "prevalidation_success"});
}
