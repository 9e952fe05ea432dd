// Stand-in for the maker's locale list (a library that can't be had): the languages the app's own resources are in.
package locales

object SupportedLocales {
    val locales: List<String> = listOf("en")
}
