package rm

import android.content.Context
import android.widget.ArrayAdapter
import com.zoho.invoice.model.common.Country

/** The country picker's list: each country shown (and matched while typing) by its name. */
class CountryAdapter(context: Context, countries: ArrayList<Country>) :
    ArrayAdapter<Country>(context, android.R.layout.simple_dropdown_item_1line, countries)
