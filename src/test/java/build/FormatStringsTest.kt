package build

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Every string that the built code formats (getString, stringResource, String.format over getString, .format on them) holds a
 * placeholder when its callers pass arguments, and none that a caller leaves unfilled (which throws).
 */
class FormatStringsTest {
    private val root = File("..").takeIf { File(it, "sources.txt").exists() } ?: File(".")
    private val call = Regex("""(?:getString|stringResource|String\.format\(\s*(?:[\w()]+\.)*getString)\(\s*(?:id\s*=\s*)?(?:com\.zoho\.zsm\.)?R\.string\.(\w+)\s*(\)?)\s*(?:,|\.format\()""")

    /** The arguments after the string's id up to the call's closing parenthesis (a trailing comma is none). */
    private fun arguments(text: String, start: Int): Pair<Int, String> {
        var depth = 1; var n = 1; var tail = ""; var i = start
        while (i < text.length && depth > 0) {
            val c = text[i]
            if (c in "([{") depth++ else if (c in ")]}") depth--
            if (c == ',' && depth == 1) { n++; tail = "" } else if (depth > 0 && !c.isWhitespace()) tail += c
            i++
        }
        return (if (tail.isEmpty()) n - 1 else n) to text.substring(start, i)
    }

    @Test
    fun formattedStringsHoldTheirCallersArguments() {
        val strings = File(root, "src/main/res/values").listFiles()!!.filter { it.name.endsWith(".xml") }.flatMap { file ->
            Regex("""<string name="(\w+)"[^>]*>(.*?)</string>""", RegexOption.DOT_MATCHES_ALL).findAll(file.readText()).map { it.groupValues[1] to it.groupValues[2] }
        }.toMap()
        val fewest = HashMap<String, Int>()
        File(root, "sources.txt").readLines().map { File(root, "src/main/java/$it") }.filter { it.exists() }.forEach { file ->
            val text = file.readText()
            for (m in call.findAll(text)) {
                if (m.groupValues[2].isNotEmpty() && !m.value.startsWith("String") && !m.value.endsWith("(")) continue
                val (n, args) = arguments(text, m.range.last + 1)
                // A decompiled composable's own (composer, changed) arguments are no format arguments; an array before them is one.
                val count = if (Regex("""(?:^|,)\s*\w*[cC]omposer\w*\s*,\s*[\w|]+\s*\)$""").containsMatchIn(args)) (if (n == 3) 1 else continue) else n
                fewest.merge(m.groupValues[1], count, ::minOf)
            }
        }
        val wrong = fewest.filter { (name, n) -> name in strings }.mapNotNull { (name, n) ->
            val text = strings.getValue(name)
            val highest = Regex("""%(\d+)\$""").findAll(text).map { it.groupValues[1].toInt() }.maxOrNull() ?: Regex("""%[sd]""").findAll(text).count()
            "$name: $n argument(s), \"$text\"".takeIf { (n > 0 && highest == 0) || highest > n }
        }
        assertEquals(emptyList<String>(), wrong.sorted())
    }
}
