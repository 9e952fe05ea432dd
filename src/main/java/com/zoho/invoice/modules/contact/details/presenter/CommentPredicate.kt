/*
 * Small function objects used as lambdas. Two match comments and emirates by an id field, and one
 * wraps a form entry with its element's identifier.
 */
package com.zoho.invoice.modules.contact.details.presenter

import com.stripe.android.uicore.elements.SectionSingleFieldElement
import com.stripe.android.uicore.forms.FormFieldEntry
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.invoice.model.common.Emirates

/**
 * Used with removeAll to drop every cached comment whose id equals the deleted one.
 */
class CommentPredicate(private val commentId: String) : (CommentDetails) -> Boolean {
    override fun invoke(comment: CommentDetails): Boolean = comment.comment_id == commentId
}

class EmirateCountryPredicate(private val countryCode: String?) : (Emirates) -> Boolean {
    /**
     * A null countryCode matches only emirates whose country_code is also null.
     */
    override fun invoke(emirate: Emirates): Boolean = emirate.country_code == countryCode
}

class SectionFieldEntryMapper(private val element: SectionSingleFieldElement) : (FormFieldEntry) -> Any? {
    /**
     * The element's value as its form field values: one pair of its identifier and the entry.
     */
    override fun invoke(entry: FormFieldEntry): Any? = listOf(element.identifier to entry)
}
