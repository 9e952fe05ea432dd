/*
 * Turns a possibly null Address into display text in several layouts: one line per field, a
 * compact comma-joined form, a comma-free form that ends with the phone, and styled text with
 * localized phone and fax labels. A separate check tells whether an address is empty. Each
 * formatter walks the fields in a fixed order and appends a field only when it is non-empty. It
 * picks separators by looking ahead at which later fields are present. Calls share no state, and a
 * null address gives empty text from every formatter.
 */
package com.zoho.invoice.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.zsm.R

@StabilityInferred(parameters = 1)
object AddressFormatter {
    /**
     * Every written field ends with its own newline, so non-empty output always ends in "\n".
     * Phone and fax are never included.
     */
    fun formatAddressMultiline(address: Address?): String {
        val builder = StringBuilder()
        address?.let {
            if (!TextUtils.isEmpty(it.attention)) builder.append(it.attention + "\n")
            if (!TextUtils.isEmpty(it.streetOne)) builder.append(it.streetOne + "\n")
            if (!TextUtils.isEmpty(it.streetTwo)) builder.append(it.streetTwo + "\n")
            if (!TextUtils.isEmpty(it.city)) builder.append(it.city + "\n")
            if (it.additionalNumber?.hasValue() == true) builder.append(it.additionalNumber + "\n")
            if (it.district?.hasValue() == true) builder.append(it.district + "\n")
            // State and zip share one line, so state "S" with zip "Z" gives "S - Z\n". A missing
            // zip leaves the state alone on its line.
            if (!TextUtils.isEmpty(it.state)) {
                builder.append(it.state)
                if (TextUtils.isEmpty(it.zip)) {
                    builder.append("\n")
                } else {
                    builder.append(" - " + it.zip + "\n")
                }
            } else if (!TextUtils.isEmpty(it.zip)) {
                builder.append(it.zip + "\n")
            }
            if (!TextUtils.isEmpty(it.country)) builder.append(it.country + "\n")
        }
        return builder.toString()
    }

    /**
     * Separators depend on which later fields exist: street parts are joined by ", ", and a
     * newline follows attention and the street block. A separator is written only if some later
     * field will follow it.
     */
    fun formatAddressSingleLine(address: Address?): String {
        val builder = StringBuilder()
        address?.let {
            if (!TextUtils.isEmpty(it.attention)) {
                builder.append(it.attention)
                if (!TextUtils.isEmpty(it.streetOne) || !TextUtils.isEmpty(it.streetTwo) ||
                    !TextUtils.isEmpty(it.country) || !TextUtils.isEmpty(it.state) ||
                    !TextUtils.isEmpty(it.city)) {
                    builder.append("\n")
                }
            }
            if (!TextUtils.isEmpty(it.streetOne)) {
                builder.append(it.streetOne)
                if (!TextUtils.isEmpty(it.streetTwo) || !TextUtils.isEmpty(it.country) ||
                    !TextUtils.isEmpty(it.state) || !TextUtils.isEmpty(it.city)) {
                    builder.append(", ")
                }
            }
            if (!TextUtils.isEmpty(it.streetTwo)) {
                builder.append(it.streetTwo)
                if (!TextUtils.isEmpty(it.country) || !TextUtils.isEmpty(it.state) || !TextUtils.isEmpty(it.city)) {
                    builder.append(",\n")
                }
            } else if (!TextUtils.isEmpty(it.country) || !TextUtils.isEmpty(it.state) || !TextUtils.isEmpty(it.city)) {
                // Without streetTwo, this adds the break before the city/state/country block. It
                // is skipped when attention is the only thing written, because attention already
                // ended with "\n". For example, attention "A" and city "C" give "A\nC" instead of
                // "A\n\nC".
                if (!TextUtils.isEmpty(builder) && (TextUtils.isEmpty(it.attention) || !TextUtils.isEmpty(it.streetOne))) {
                    builder.append("\n")
                }
            }
            if (!TextUtils.isEmpty(it.city)) {
                builder.append(it.city)
                if (!TextUtils.isEmpty(it.state) || !TextUtils.isEmpty(it.country)) {
                    builder.append(", ")
                }
            }
            if (!TextUtils.isEmpty(it.state)) {
                builder.append(it.state)
                if (!TextUtils.isEmpty(it.country)) {
                    builder.append(",\n")
                }
            } else if (!TextUtils.isEmpty(it.country) && (!TextUtils.isEmpty(it.city) || !TextUtils.isEmpty(it.state))) {
                builder.append("\n")
            }
            if (!TextUtils.isEmpty(it.country)) {
                builder.append(it.country)
            }
            // The zip is shown only after some locality field, so an address holding nothing but a
            // zip formats to "".
            if (!TextUtils.isEmpty(it.zip) && (!TextUtils.isEmpty(it.country) ||
                        !TextUtils.isEmpty(it.state) || !TextUtils.isEmpty(it.city))) {
                builder.append(" - " + it.zip)
            }
        }
        // Drops one trailing newline, then trims whitespace at both ends.
        return builder.removeSuffix("\n").toString().trim()
    }

