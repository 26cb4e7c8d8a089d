// Stands in for kotlin-reflect's Jsr305Settings (renamed package): the report levels its description
// is built from.
package nullability

import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel
import kotlin.reflect.jvm.internal.impl.name.FqName

interface ReportLevelSettings {
    val globalLevel: ReportLevel
    val migrationLevel: ReportLevel?
    val userDefinedLevels: Map<FqName, ReportLevel>
}
