package app.filter

import qf.DescriptorBuilder
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.sequences.firstOrNull

/**
 * The kind picks how value is read: a list of entries, a list of nested DefaultStrings, or one
 * FqName. Each branch casts value to match, so value must fit its kind.
 */
class FilterNode: DefaultStrings {

   @JvmField
   val kind: Int

   @JvmField
   val value: Any

   private constructor(kind: Int, value: Any) {
      this.kind = kind
      this.value = value
   }

   constructor(item: FqName) :
         this(LEAF, item)

   constructor(list: List<*>, kind: Int):
         this(kind, list)

   override fun iterator(): Iterator<FilterEntry> = when (kind) {
      ALL -> (value as List<FilterEntry>).iterator()
      // The nested nodes' entries are flattened in list order.
      ANY -> (value as List<DefaultStrings>)
         .asSequence()
         .flatMap { it.asSequence() }
         .iterator()
      else -> emptyList<FilterEntry>().iterator()
   }

   override fun toString() = when (kind) {
      ALL -> (value as List<*>).toString()
      else -> super.toString()
   }

   override fun isEmpty() = when (kind) {
      ALL -> (value as List<*>).isEmpty()
      ANY ->
         (value as List<*>).let {
            // A list of nodes counts as empty when it has no children or every child is empty. A
            // single-FqName node is never empty.
            it.isEmpty() ||
                  it.asSequence()
                     .map { it as DefaultStrings }
                     .all { it.isEmpty() }
         }
      else -> false
   }

   override fun containsItem(item: FqName) = when (kind) {
      ANY -> (value as List<*>)
         .asSequence()
         .map { it as DefaultStrings }
         .any { it.containsItem(item) }
      else -> io.sentry.config.b_2.C(this, item)
   }

   override fun searchByItem(item: FqName): FilterEntry? = when (kind) {
      ALL -> io.sentry.config.b_2.u(this, item)
      // The first child's non-null result is returned. An empty list gives null.
      ANY ->
         (value as List<*>)
            .asSequence()
            .mapNotNull(DescriptorBuilder(item, 1))
            .firstOrNull() as FilterEntry?
      else ->
         if (item == value as FqName)
            lg.MatchedEntry.instance
         else null
   }

   private companion object {
      // The value holds a plain list of entries.
      const val ALL = 0

      // The value holds a list of nested DefaultStrings.
      const val ANY = 1

      // The value holds a single FqName.
      const val LEAF = 2
   }

}
