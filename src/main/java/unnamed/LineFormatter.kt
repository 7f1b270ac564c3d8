package unnamed

/** Writes one diagnostics report line: a fact as it is, an engine check as "engine: result". */
class LineFormatter(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(line: Any?): CharSequence =
        if (line is Pair<*, *>) "${line.first}: ${line.second}" else line.toString()
}
