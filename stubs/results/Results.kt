// Stand-in for the members of Kotlin's Result that Kotlin compiles under names Java can't call
// (box-impl, unbox-impl, isFailure-impl, ...): a boxed Result made or read from Java.
package results

object Results {
    @JvmStatic
    fun success(value: Any?): Any = Result.success(value)

    @JvmStatic
    fun failure(exception: Throwable): Any = Result.failure<Any?>(exception)

    @JvmStatic
    fun isFailure(result: Any): Boolean = (result as Result<*>).isFailure

    @JvmStatic
    fun exceptionOrNull(result: Any): Throwable? = (result as Result<*>).exceptionOrNull()

    @JvmStatic
    fun getOrNull(result: Any): Any? = (result as Result<*>).getOrNull()
}
