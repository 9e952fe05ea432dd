/*
 * Supplies a fixed list of HSN code strings in a set order.
 */
package com.zoho.invoice.util;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class HsnCodeCatalog {

    @NotNull
    public static List<String> getHsnCodes() {
        return CollectionsKt.listOf(new String[]{"21069020", "2401", "2402", "2403", "24041100", "24041900", "240110", "24011010", "24011020", "24011030", "24011040", "24011050", "24011060", "24011070", "24011080", "24011090", "240120", "24012010", "24012020", "24012030", "24012040", "24012050", "24012060", "24012070", "24012080", "24012090", "240130", "24013000", "240210", "24021010", "24021020", "240220", "24022010", "24022020", "24022030", "24022040", "24022050", "24022090", "240290", "24029010", "24029020", "24029090", "240310", "240311", "24031110", "24031190", "240319", "24031910", "24031921", "24031929", "24031990", "240391", "24039100", "240399", "24039910", "24039920", "24039930", "24039940", "24039950", "24039960", "24039970", "24039990"});
    }
}
