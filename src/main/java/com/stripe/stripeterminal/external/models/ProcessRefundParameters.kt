package com.stripe.stripeterminal.external.models

import kotlin.jvm.Transient

/**
 * Params for refunding from a charge or payment intent.
 */
public class ProcessRefundParameters private constructor(
    builder: Builder
) {

    /** The amount of the refund. */
    public val amount: Long = builder.amount

    /** The currency of the refund. */
    public val currency: String = builder.currency

    /**
     * Set of key-value pairs that you can attach to a refund.
     */
    @Transient
    public val metadata: Map<String, String>? = builder.metadata

    /**
     * A flag indicating whether the transfer should be reversed when refunding this charge.
     */
    public val reverseTransfer: Boolean = builder.reverseTransfer

    /**
     * Indicates whether the application fee should be refunded when refunding this charge.
     */
    public val refundApplicationFee: Boolean = builder.refundApplicationFee

    /** The ID of the charge to refund. */
    public val chargeId: String? = (builder as? ByChargeId)?.id

    /** The ID of the payment intent to refund. */
    public val paymentIntentId: String? = (builder as? ByPaymentIntentId)?.id

    /** The client_secret of the PaymentIntent with the charge to refund. */
    public val clientSecret: String? = builder.clientSecret

    /**
     * A concrete builder fixes which ID field is filled: ByChargeId sets only chargeId,
     * ByPaymentIntentId only paymentIntentId.
     */
    public interface Builder {

        public val id: String

        public val amount: Long

        public val currency: String

        public val clientSecret: String?

        public val metadata: Map<String, String>?
        public fun setMetadataValue(value: Map<String, String>?)
        /**
         * Returns the same builder so calls chain. Only setMetadataValue accepts null to clear the
         * map.
         */
        public fun setMetadata(value: Map<String, String>): ProcessRefundParameters.Builder =
            apply { setMetadataValue(value) }

        public val reverseTransfer: Boolean
        public fun setReverseTransferValue(value: Boolean)
        public fun setReverseTransfer(value: Boolean): ProcessRefundParameters.Builder =
            apply { setReverseTransferValue(value) }

        public val refundApplicationFee: Boolean
        public fun setRefundApplicationFeeValue(value: Boolean)
        public fun setRefundApplicationFee(value: Boolean): ProcessRefundParameters.Builder =
            apply { setRefundApplicationFeeValue(value) }

        /**
         * Amount, currency and both flags are read at build time, so later setter calls don't
         * change an instance already built.
         */
        public fun build(): ProcessRefundParameters = ProcessRefundParameters(this)
    }

    public class ByChargeId(
        override val id: String,
        override val amount: Long,
        override val currency: String,
    ) : Builder {

        init {
            // Rejects empty and whitespace-only IDs. Amount and currency are not checked.
            require(!id.isBlank()) { "Charge ID cannot be blank." }
        }

        /**
         * A charge refund never carries a client secret, so the built clientSecret is null.
         */
        override val clientSecret: String? = null

        override var metadata: Map<String, String>? = null

        override fun setMetadataValue(value: Map<String, String>?) {
            metadata = value
        }

        /**
         * Both flags stay false unless a setter is called.
         */
        override var reverseTransfer: Boolean = false

        override fun setReverseTransferValue(value: Boolean) {
            reverseTransfer = value
        }

        override var refundApplicationFee: Boolean = false

        override fun setRefundApplicationFeeValue(value: Boolean) {
            refundApplicationFee = value
        }
    }

    /**
     * Unlike ByChargeId, this builder requires a non-null client secret, passed second.
     */
    public class ByPaymentIntentId(
        override val id: String,
        override val clientSecret: String,
        override val amount: Long,
        override val currency: String,
    ) : Builder {

        init {
            require(!id.isBlank()) { "Payment Intent ID cannot be blank." }
        }

        override var metadata: Map<String, String>? = null

        override fun setMetadataValue(value: Map<String, String>?) {
            metadata = value
        }

        override var reverseTransfer: Boolean = false

        override fun setReverseTransferValue(value: Boolean) {
            reverseTransfer = value
        }

        override var refundApplicationFee: Boolean = false

        override fun setRefundApplicationFeeValue(value: Boolean) {
            refundApplicationFee = value
        }
    }
}
