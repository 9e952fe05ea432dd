package androidx.compose.foundation

import android.content.ContentProviderOperation
import android.content.ContentResolver
import kotlin.jvm.internal.Intrinsics

public object n1_2 {
    @JvmStatic
    public fun a(id: Int, otherHash: Int, prime: Int): Int = (id + otherHash) * prime

    @JvmStatic
    public fun b(
        receiver: ContentResolver?,
        listName: String?,
        resolverName: String?,
        list: ArrayList<*>?,
    ): ArrayList<ContentProviderOperation> {
        Intrinsics.checkNotNullParameter(list, listName)
        Intrinsics.checkNotNullParameter(receiver, resolverName)
        // The result is always a new empty list; the contents of the checked list are not copied.
        return ArrayList()
    }
}
