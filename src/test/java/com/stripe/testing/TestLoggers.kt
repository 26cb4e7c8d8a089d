/*
 * Builds java.lang.reflect.Proxy doubles for logging and other SDK interfaces. recording stores
 * each call in a Recorder as the method name and argument list, then answers with a default chosen
 * from the method's return type. The other functions are typed shortcuts over it, and
 * offlineHealthLogger wires such doubles into a real HealthLogger.
 */
package com.stripe.testing

import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.contracts.Logger
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.loggingmodels.MetricLogger
import com.stripe.logwriter.LogWriter
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain
import java.lang.reflect.Proxy

/**
 * Loggers and other collaborators for the SDK's parts under test: each keeps the name and arguments
 * of every call and answers false, zero, an empty map or list, or null.
 */
object TestLoggers {
    class Recorder {
        /**
         * A Recorder can be passed to several proxies, which then append to the same list in call
         * order.
         */
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        fun names() = calls.map { it.first }
    }

    /**
     * Proxy only accepts interfaces, so type must be one. toString, hashCode and equals are
     * answered directly and not recorded, and equals is identity with its argument.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> recording(type: Class<T>, recorder: Recorder = Recorder()): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "toString" -> "Recording${type.simpleName}"
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> {
                    // Java passes null args for a method with no arguments, so such a call is
                    // recorded with an empty list.
                    recorder.calls += method.name to (args?.toList() ?: emptyList())
                    // Primitive boolean, int and long returns get false, 0 and 0L so that unboxing
                    // does not fail. Map gets a new mutable map per call and List gets an empty
                    // list. Every other type, void included, gets null.
                    when (method.returnType) {
                        java.lang.Boolean.TYPE -> false
                        Integer.TYPE -> 0
                        java.lang.Long.TYPE -> 0L
                        Map::class.java -> mutableMapOf<Any, Any>()
                        List::class.java -> emptyList<Any>()
                        else -> null
                    }
                }
            }
        } as T

    fun logger(recorder: Recorder = Recorder()): Logger<*, *> = recording(Logger::class.java, recorder)

    @Suppress("UNCHECKED_CAST")
    fun simpleLogger(recorder: Recorder = Recorder()): SimpleLogger<ApplicationTrace, ApplicationTraceResult> =
        recording(SimpleLogger::class.java, recorder) as SimpleLogger<ApplicationTrace, ApplicationTraceResult>

    fun logWriter(recorder: Recorder = Recorder()): LogWriter = recording(LogWriter::class.java, recorder)

    /**
     * A real HealthLogger whose two builder callbacks do nothing, and whose metric logger and log
     * writer are recording doubles with their own Recorders.
     */
    fun offlineHealthLogger(): HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder> =
        HealthLogger(
            OfflineDomain::class.java, OfflineDomain.Builder::class.java, { },
            DiscreteScope::class.java, DiscreteScope.Builder::class.java, { },
            recording(MetricLogger::class.java), false, emptyList(), logWriter(),
        )
}
