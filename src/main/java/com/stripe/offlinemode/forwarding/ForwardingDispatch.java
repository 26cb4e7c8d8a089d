/*
 * Packs many one-argument functions into a single Function1 class. The int given at construction
 * picks which static or companion call invoke makes with its argument. Callers build one instance
 * per behaviour and pass it wherever a Function1 is expected; for example, new
 * ForwardingDispatch(2) hands an AccountOfflineConfigPb to toAccountConfigEntity. The argument is
 * cast to the type the chosen call needs. Pairing an id with a value of another type therefore
 * fails with a ClassCastException when invoke runs, not at construction. Ids 0 to 28 each have
 * their own case, and every other id, including negatives, runs the last one.
 */
package com.stripe.offlinemode.forwarding;

import androidx.room.b0_2;

import com.stripe.hardware.paymentcollection.Disposition;
import com.stripe.jvmcore.restclient.RestResponse;
import com.stripe.offlinemode.helpers.DefaultOfflineConfigHelper;
import com.stripe.offlinemode.helpers.OfflineConfigHelper;
import com.stripe.offlinemode.storage.DefaultOfflineDatabaseProvider;
import com.stripe.proto.terminal.terminal.pub.message.config.OfflineConfigPb;
import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.dagger.ErrorReporterModule;
import com.stripe.stripeterminal.dagger.JackrabbitModule;
import com.stripe.stripeterminal.external.models.ConnectionConfiguration;
import com.stripe.stripeterminal.external.models.ReaderInputOptions;
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.internal.common.log.SdkRequest;
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.DefaultProxyRemoteReaderController;
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController;
import com.stripe.stripeterminal.internal.common.resourcerepository.OnlineDirectResourceRepository;
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository;
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository;
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSession;
import com.stripe.transaction.coordinator.TransactionCoordinator;

import dagger.Lazy;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ForwardingDispatch implements Function1 {
    // Selects which of the forwarded lambda bodies this instance runs.
    public final int classId;

    /**
     * The id is stored without checking; it is read only when invoke dispatches on it.
     */
    public ForwardingDispatch(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        // The returned Object is whatever the chosen call returns, so the caller must know which
        // id it built to use the result.
        switch (this.classId) {
            case 0:
                // Cases 0 and 1 both take a RestResponse.ServerError and differ only in the
                // RestResponseHandlerKt helper they call.
                return RestResponseHandlerKt.mapServerErrorResult((RestResponse.ServerError) it);
            case 1:
                return RestResponseHandlerKt.mapServerError((RestResponse.ServerError) it);
            case 2:
                // Cases 2 to 8 all accept the same AccountOfflineConfigPb. Seven instances with
                // ids 2 to 8 can each be applied to one message to derive each config set from it.
                return DefaultOfflineConfigHelper.toAccountConfigEntity((OfflineConfigPb.AccountOfflineConfigPb) it);
            case 3:
                return DefaultOfflineConfigHelper.toLocationConfigs((OfflineConfigPb.AccountOfflineConfigPb) it);
            case 4:
                return DefaultOfflineConfigHelper.toReaderConfigs((OfflineConfigPb.AccountOfflineConfigPb) it);
            case 5:
                return DefaultOfflineConfigHelper.toConnectionConfigs((OfflineConfigPb.AccountOfflineConfigPb) it);
            case 6:
                return DefaultOfflineConfigHelper.toApiRequestConfigs((OfflineConfigPb.AccountOfflineConfigPb) it);
            case 7:
                return DefaultOfflineConfigHelper.toSessionTokenConfigs((OfflineConfigPb.AccountOfflineConfigPb) it);
            case 8:
                return DefaultOfflineConfigHelper.toLimitConfigs((OfflineConfigPb.AccountOfflineConfigPb) it);
            case 9:
                // Case 9 is the only one that takes a b0_2 value, passing it to
                // DefaultOfflineDatabaseProvider.configureMigrations.
                return DefaultOfflineDatabaseProvider.configureMigrations((b0_2) it);
            case 10:
                return ((Terminal.Companion) null).remoteReaderOf((TerminalSession) it);
            case 11:
                // Cases 11 to 15 each take a different type: Throwable, Lazy, List,
                // ReaderInputOption and UpdateComponent, in that order.
                return ErrorReporterModule.isOutsideSdk((Throwable) it);
            case 12:
                return JackrabbitModule.unwrapConfig((Lazy) it);
            case 13:
                return ConnectionConfiguration.missingParametersFailure((List) it);
            case 14:
                return ReaderInputOptions.describeOption((ReaderInputOptions.ReaderInputOption) it);
            case 15:
                return ((SdkRequest.Companion) null).createUpdateRequest((ReaderSoftwareUpdate.UpdateComponent) it);
            case 16:
                // Cases 16 to 21 all act on the same RemoteReaderController argument, each through
                // a different DefaultProxyRemoteReaderController helper.
                return DefaultProxyRemoteReaderController.clearBatteryStatus((RemoteReaderController) it);
            case 17:
                return DefaultProxyRemoteReaderController.startCharging((RemoteReaderController) it);
            case 18:
                return DefaultProxyRemoteReaderController.configureSimulatedDevice((RemoteReaderController) it);
            case 19:
                return DefaultProxyRemoteReaderController.stopCharging((RemoteReaderController) it);
            case 20:
                return DefaultProxyRemoteReaderController.fillBattery((RemoteReaderController) it);
            case 21:
                return DefaultProxyRemoteReaderController.setWarningCondition((RemoteReaderController) it);
            case 22:
                // Cases 22 and 23 take an OfflineConfigHelper and case 24 takes a
                // ResourceRepository, each passed to a repository helper.
                return OnlineDirectResourceRepository.locationConfigsFlowOf((OfflineConfigHelper) it);
            case 23:
                return OnlineDirectResourceRepository.accountConfigFlowOf((OfflineConfigHelper) it);
            case 24:
                return ProxyResourceRepository.traceIdRepositoryOf((ResourceRepository) it);
            case 25:
                // Cases 25 to 28 and the default all take a Disposition and differ only in which
                // TransactionCoordinator helper they call.
                return TransactionCoordinator.toRecoverableError((Disposition) it);
            case 26:
                return TransactionCoordinator.toApplication((Disposition) it);
            case 27:
                return TransactionCoordinator.toAccountType((Disposition) it);
            case 28:
                return TransactionCoordinator.toTipping((Disposition) it);
            // The default serves every id outside 0 to 28, so such an id runs toManualEntry. It
            // then throws on the cast if the argument is not a Disposition.
            default:
                return TransactionCoordinator.toManualEntry((Disposition) it);
        }
    }
}
