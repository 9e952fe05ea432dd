/*
 * Builds a parameter map from an entity name and a metafield descriptor's category, key and type,
 * adds the change and an optional previous type, and sends it to AnalyticsTracker at warning
 * level. sendFieldMetaChanged always starts from createEventParams, which stays public so callers
 * can reuse the same base map.
 */
package com.zoho.invoice.modules.common.metafields;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.accounts.zohoaccounts.MapUtils;
import com.zoho.finance.util.AnalyticsTracker;

import java.util.HashMap;

/**
 * Builds and logs the `contact_registration_field_meta_changed` analytics event for a metafield.
 */
@StabilityInferred(parameters = 1)
public final class MetafieldAnalytics {

    public static void sendFieldMetaChanged(
            String entity,
            MetafieldDescriptor descriptor,
            String change,
            String previousType) {
        HashMap<String, Object> params = createEventParams(entity, descriptor);
        params.put("change", change);
        // When previousType is null the key is left out entirely, so the event never carries a
        // previous_type with a null value.
        if (previousType != null) params.put("previous_type", previousType);
        AnalyticsTracker.trackEvent("contact_registration_field_meta_changed", "warning", params);
    }

    public static HashMap<String, Object> createEventParams(String entity, MetafieldDescriptor descriptor) {
        // The map starts with the entity key, then takes the three descriptor fields as they are,
        // so any of them may be null.
        HashMap<String, Object> params = MapUtils.hashMapOf("entity", entity);
        params.put("category", descriptor.category);
        params.put("field_key", descriptor.fieldKey);
        params.put("field_type", descriptor.fieldType);
        return params;
    }
}