    /**
     * Follows the same order as the single-line form, but breaks street lines with newlines
     * instead of ", ". Every access uses a safe call, so a null address gives "". City and country
     * without a state become "C\nIN".
     */
    fun formatAddressWithPhone(address: Address?): String {
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(address?.attention)) {
            builder.append(address?.attention)
            if (!TextUtils.isEmpty(address?.streetOne) || !TextUtils.isEmpty(address?.streetTwo) ||
                !TextUtils.isEmpty(address?.country) || !TextUtils.isEmpty(address?.state) ||
                !TextUtils.isEmpty(address?.city)) {
                builder.append("\n")
            }
        }
        if (!TextUtils.isEmpty(address?.streetOne)) {
            builder.append(address?.streetOne)
            if (!TextUtils.isEmpty(address?.streetTwo) || !TextUtils.isEmpty(address?.country) ||
                !TextUtils.isEmpty(address?.state) || !TextUtils.isEmpty(address?.city)) {
                builder.append("\n")
            }
        }
        if (!TextUtils.isEmpty(address?.streetTwo)) {
            builder.append(address?.streetTwo)
            if (!TextUtils.isEmpty(address?.country) || !TextUtils.isEmpty(address?.state) ||
                !TextUtils.isEmpty(address?.city)) {
                builder.append("\n")
            }
        }
        if (!TextUtils.isEmpty(address?.city)) {
            builder.append(address?.city)
            if (!TextUtils.isEmpty(address?.state)) {
                builder.append(", ")
            }
        }
        if (!TextUtils.isEmpty(address?.state)) {
            builder.append(address?.state)
            if (!TextUtils.isEmpty(address?.country)) {
                builder.append("\n")
            }
        } else if (!TextUtils.isEmpty(address?.country) && (!TextUtils.isEmpty(address?.city) ||
                    !TextUtils.isEmpty(address?.state))) {
            builder.append("\n")
        }
        if (!TextUtils.isEmpty(address?.country)) {
            builder.append(address?.country)
        }
        if (!TextUtils.isEmpty(address?.zip) && (!TextUtils.isEmpty(address?.country) ||
                    !TextUtils.isEmpty(address?.state) || !TextUtils.isEmpty(address?.city))) {
            builder.append(" - " + address?.zip)
        }
        // The phone gets its own last line, and the newline before it is skipped when nothing else
        // was written.
        if (!TextUtils.isEmpty(address?.phone)) {
            if (!TextUtils.isEmpty(builder)) {
                builder.append("\n")
            }
            builder.append(address?.phone)
        }
        return builder.toString()
    }

    /**
     * State and zip share one line, separated by a space only when both have a value. Phone and
     * fax get labels from string resources.
     */
    fun formatAddressWithLabels(context: Context, address: Address?): CharSequence {
        val builder = SpannableStringBuilder()
        address?.streetOne?.let { if (it.hasValue()) builder.append(it + "\n") }
        address?.streetTwo?.let { if (it.hasValue()) builder.append(it + "\n") }
        address?.city?.let { if (it.hasValue()) builder.append(it + "\n") }
        if ((address?.state?.hasValue() == true) || (address?.zip?.hasValue() == true)) {
            address?.state?.let { if (it.hasValue()) builder.append(it) }
            if (address?.state?.hasValue() == true && address.zip?.hasValue() == true) {
                builder.append(" ")
            }
            address?.zip?.let { if (it.hasValue()) builder.append(it) }
            builder.append("\n")
        }
        address?.country?.let { if (it.hasValue()) builder.append(it + "\n") }
        address?.phone?.let {
            if (it.hasValue()) builder.append(
                context.getString(R.string.zohoinvoice_android_common_customer_phone) + ": " +
                        it + "\n"
            )
        }
        address?.fax?.let {
            if (it.hasValue()) builder.append(
                context.getString(R.string.zohoinvoice_android_createorg_fax) + ": " +
                        it + "\n"
            )
        }
        // Only the single trailing newline is removed, and the text is returned as an immutable
        // spanned copy.
        return SpannedString(builder).removeSuffix("\n")
    }

    /**
     * Blank checks count whitespace-only fields as empty. Phone and fax are checked too, so an
     * address with only a fax is not empty.
     */
    fun isAddressEmpty(address: Address?): Boolean {
        return address == null || (address.attention.isNullOrBlank() &&
                address.streetOne.isNullOrBlank() && address.streetTwo.isNullOrBlank() &&
                address.city.isNullOrBlank() && address.state.isNullOrBlank() &&
                address.zip.isNullOrBlank() && address.country.isNullOrBlank() &&
                address.fax.isNullOrBlank() && address.phone.isNullOrBlank())
    }
}
