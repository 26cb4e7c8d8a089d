// Stands in for kotlin-reflect's ErrorUtils (renamed package): hands on to the served one.
package errortypes

import kotlin.reflect.jvm.internal.impl.types.error.ErrorType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

object ErrorTypes {
    @JvmStatic
    fun createErrorType(kind: ErrorTypeKind, vararg formatParams: String): ErrorType =
        ErrorUtils.createErrorType(kind, *formatParams)
}
