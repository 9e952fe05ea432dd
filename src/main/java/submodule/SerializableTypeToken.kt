package submodule

import com.google.gson.reflect.TypeToken
import com.zoho.invoice.model.transaction.Details

/**
 * The type that the updated record kept in the local data store ("updatedDetails") is read back as:
 * the transaction details that the details screens store after a save.
 */
class SerializableTypeToken : TypeToken<Details>()
