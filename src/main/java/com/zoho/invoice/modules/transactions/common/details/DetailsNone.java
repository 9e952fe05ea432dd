package com.zoho.invoice.modules.transactions.common.details;

/**
 * Empty final class with no fields or methods; its instances carry no state.
 */
public final class DetailsNone {
}
