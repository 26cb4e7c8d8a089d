package com.stripe.monitorlogsystem

// Surfaces without a prefix use the legacy database file name
private val NO_PREFIX: Nothing? = null

/**
 * Identifies the client surface that uses this shared database module.
 *
 * Each surface maps to a database file name derived from its prefix.
 */
enum class MonitorLogSystemDbSurface(
    val prefix: String?,
) {

    /**
     * AOD maps to "stripe_aod_monitor_logsystem.db"; each prefixed surface gets its own file.
     */
    AOD(prefix = "aod"),
    /**
     * IOS, TERMINAL_SDK and TEST share the legacy "monitor_logsystem.db" file.
     */
    IOS(prefix = NO_PREFIX),
    RAT(prefix = "rat"),
    READER(prefix = "reader"),
    STANDALONE(prefix = "standalone"),
    TERMINAL_SDK(prefix = NO_PREFIX),
    TTP(prefix = "ttp"),
    UPDATER(prefix = "updater"),
    UPDATER_OOBE(prefix = "updater_oobe"),

    // Used for running tests
    TEST(prefix = NO_PREFIX),

    /**
     * Ends the entry list so the property below can follow.
     */
    ;

    // A file name derived from the surface's prefix - surfaces without a prefix use the legacy file name
    val fileName: String = if (prefix != null) "stripe_${prefix}_monitor_logsystem.db" else "monitor_logsystem.db"
}
