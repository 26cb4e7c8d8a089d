/*
 * Adapts a set of static two-argument helpers to Kotlin's Function2, with the helper fixed by kind
 * at construction. invoke casts both arguments to the types the chosen helper takes and returns
 * its result unchanged. Most pairs are a protobuf builder plus a value for one of its nested
 * levels: a HealthMetric builder with a domain, a domain builder with a scope, or a scope builder
 * with a Counter, Gauge or Timer. Kind 6 alone takes a List and an AudioDeviceLabel instead.
 */
package app.health.dispatch;

import com.cloudwebrtc.webrtc.audio.AudioSwitchManager;
import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener;
import com.stripe.core.bbpos.hardware.BbposReaderInfoHealthLogger;
import com.stripe.offlinemode.DefaultOfflineEventHandler;
import com.stripe.offlinemode.dagger.OfflineLogModule;
import com.stripe.offlinemode.forwarding.DefaultOfflineForwardingManager;
import com.stripe.proto.terminal.clientlogger.pub.message.health.HealthMetric;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.BbposDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.PaymentsScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.ReaderScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.EndToEndScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.StageScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.FirmwareScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.ReaderDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Gauge;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.audio.AudioDeviceLabel;

// Routes a pair of arguments to the helper selected by kind.
public final class HealthLogInvoker implements Function2 {
    /**
     * Chooses among 29 helpers: kinds 0 to 27 by explicit case, everything else by the default
     * branch.
     */
    public final int kind;

    public HealthLogInvoker(int kind) { this.kind = kind; }

    /**
     * Arguments of the wrong type fail with a ClassCastException before the helper runs, while
     * null passes the casts and reaches the helper as null.
     */
    @Override public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            // Kinds 0 to 5 go to OfflineLogModule in three pairs. In each pair, an OfflineDomain
            // comes with a HealthMetric builder, then a scope (discrete, end-to-end or stage)
            // comes with an OfflineDomain builder.
            case 0: return OfflineLogModule.a((HealthMetric.Builder) p0, (OfflineDomain) p1);
            case 1: return OfflineLogModule.d((OfflineDomain.Builder) p0, (DiscreteScope) p1);
            case 2: return OfflineLogModule.f((HealthMetric.Builder) p0, (OfflineDomain) p1);
            case 3: return OfflineLogModule.h((OfflineDomain.Builder) p0, (EndToEndScope) p1);
            case 4: return OfflineLogModule.g((HealthMetric.Builder) p0, (OfflineDomain) p1);
            case 5: return OfflineLogModule.e((OfflineDomain.Builder) p0, (StageScope) p1);
            case 6: return AudioSwitchManager.c((List) p0, (AudioDeviceLabel) p1);
            // Kinds 7 to 17 go to BbposPaymentCollectionListener. Eight of them take a
            // PaymentsScope builder with a Counter, 16 takes one with a Gauge, 8 takes a
            // BbposDomain builder with a PaymentsScope, and 17 takes a HealthMetric builder with a
            // BbposDomain.
            case 7: return BbposPaymentCollectionListener.g((PaymentsScope.Builder) p0, (Counter) p1);
            case 8: return BbposPaymentCollectionListener.b((BbposDomain.Builder) p0, (PaymentsScope) p1);
            case 9: return BbposPaymentCollectionListener.j((PaymentsScope.Builder) p0, (Counter) p1);
            case 10: return BbposPaymentCollectionListener.h((PaymentsScope.Builder) p0, (Counter) p1);
            case 11: return BbposPaymentCollectionListener.a((PaymentsScope.Builder) p0, (Counter) p1);
            case 12: return BbposPaymentCollectionListener.c((PaymentsScope.Builder) p0, (Counter) p1);
            case 13: return BbposPaymentCollectionListener.i((PaymentsScope.Builder) p0, (Counter) p1);
            case 14: return BbposPaymentCollectionListener.d((PaymentsScope.Builder) p0, (Counter) p1);
            case 15: return BbposPaymentCollectionListener.f((PaymentsScope.Builder) p0, (Counter) p1);
            case 16: return BbposPaymentCollectionListener.k((PaymentsScope.Builder) p0, (Gauge) p1);
            case 17: return BbposPaymentCollectionListener.e((HealthMetric.Builder) p0, (BbposDomain) p1);
            // Kinds 18 to 23 go to BbposReaderInfoHealthLogger: Timers come with reader and
            // firmware scope builders, and scopes and domains come with their parent builders.
            case 18: return BbposReaderInfoHealthLogger.a((ReaderScope.Builder) p0, (Timer) p1);
            case 19: return BbposReaderInfoHealthLogger.c((FirmwareScope.Builder) p0, (Timer) p1);
            case 20: return BbposReaderInfoHealthLogger.f((HealthMetric.Builder) p0, (BbposDomain) p1);
            case 21: return BbposReaderInfoHealthLogger.b((BbposDomain.Builder) p0, (ReaderScope) p1);
            case 22: return BbposReaderInfoHealthLogger.e((HealthMetric.Builder) p0, (ReaderDomain) p1);
            case 23: return BbposReaderInfoHealthLogger.d((ReaderDomain.Builder) p0, (FirmwareScope) p1);
            // Kinds 24 to 26 and 27 onward differ only in the class and method called; all pass a
            // DiscreteScope builder and a Counter.
            case 24: return DefaultOfflineEventHandler.a((DiscreteScope.Builder) p0, (Counter) p1);
            case 25: return DefaultOfflineEventHandler.b((DiscreteScope.Builder) p0, (Counter) p1);
            case 26: return DefaultOfflineEventHandler.c((DiscreteScope.Builder) p0, (Counter) p1);
            case 27: return DefaultOfflineForwardingManager.b((DiscreteScope.Builder) p0, (Counter) p1);
            // Any kind of 28 or more, or below 0, calls DefaultOfflineForwardingManager.a.
            default: return DefaultOfflineForwardingManager.a((DiscreteScope.Builder) p0, (Counter) p1);
        }
    }
}
