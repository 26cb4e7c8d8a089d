/*
 * A sealed hierarchy of three update requirements, each with a requiredAtMs deadline plus either a
 * version string or an API level.
 */
package com.stripe.stripeterminal.external.models

/**
 * Tap to Pay update requirements.
 */
sealed interface TapToPayUpdateRequirement {
  /**
   * Every variant overrides this, so callers can read the deadline without matching on the
   * subtype.
   */
  val requiredAtMs: Long

  data class SecurityPatch(val version: String, override val requiredAtMs: Long): TapToPayUpdateRequirement

  data class OperatingSystem(val apiLevel: Int, override val requiredAtMs: Long): TapToPayUpdateRequirement

  data class TerminalSdk(val version: String, override val requiredAtMs: Long): TapToPayUpdateRequirement
}
