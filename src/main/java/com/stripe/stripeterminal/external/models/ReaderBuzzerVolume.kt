package com.stripe.stripeterminal.external.models

/**
 * The result of retrieving the [BuzzerVolume] of a connected reader.
 */
sealed interface ReaderBuzzerVolume {
    /**
     * Success case of the sealed result; volumes are unchecked Ints.
     */
    data class BuzzerVolume(
        /**
         * The max volume of the reader's buzzer.
         */
        val maxVolume: Int,

        /**
         * The current volume of the reader's buzzer.
         */
        val currentVolume: Int,
    ) : ReaderBuzzerVolume

    /**
     * Failure case, carrying the thrown error instead of volume values.
     */
    data class Error(
        /**
         * An error thrown when retrieving the [BuzzerVolume] of a connected reader.
         */
        val error: Throwable
    ) : ReaderBuzzerVolume
}
