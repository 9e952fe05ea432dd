/*
 * Captures List<CommentDetails> as a Gson TypeToken for parsing typed lists.
 */
package comments2

import com.finance.commentsandhistory.model.CommentDetails
import com.google.gson.reflect.TypeToken

class CommentDetailsListType : TypeToken<List<CommentDetails>>()
