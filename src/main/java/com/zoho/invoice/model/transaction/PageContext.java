/*
 * Holds the paging state Gson reads from a list response: which page came back, how many rows a
 * page holds, the total count and page count, and the sort applied. Callers read has_more_page to
 * decide whether to ask for the next page; it is public as well as exposed through
 * has_more_page(). Absent numeric keys leave 0 and absent strings leave null.
 */
package com.zoho.invoice.model.transaction;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The paging of a list response: the page, its size and whether more pages follow.
 */
public class PageContext implements Serializable {

    @SerializedName("page")
    private int page;

    @SerializedName("per_page")
    private int per_page;

    @SerializedName("has_more_page")
    public boolean has_more_page;

    @SerializedName("total")
    private int total;

    @SerializedName("total_pages")
    private int totalPages;

    /**
     * Typed as a string, unlike the int counts above, so Gson keeps whatever text or number the
     * response holds as text.
     */
    @SerializedName("no_of_items_counting")
    private String no_of_items_counting;

    @SerializedName("sort_column")
    private String sort_column;

    @SerializedName("sort_order")
    private String sort_order;

    /**
     * Gson can fill the fields through this no-argument constructor.
     */
    public PageContext() {
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public boolean has_more_page() {
        return has_more_page;
    }

    public void setHas_more_page(boolean has_more_page) {
        this.has_more_page = has_more_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public String getNo_of_items_counting() {
        return no_of_items_counting;
    }

    public void setNo_of_items_counting(String no_of_items_counting) {
        this.no_of_items_counting = no_of_items_counting;
    }

    public String getSort_column() {
        return sort_column;
    }

    public void setSort_column(String sort_column) {
        this.sort_column = sort_column;
    }

    public String getSort_order() {
        return sort_order;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }
}
