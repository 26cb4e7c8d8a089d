/*
 * Routes a two-argument call to one of 30 branches chosen by the kind fixed at construction,
 * casting the Object arguments to the types each branch needs. Kinds 0 to 27 forward to static
 * helpers, most of which take a health-metric or domain builder together with a domain, scope,
 * counter or timer and return the helper's result. Kind 28 and the default are computed inline. A
 * caller must pass arguments of the types its kind expects, or the cast throws ClassCastException.
 */
package app.logging;

import com.stripe.jvmcore.forms.dagger.JvmFormsModule;
import com.stripe.paymentcollection.metrics.tipping.DefaultTippingLogger;
import com.stripe.proto.terminal.clientlogger.pub.message.health.HealthMetric;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.BluetoothScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.ConnectivityDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.MposScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.UsbScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.forms.FormsDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.GiftCardDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.passthrough.PassthroughDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.tipping.DiscreteScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.tipping.StageScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.tipping.TippingDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.EndToEndScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer;
import com.stripe.stripeterminal.internal.common.dagger.GiftCardHealthLoggerModule;
import com.stripe.stripeterminal.internal.common.dagger.LogModule;
import com.stripe.stripeterminal.internal.common.dagger.PassthroughHealthLoggerModule;
import com.stripe.stripeterminal.internal.common.terminalsession.update.InstallUpdateOperation;

import java.util.List;

import app.audio.AudioDeviceLabel;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;
import kotlinx.coroutines.flow.internal.SafeCollector;

public final class LogBuilderFunction implements Function2 {

    /**
     * Values 0 to 28 each select one branch of invoke; any other value falls through to the
     * default string join.
     */
    public final int kind;

    public LogBuilderFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 5 go to the tipping logger, pairing a builder with a stage scope,
                // discrete scope, counter, timer or tipping domain.
                return DefaultTippingLogger.h((TippingDomain.Builder) object,
                        (StageScope) object2);
            case 1:
                return DefaultTippingLogger.e((DiscreteScope.Builder) object,
                        (Counter) object2);
            case 2:
                return DefaultTippingLogger.b((HealthMetric.Builder) object,
                        (TippingDomain) object2);
            case 3:
                return DefaultTippingLogger.a((TippingDomain.Builder) object,
                        (DiscreteScope) object2);
            case 4:
                return DefaultTippingLogger.f((DiscreteScope.Builder) object,
                        (Counter) object2);
            case 5:
                return DefaultTippingLogger.TippingSelectionStageLogger.a(
                        (StageScope.Builder) object, (Timer) object2);
            case 6:
                // Kinds 6 to 9 use the gift card module: 6 and 8 take a health metric builder with
                // a gift card domain, and 7 and 9 take a domain builder with a discrete or stage
                // scope.
                return GiftCardHealthLoggerModule.b((HealthMetric.Builder) object,
                        (GiftCardDomain) object2);
            case 7:
                return GiftCardHealthLoggerModule.c((GiftCardDomain.Builder) object,
                        (com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.DiscreteScope) object2);
            case 8:
                return GiftCardHealthLoggerModule.d((HealthMetric.Builder) object,
                        (GiftCardDomain) object2);
            case 9:
                return GiftCardHealthLoggerModule.a((GiftCardDomain.Builder) object,
                        (com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.StageScope) object2);
            case 10:
                // Kinds 10 to 15 use LogModule for connectivity: even kinds take a health metric
                // builder with a connectivity domain, and odd kinds take a domain builder with a
                // USB, MPOS or Bluetooth scope.
                return LogModule.b((HealthMetric.Builder) object,
                        (ConnectivityDomain) object2);
            case 11:
                return LogModule.h((ConnectivityDomain.Builder) object,
                        (UsbScope) object2);
            case 12:
                return LogModule.e((HealthMetric.Builder) object,
                        (ConnectivityDomain) object2);
            case 13:
                return LogModule.i((ConnectivityDomain.Builder) object,
                        (MposScope) object2);
            case 14:
                return LogModule.g((HealthMetric.Builder) object,
                        (ConnectivityDomain) object2);
            case 15:
                return LogModule.c((ConnectivityDomain.Builder) object,
                        (BluetoothScope) object2);
            case 16:
                // Kinds 16 to 19 follow the same pattern as 6 to 9, with passthrough types.
                return PassthroughHealthLoggerModule.d((HealthMetric.Builder) object,
                        (PassthroughDomain) object2);
            case 17:
                return PassthroughHealthLoggerModule.a((PassthroughDomain.Builder) object,
                        (com.stripe.proto.terminal.clientlogger.pub.message.health.domains.passthrough.DiscreteScope) object2);
            case 18:
                return PassthroughHealthLoggerModule.b((HealthMetric.Builder) object,
                        (PassthroughDomain) object2);
            case 19:
                return PassthroughHealthLoggerModule.c((PassthroughDomain.Builder) object,
                        (com.stripe.proto.terminal.clientlogger.pub.message.health.domains.passthrough.StageScope) object2);
            case 20:
                // Kinds 20, 21 and 24 each take a coroutine context element as the second
                // argument, with a Boolean, a context or an Integer as the first.
                return CoroutineContextKt.b((Boolean) object,
                        (CoroutineContext.Element) object2);
            case 21:
                return CoroutineContextKt.a((CoroutineContext) object,
                        (CoroutineContext.Element) object2);
            case 22:
                // Kinds 22 and 23 pass both arguments on without casting.
                return ConcurrentWeakMap.c(object, object2);
            case 23:
                return ConcurrentWeakMap.a(object, object2);
            case 24:
                return SafeCollector.a((Integer) object,
                        (CoroutineContext.Element) object2);
            case 25:
                // Kind 25 takes an EndToEndScope builder and a Timer; kinds 26 and 27 take forms
                // builders with a forms domain or a forms stage scope.
                return InstallUpdateOperation.a((EndToEndScope.Builder) object,
                        (Timer) object2);
            case 26:
                return JvmFormsModule.a((HealthMetric.Builder) object, (FormsDomain) object2);
            case 27:
                return JvmFormsModule.b((FormsDomain.Builder) object,
                        (com.stripe.proto.terminal.clientlogger.pub.message.health.domains.forms.StageScope) object2);
            case 28:
                // The label is cast but otherwise ignored, and getClass throws
                // NullPointerException for a null list; otherwise the branch just returns Unit.
                List list = (List) object;
                AudioDeviceLabel audioLabel = (AudioDeviceLabel) object2;
                list.getClass();
                return Unit.INSTANCE;
            default:
                String prefix = (String) object;
                CoroutineContext.Element next = (CoroutineContext.Element) object2;
                // Both arguments must be non-null. An empty prefix returns only the element's
                // text, and otherwise the two are joined with a comma, so prefix "A" and an
                // element whose text is "B" give "A, B".
                prefix.getClass();
                next.getClass();
                return prefix.length() == 0 ? next.toString() : prefix + ", " + next;
        }
    }
}
