package com.stripe.stripeterminal.internal.models

import com.stripe.hardware.emv.FleetPromptType
import dev.drewhamilton.poko.Poko

/**
 * The generated toString prints promptValues through PromptValue.toString, so entered values stay
 * masked. The generated equals and hashCode still compare the raw values.
 */
@Poko
internal class CollectedFleetPromptData(
    /**
     * The list of prompt values.
     */
    val promptValues: List<PromptValue>
) {

    /**
     * A fleet prompt value for a specific prompt type.
     */
    @Poko
    class PromptValue(
        /**
         * The prompt type for this field.
         */
        val type: FleetPromptType,
        /**
         * The user-inputted value.
         */
        val value: String,
        /**
         * The behavior for how this value should be processed by the reader. See [ReceiptBehavior].
         */
        val receiptBehavior: ReceiptBehavior
    ) {
        // The value itself is masked so it never shows up in logs.
        override fun toString(): String {
            return "PromptValue(type=$type, value=██, receiptBehavior=$receiptBehavior)"
        }
    }

    enum class ReceiptBehavior {
        PRINT,
        OMIT
    }
}
