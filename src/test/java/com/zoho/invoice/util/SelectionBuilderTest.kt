/*
 * Feeds one builder three clauses in turn, then checks the selection text and argument array it
 * has built; a last call with a null clause but an argument must throw IllegalArgumentException.
 */
package com.zoho.invoice.util

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The provider's WHERE clauses: each clause in parentheses, joined with AND, arguments in call order. */
@RunWith(RobolectricTestRunner::class)
class SelectionBuilderTest {

    @Test
    fun clausesAreJoinedAndAnEmptyOneIsSkippedUnlessItHasArguments() {
        val builder = SelectionBuilder()
        builder.where("companyID=?", "10234")
        builder.where("")
        builder.where("status=? OR status=?", "sent", "overdue")
        assertEquals("(companyID=?) AND (status=? OR status=?)", builder.selection.toString())
        // The empty clause adds neither text nor arguments, so three arguments remain, in call
        // order.
        assertArrayEquals(arrayOf("10234", "sent", "overdue"), builder.getSelectionArgs())

        assertThrows(IllegalArgumentException::class.java) { builder.where(null, "x") }
    }
}
