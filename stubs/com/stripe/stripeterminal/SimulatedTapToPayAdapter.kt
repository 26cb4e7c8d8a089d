// Stand-in for the card-payment SDK's Tap to Pay reader adapter (part of the façade's stand-in):
// the simulated phone reader connects; a live one fails as on a phone without the attested secure
// hardware Tap to Pay needs. The card itself is taken by Terminal.processPaymentIntent, so the
// adapter's payment-collection, update, display, printer and scanner members are unsupported.
package com.stripe.stripeterminal

import com.stripe.barcodescanning.models.ScanOptions
import com.stripe.barcodescanning.models.ScanResult
import com.stripe.barcodescanning.models.ScannerInfo
import com.stripe.currency.Amount
import com.stripe.discoverreaders.CancelDiscoverReadersReason
import com.stripe.giftcards.GiftCardOperationResult
import com.stripe.hardware.emv.TransactionResult
import com.stripe.hardware.installments.InstallmentPlan
import com.stripe.hardware.reactive.ReaderInfo
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsParameters
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsResult
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.proto.api.sdk.FetchStandaloneConfigResponse
import com.stripe.proto.api.sdk.GetRpcSessionTokenResponse
import com.stripe.proto.api.sdk.PrintToEmbeddedPrinterRequest
import com.stripe.proto.api.sdk.PrintToEmbeddedPrinterResponse
import com.stripe.stripeterminal.ReaderSessionParts.Companion.unsupportedOperation
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.models.Cart
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.QrCodeDisplayData
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderBatteryInfo
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.ReaderSettingsParameters
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.`enum`.AdapterType
import com.stripe.stripeterminal.internal.common.`enum`.InternalDisconnectReason
import com.stripe.stripeterminal.internal.common.api.PaymentIntentUpdater
import com.stripe.stripeterminal.internal.models.CollectedFleetPromptData
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.CollectiblePayment
import com.stripe.transaction.DynamicCurrencyConversionData
import com.stripe.transaction.NonCardPaymentMethodData
import com.stripe.transaction.PaymentMethodCollectionType
import kotlinx.coroutines.Deferred
import okio.ByteString

/**
 * Stands in for the SDK's Tap to Pay adapter. onConnectReader returns a simulated reader unchanged
 * and throws TAP_TO_PAY_UNSUPPORTED_DEVICE for any other reader, where the SDK's adapter connects
 * the phone's own NFC reader. The cancel and notification members and disconnectReader do nothing,
 * checkForUpdate reports no update, and every other member throws UNSUPPORTED_OPERATION.
 */
