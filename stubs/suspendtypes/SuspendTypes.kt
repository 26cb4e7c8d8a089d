// Stands in for kotlin-reflect's continuation argument lookup (renamed package): a suspend
// callable's return type, read from its caller's trailing Continuation parameter.
package suspendtypes

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation
import reflection.CallableBase

object SuspendTypes {
    @JvmStatic
    fun continuationReturnType(callable: CallableBase): Type? {
        if (!callable.isSuspend) {
            return null
        }
        val continuation = callable.caller().parameterTypes().lastOrNull() as? ParameterizedType ?: return null
        if (continuation.rawType != Continuation::class.java) {
            return null
        }
        return (continuation.actualTypeArguments.single() as? WildcardType)?.lowerBounds?.first()
    }
}
