package androidx.versionedparcelable

/** The app's string join, under the short name its callers use: the four parts one after the other. */
public object a_2 {
    @JvmStatic
    public fun a(first: String?, second: String?, third: String?, fourth: String?): String =
        StringBuilder().append(first).append(second).append(third).append(fourth).toString()
}
