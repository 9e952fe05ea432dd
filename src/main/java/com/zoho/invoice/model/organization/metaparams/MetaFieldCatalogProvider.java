/*
 * A Kotlin Function0 that returns MetaFieldCatalog.loadCatalog() on each invoke.
 */
package com.zoho.invoice.model.organization.metaparams;

import kotlin.jvm.functions.Function0;

public final class MetaFieldCatalogProvider implements Function0 {
    @Override
    public final Object invoke() {
        return MetaFieldCatalog.loadCatalog();
    }
}
