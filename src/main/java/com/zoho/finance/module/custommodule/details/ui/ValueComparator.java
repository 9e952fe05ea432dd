package com.zoho.finance.module.custommodule.details.ui;

import java.util.Comparator;

import app.detail.AdditionalParam;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders AdditionalParam items by sort key; compareValues places null keys before non-null ones.
 */
public final class ValueComparator<T> implements Comparator {


    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((AdditionalParam) a).getSortKey(), ((AdditionalParam) b).getSortKey());
    }
}
