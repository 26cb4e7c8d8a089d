// Stands in for androidx's trace helpers (renamed package): a section name, cut to the 127
// characters Trace allows.
package tracing

object TraceLabels {
    @JvmStatic
    fun sectionName(name: String): String = if (name.length <= 127) name else name.substring(0, 127)
}
