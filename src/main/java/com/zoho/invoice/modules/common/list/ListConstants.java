/*
 * Declares no members, so it holds no constants at present.
 */
package com.zoho.invoice.modules.common.list;

public final class ListConstants {}
