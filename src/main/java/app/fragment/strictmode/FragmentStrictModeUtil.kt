/*
 * Applies fragment strict-mode rules for a fragment-reuse report. The report is logged first. It
 * is handled only when the policy from findPolicy enables reuse detection and isViolationAllowed
 * passes. handlePolicyViolation then applies the policy's log and death penalties.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package app.fragment.strictmode

import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.strictmode.FragmentReuseViolation
import androidx.fragment.app.strictmode.FragmentStrictMode.Flag
import androidx.fragment.app.strictmode.Violation
import dev.steenbakker.mobile_scanner.a_2

val defaultPolicy: StrictModePolicy = StrictModePolicy.DEFAULT

/**
 * Walks up the parentFragment chain until it reaches null. Whatever the chain looks like, the
 * result is always defaultPolicy.
 */
fun findPolicy(fragment: Fragment?): StrictModePolicy {
    var current = fragment
    while (current != null) {
        if (current.isAdded) {
            // The manager is looked up, but its own policy is never consulted.
            current.parentFragmentManager
        }
        current = current.parentFragment
    }
    return defaultPolicy
}

fun handlePolicyViolation(policy: StrictModePolicy, violation: Violation) {
    val fragment = violation.fragment
    val name = fragment::class.java.name
    val flags = policy.flags
    if (Flag.PENALTY_LOG in flags) {
        Log.d("FragmentStrictMode", "Policy violation in $name", violation)
    }
    if (Flag.PENALTY_DEATH in flags) {
        // The death penalty runs on the host handler's looper. The runnable runs at once when the
        // current thread already owns that looper and is posted otherwise. A fragment that is not
        // added has no manager to ask, so the runnable runs on the current thread.
        val runnable = a_2(6, name, violation)
        if (fragment.isAdded) {
            val handler = fragment.parentFragmentManager.host.handler
            if (handler.looper == Looper.myLooper()) {
                runnable.run()
            } else {
                handler.post(runnable)
            }
        } else {
            runnable.run()
        }
    }
}

fun logViolation(violation: Violation) {
    // Logs only when FragmentManager debug logging is on, independent of any policy.
    if (FragmentManager.isLoggingEnabled(Log.DEBUG)) {
        Log.d("FragmentManager", "StrictMode violation in ${violation.fragment::class.java.name}", violation)
    }
}

fun reportFragmentReuse(fragment: Fragment, reason: String) {
    val violation = FragmentReuseViolation(fragment, reason)
    logViolation(violation)
    val policy = findPolicy(fragment)
    if (Flag.DETECT_FRAGMENT_REUSE in policy.flags && isViolationAllowed(policy, fragment::class.java, FragmentReuseViolation::class.java)) {
        handlePolicyViolation(policy, violation)
    }
}

/**
 * Returns true when the violation should be handled. A fragment class with no entry in
 * allowedViolations always yields true. The result is false when the entry lists the violation
 * class, or its direct superclass other than Violation itself.
 */
fun isViolationAllowed(policy: StrictModePolicy, cls: Class<out Fragment>, violationCls: Class<out Violation>): Boolean {
    val name = cls.name
    val set = policy.allowedViolations[name] ?: return true
    val superclass = violationCls.superclass
    if (superclass != Violation::class.java && set.contains(superclass)) {
        return false
    }
    return !set.contains(violationCls)
}
