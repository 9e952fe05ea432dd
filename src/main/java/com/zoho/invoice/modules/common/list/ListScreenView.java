/*
 * View contract for the list screen. Through it the caller controls the empty state, search,
 * selection mode, refreshing and scrolling, hands over loaded cursors, shows alerts and errors,
 * and asks for filter labels, the sort order and whether the user is an approver.
 */
package com.zoho.invoice.modules.common.list;

import android.database.Cursor;

import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ListScreenView {
    void resetListState();
    @NotNull String getFilterLabel(@NotNull String filterValue);
    void showEmptyState();
    void hideEmptyState();
    void setSearchEnabled(boolean enabled);
    void showAlertDialog(@Nullable String customMessage, @NotNull String mainContent, @NotNull String negativeAction);
    void setSelectionMode(boolean enabled);
    void handleNetworkError(int responseCode, @Nullable String customMessage);
    /**
     * The cursor may be null, while the list of group-by columns must not be null per its
     * annotation.
     */
    void onCursorLoaded(@Nullable Cursor data, @NotNull ArrayList<String> groupByColumns);
    boolean isApprover();
    void openUploadedBills();
    @Nullable Pair<String, String> getSortOrder();
    void scrollToTop();
    void setRefreshing(boolean isRefreshing);
    /** The e-way bill action sheet confirmed its action ("print_e_way_bill" or "download_e_way_bill"). */
    void performEWayBillAction(@NotNull String entity);
    /** The presenter found the multi-select tooltip not shown yet. */
    void showMultiSelectTooltip();
}
