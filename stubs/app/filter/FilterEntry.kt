// Stands in for kotlin-reflect's AnnotationDescriptor (renamed): an entry known by its fully
// qualified name (null where it has none).
package app.filter

import tg.Item

interface FilterEntry {
    val item: Item?
}
