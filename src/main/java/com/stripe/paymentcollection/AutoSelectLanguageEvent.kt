package com.stripe.paymentcollection

/**
 * An [AutomationEvent] that triggers the automatic selection of a language dialog option.
 * The option is selected from the options provided by this event.
 *
 * @property options The list of options to choose from.
 */
internal class AutoSelectLanguageEvent(val options: List<String>) : AutomationEvent() {
    /**
     * Equality compares the option lists element by element and in order, so the same options in
     * another order give unequal events.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoSelectLanguageEvent) return false

        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        return options.hashCode()
    }

    override fun toString(): String {
        return "AutoSelectLanguageEvent(options=$options)"
    }
}
