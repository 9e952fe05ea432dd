/*
 * Returns the fragment's toolbar container, or null when there is no binding.
 */
package com.zoho.invoice.modules.transactions.common.details

class FragmentStateGetter(val fragment: DetailsFragment):()-> Any? {
    override fun invoke(): Any? {
        return fragment.binding?.toolbarContainer
    }
}
