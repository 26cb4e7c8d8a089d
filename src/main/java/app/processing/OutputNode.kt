package app.processing

/**
 * One output of a processing graph, named by [id].
 */
class OutputNode(@JvmField val id: String)