internal class SimulatedTapToPayAdapter(
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : Adapter(logger) {

    override fun onConnectReader(
        reader: Reader,
        connectionConfiguration: ConnectionConfiguration,
        requestReconnection: ((DisconnectReason, InternalDisconnectReason?) -> Unit)?,
    ): Reader {
        if (!reader.isSimulated) {
            throw TerminalException(
                TerminalErrorCode.TAP_TO_PAY_UNSUPPORTED_DEVICE,
                "This device has no secure hardware for Tap to Pay.",
            )
        }
        return reader
    }

    override fun disconnectReader(disconnectReason: DisconnectReason) {}

    override fun adapterType() = AdapterType.TTP

    override fun cancelCollectPaymentMethod() {}
    override fun cancelDiscoverReaders(cancelDiscoverReadersReason: CancelDiscoverReadersReason) {}
    override fun cancelInstallUpdate() {}
    override fun cancelReconnectReader() {}
    override fun cancelCollectInputs() {}
    override fun cancelSurchargeConsent() {}
    override fun cancelScanBarcode() {}
    override fun disableAutoReconnect() {}
    override fun onPaymentMethodCollectedForPaymentIntent() {}
    override fun onChargeAttemptChanged(chargeAttempt: ChargeAttempt?) {}

    override fun checkForUpdate(reader: Reader, failSilently: Boolean): ReaderSoftwareUpdate? = null
    override fun clearReaderDisplay() = throw unsupportedOperation()
    /**
     * The SDK's adapter collects the card here; this one throws, because
     * Terminal.processPaymentIntent simulates the tap itself and never calls it.
     */
    override fun collectPaymentMethod(paymentMethodCollectionType: PaymentMethodCollectionType): PaymentMethodData = throw unsupportedOperation()
    override fun updatePaymentIntent(
        paymentIntent: PaymentIntent,
        collectiblePayment: CollectiblePayment?,
        requestDynamicCurrencyConversion: Boolean,
        apiPaymentIntentUpdater: PaymentIntentUpdater,
        fleetData: CollectedFleetPromptData?,
    ): PaymentIntent = throw unsupportedOperation()
    override fun collectiblePayment(): CollectiblePayment = throw unsupportedOperation()
    override fun handleAuthResponse(tlvBlob: String): Deferred<TransactionResult> = throw unsupportedOperation()
    override fun selectDynamicCurrencyConversion(dynamicCurrencyConversionData: DynamicCurrencyConversionData) = throw unsupportedOperation()
    override fun selectInstallmentPlan(availablePlans: List<InstallmentPlan>) = throw unsupportedOperation()
    override fun handleNonCardPaymentMethodConfirmationResponse(data: NonCardPaymentMethodData) = throw unsupportedOperation()
    override fun handleGiftCardOperationResult(result: GiftCardOperationResult) = throw unsupportedOperation()
    override fun handleQrCodeNextAction(
        paymentIntent: PaymentIntent,
        qrCodeDisplayData: QrCodeDisplayData,
        imageDownloader: suspend (String) -> Result<ByteString>,
        startPolling: () -> Unit,
        onFailure: (TerminalException) -> Unit,
    ) = throw unsupportedOperation()
    override fun reconnectReader(reader: Reader): Reader = throw unsupportedOperation()
    override fun rebootReader(reader: Reader) = throw unsupportedOperation()
    override fun getReaderInfo(reader: Reader): ReaderInfo = throw unsupportedOperation()
    override fun discoverReaders(config: DiscoveryConfiguration, listener: DiscoveryListener) = throw unsupportedOperation()
    override fun installUpdate(update: ReaderSoftwareUpdate) = throw unsupportedOperation()
    override fun readReusableCard(): PaymentMethodData = throw unsupportedOperation()
    override fun setReaderDisplay(cart: Cart) = throw unsupportedOperation()
    override fun setReaderSettings(params: ReaderSettingsParameters): ReaderSettings = throw unsupportedOperation()
    override fun getReaderSettings(): ReaderSettings = throw unsupportedOperation()
    override fun startSession(reader: Reader) = throw unsupportedOperation()
    override fun requestReaderBatteryInfo(): ReaderBatteryInfo = throw unsupportedOperation()
    override fun collectInputsBlocking(kmpCollectInputsParameters: KmpCollectInputsParameters): KmpCollectInputsResult = throw unsupportedOperation()
    override fun displaySurchargeConsent(amountSurcharge: Amount, surchargeConsentNotice: String?) = throw unsupportedOperation()
    override fun displaySurchargeConsentOnRemoteReader(amountSurcharge: Amount, surchargeConsentNotice: String?) = throw unsupportedOperation()
    override fun fetchStandaloneConfig(): FetchStandaloneConfigResponse = throw unsupportedOperation()
    override fun getRpcSessionToken(): GetRpcSessionTokenResponse = throw unsupportedOperation()
    override fun printToEmbeddedPrinter(request: PrintToEmbeddedPrinterRequest): PrintToEmbeddedPrinterResponse =
        throw unsupportedOperation()
    override fun discoverScanners(): List<ScannerInfo> = throw unsupportedOperation()
    override fun scanBarcode(scanOptions: ScanOptions): ScanResult = throw unsupportedOperation()
}
