package com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception;

import com.zoho.zsm.R;

import java.util.Collections;
import java.util.Map;

/**
 * The records a list shows whose tax automation failed (the list's banner counts them): the entity
 * asked for and the label the banner names them by. NONE asks for nothing.
 */
public enum InvalidEntitiesType {
    ITEM("items", R.string.zohoinvoice_android_common_items),
    INVOICE("invoices", R.string.zb_invoices),
    CREDIT_NOTE("creditnotes", R.string.zb_nav_credit_notes),
    ESTIMATE("estimates", R.string.zohoinvoice_android_common_estimates),
    SALES_ORDER("salesorders", R.string.zb_sales_orders),
    RECURRING_INVOICE("recurringinvoices", R.string.zb_common_recurring_invoice),
    CONTACT("contacts", R.string.zb_nav_customers),
    NONE("", 0);

    private final String entity;
    private final int labelResId;

    InvalidEntitiesType(String entity, int labelResId) {
        this.entity = entity;
        this.labelResId = labelResId;
    }

    public String getEntity() {
        return entity;
    }

    public int getLabelResId() {
        return labelResId;
    }

    /** The query of the invalid records request. */
    public Map<String, String> getQueryParams() {
        return entity.isEmpty() ? Collections.emptyMap() : Collections.singletonMap("entity", entity);
    }
}
