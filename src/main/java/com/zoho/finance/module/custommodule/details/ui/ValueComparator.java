/*
 * Compares two elements by casting each to AdditionalParam and comparing their param order with
 * compareValues. An argument that is not an AdditionalParam causes a ClassCastException.
 */
package com.zoho.finance.module.custommodule.details.ui;

import java.util.Comparator;

import app.detail.AdditionalParam;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders AdditionalParam items by their param order.
 */
public final class ValueComparator<T> implements Comparator {


    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((AdditionalParam) a).getParamOrder(), ((AdditionalParam) b).getParamOrder());
    }
}
