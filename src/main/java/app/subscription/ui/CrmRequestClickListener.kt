/*
 * When clicked, reads the view's tag as an id and sends event 2 to the presenter's view if it is a
 * CrmContactView. It then sends an API request with code 166 when type is 0 and 167 for any other
 * type.
 */
package app.subscription.ui

import android.view.View
import modules.subscription.create.SearchCRMActivity

class CrmRequestClickListener (private val type : Int , private val activity : SearchCRMActivity ) : View . OnClickListener {
    override fun onClick ( view : View? ) {
        if ( type == 0 ) {
            val presenter = activity . mPstr
            // The view must not be null or the !! throws. A null tag becomes the string "null".
            val id = view !! . tag . toString ( )
            ( presenter . mView as CrmContactView? ) ?. onEvent ( 2 , null )
            presenter . mAPIRequestController . sendRequest ( 166 , id )
        } else {
            val presenter = activity . mPstr
            val id = view !! . tag . toString ( )
            ( presenter . mView as CrmContactView? ) ?. onEvent ( 2 , null )
            presenter . mAPIRequestController . sendRequest ( 167 , id )
        }
    }
}
