package androidx.browser.trusted

/** The app's string join, under the short name its callers use: the two parts one after the other. */
public object c_2 {
    @JvmStatic
    public fun a(first: String?, second: String?): String = StringBuilder().append(first).append(second).toString()
}
