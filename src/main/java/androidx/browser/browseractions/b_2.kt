package androidx.browser.browseractions

/** The app's string join, under the short name its callers use: the three parts one after the other. */
public object b_2 {
    @JvmStatic
    public fun a(first: String?, second: String?, third: String?): String =
        StringBuilder().append(first).append(second).append(third).toString()
}
