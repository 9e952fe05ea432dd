package palette

import theme.ThemeColor

/** The theme colours a template can be given, in the order the colour picker offers them. */
object ThemePalette {
    val default = ThemeColor("#408dfb")

    fun getColorList(): List<ThemeColor> = listOf(
        default,
        ThemeColor("#25b36a"),
        ThemeColor("#f5a623"),
        ThemeColor("#e55353"),
        ThemeColor("#8e5ce0"),
        ThemeColor("#2c3e50"),
        ThemeColor("#000000"),
    )
}
