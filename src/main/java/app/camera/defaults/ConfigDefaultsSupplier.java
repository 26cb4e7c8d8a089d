/*
 * Hands out a default object chosen by the integer kind fixed at construction, acting as a
 * no-argument function. Each call to invoke switches on kind and does one of three things: it
 * returns a shared instance, builds a fresh object, or throws. Kinds 0 and 16 give the
 * ApiErrorType serializer, 10 to 15 give Wire map adapters keyed by strings, 22 to 25, 27 and 28
 * give kotlinx serializers, and 2 and 3 assemble lists of camera surface configurations. Any kind
 * outside 0 to 28, negative ones included, falls to the default String-to-String map serializer.
 * Nothing is cached, so the building cases return a new object on every call.
 */
package app.camera.defaults;

import androidx.camera.camera2.adapter.b0_2;
import androidx.camera.camera2.adapter.i0;
import androidx.camera.camera2.impl.y0_2;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.u2_2;
import androidx.camera.core.impl.w2_2;

import serializers.BuiltinSerializerA;
import serializers.BuiltinSerializerB;
import serializers.BuiltinSerializerC;
import serializers.BuiltinSerializerD;
import serializers.BuiltinSerializerE;

import com.bbflight.background_downloader.BaseDirectory;
import com.bbflight.background_downloader.TaskStatus;
import com.bbflight.background_downloader.b_2;
import com.bbflight.background_downloader.c_2;
import com.bbflight.background_downloader.h_2;
import com.bbflight.background_downloader.i_2;
import com.squareup.wire.ProtoAdapter;
import com.stripe.bbpos.sdk.AidValue;
import com.stripe.bbpos.sdk.TerminalSettingValue;
import com.stripe.stripeterminal.external.api.ApiErrorType;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import app.bridge.DefaultSerializerHolder;

import surface.SurfaceConfigFactory;

import payload.DefaultPayload;

// Returns the default value selected by kind.
public final class ConfigDefaultsSupplier implements Function0 {
    /**
     * Selects the branch taken in invoke; being final, one instance always yields the same kind of
     * value.
     */
    public final int kind;

    /**
     * The first argument is ignored and only kind is stored, so this behaves exactly like the
     * one-argument constructor.
     */
    @SuppressWarnings("unused")
    public ConfigDefaultsSupplier(Object pad, int kind) { this.kind = kind; }
    public ConfigDefaultsSupplier(int kind) { this.kind = kind; }

    /**
     * Several kinds are twins: 5 and 6 both give Unit, 0 and 16 the same serializer, 10 and 12, 11
     * and 13, 14 and 15 the same adapter shapes, and 22 to 25 match the default, so editing one of
     * a pair leaves its twin unchanged.
     */
    @Override public final Object invoke() {
        switch (kind) {
            case 0: {
                return ApiErrorType.Companion.serializer();
            }
            case 1: {
                return new DefaultSerializerHolder();
            }
            // Builds the list in a fixed order. First come two u2_2 entries, each holding one PRIV
            // surface with use case w2_2.e, at 1080p and then 720p 16:9. These are followed by the
            // results of nine i0.a calls on size pairs. A new ArrayList is returned each time, so
            // a caller mutating it does not affect later calls.
            case 2: {
                Lazy provider = i0.a;
                ArrayList<u2_2> supportedConfigs = new ArrayList<>();

                u2_2 firstConfig = new u2_2();
                StreamUseCase videoUseCase = w2_2.e;
                SurfaceConfig.ConfigType privType = SurfaceConfig.ConfigType.PRIV;
                SurfaceConfig.ConfigSize s1080p169 = SurfaceConfig.ConfigSize.S1080P_16_9;
                StreamUseCase useCase = w2_2.e;
                firstConfig.a(SurfaceConfigFactory.create(privType, s1080p169, useCase));
                supportedConfigs.add(firstConfig);

                u2_2 lowerConfig = new u2_2();
                SurfaceConfig.ConfigSize s720p169 = SurfaceConfig.ConfigSize.S720P_16_9;
                lowerConfig.a(SurfaceConfigFactory.create(privType, s720p169, useCase));
                supportedConfigs.add(lowerConfig);

                // Each i0.a call takes the smaller size first and a larger or equal one second;
                // for example, the 1080p 16:9 pairs run against MAXIMUM_16_9, UHD, S1440P_16_9 and
                // 1080p itself, in that order.
                SurfaceConfig.ConfigSize maxSize = SurfaceConfig.ConfigSize.MAXIMUM_16_9;
                supportedConfigs.addAll(i0.a(s1080p169, maxSize));

                SurfaceConfig.ConfigSize uhd = SurfaceConfig.ConfigSize.UHD;
                supportedConfigs.addAll(i0.a(s1080p169, uhd));

                SurfaceConfig.ConfigSize s1440 = SurfaceConfig.ConfigSize.S1440P_16_9;
                supportedConfigs.addAll(i0.a(s1080p169, s1440));
                supportedConfigs.addAll(i0.a(s1080p169, s1080p169));

                supportedConfigs.addAll(i0.a(s720p169, maxSize));
                supportedConfigs.addAll(i0.a(s720p169, uhd));
                supportedConfigs.addAll(i0.a(s720p169, s1080p169));

                // The last two pairs switch to 4:3 sizes, both paired with MAXIMUM_4_3.
                supportedConfigs.addAll(i0.a(SurfaceConfig.ConfigSize.X_VGA, SurfaceConfig.ConfigSize.MAXIMUM_4_3));
                supportedConfigs.addAll(i0.a(SurfaceConfig.ConfigSize.S1080P_4_3, SurfaceConfig.ConfigSize.MAXIMUM_4_3));

                return supportedConfigs;
            }
            // Builds a second list from PRIV and YUV configurations at 1080p, 1440p and UHD, all
            // with use case w2_2.e. Three entries are added directly, and the list is also passed
            // to b0_2.g, so its final length depends on that call as well.
            case 3: {
                ArrayList<u2_2> unlimitedConfigs = new ArrayList<>();

                u2_2 privPrivConfig = new u2_2();
                StreamUseCase videoUseCase = w2_2.e;
                SurfaceConfig.ConfigType privType = SurfaceConfig.ConfigType.PRIV;
                SurfaceConfig.ConfigSize s1080p = SurfaceConfig.ConfigSize.S1080P_16_9;
                StreamUseCase useCase = w2_2.e;
                b0_2.x(privPrivConfig, SurfaceConfigFactory.create(privType, s1080p, useCase), privType, s1080p, useCase);

                // b0_2.g receives the list and the entry prepared by b0_2.x just above. The two
                // configs added next go onto the u2_2 that this call returns, not onto
                // privPrivConfig itself.
                u2_2 privPrivWithPreview = b0_2.g(unlimitedConfigs, privPrivConfig);
                privPrivWithPreview.a(SurfaceConfigFactory.create(privType, s1080p, useCase));
                SurfaceConfig.ConfigSize s1440 = SurfaceConfig.ConfigSize.S1440P_16_9;
                privPrivWithPreview.a(SurfaceConfigFactory.create(privType, s1440, useCase));
                unlimitedConfigs.add(privPrivWithPreview);

                u2_2 privPrivWithUhd = new u2_2();
                privPrivWithUhd.a(SurfaceConfigFactory.create(privType, s1080p, useCase));
                SurfaceConfig.ConfigSize uhd = SurfaceConfig.ConfigSize.UHD;
                privPrivWithUhd.a(SurfaceConfigFactory.create(privType, uhd, useCase));
                unlimitedConfigs.add(privPrivWithUhd);

                // This entry gets its PRIV 1080p config directly through a, while the YUV 1080p
                // config goes through b0_2.x with the PRIV type, size and use case as extra
                // arguments.
                u2_2 privYuvConfig = new u2_2();
                privYuvConfig.a(SurfaceConfigFactory.create(privType, s1080p, useCase));
                SurfaceConfig.ConfigType yuvType = SurfaceConfig.ConfigType.YUV;
                b0_2.x(privYuvConfig, SurfaceConfigFactory.create(yuvType, s1080p, useCase), privType, s1080p, useCase);
                unlimitedConfigs.add(privYuvConfig);

                return unlimitedConfigs;
            }
            case 4: {
                return new y0_2();
            }
            // Kinds 5 and 6 produce only Unit, and kind 7 a boxed Boolean true.
            case 5: {
                return Unit.INSTANCE;
            }
            case 6: {
                return Unit.INSTANCE;
            }
            case 7: {
                return true;
            }
            // Kind 8 never returns; any caller asking for this default gets an
            // IllegalStateException carrying the message below.
            case 8: {
                throw new IllegalStateException(
                        "Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
            }
            case 9: {
                return new DefaultPayload();
            }
            // These are Wire map adapters with string keys, where the value adapter decides how
            // each value is encoded: AidValue here and in 12, plain strings in 11 and 13, and
            // TerminalSettingValue.Status in 14 and 15.
            case 10: {
                return ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, AidValue.ADAPTER);
            }
            case 11: {
                return ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
            }
            case 12: {
                return ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, AidValue.ADAPTER);
            }
            case 13: {
                return ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
            }
            case 14: {
                return ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, TerminalSettingValue.Status.ADAPTER);
            }
            case 15: {
                return ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, TerminalSettingValue.Status.ADAPTER);
            }
            case 16: {
                return ApiErrorType.Companion.serializer();
            }
            // Kinds 17 to 21 return the INSTANCE field of each serializer class as it stands
            // rather than building anything.
            case 17: {
                return BuiltinSerializerE.INSTANCE;
            }
            case 18: {
                return BuiltinSerializerC.INSTANCE;
            }
            case 19: {
                return BuiltinSerializerB.INSTANCE;
            }
            case 20: {
                return BuiltinSerializerD.INSTANCE;
            }
            case 21: {
                return BuiltinSerializerA.INSTANCE;
            }
            // Kinds 22 to 25 and the default all build a new serializer for maps from String to
            // String.
            case 22: {
                b_2 downloadTaskCompanion = c_2.Companion;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new LinkedHashMapSerializer(stringSerializer, stringSerializer);
            }
            case 23: {
                b_2 chunkProgressCompanion = c_2.Companion;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new LinkedHashMapSerializer(stringSerializer, stringSerializer);
            }
            case 24: {
                b_2 tasksMapCompanion = c_2.Companion;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new LinkedHashMapSerializer(stringSerializer, stringSerializer);
            }
            case 25: {
                b_2 residentTasksCompanion = c_2.Companion;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new LinkedHashMapSerializer(stringSerializer, stringSerializer);
            }
            // Returns a new i_2 on every call.
            case 26: {
                h_2 baseDirectoryCompanion = BaseDirectory.Companion;
                return new i_2();
            }
            case 27: {
                return TaskStatus.Companion.serializer();
            }
            // Builds a new serializer for lists of strings, with StringSerializer for the
            // elements.
            case 28: {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(stringSerializer);
            }
            // Reached by every kind not matched above, including negative values and anything
            // above 28.
            default: {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new LinkedHashMapSerializer(stringSerializer, stringSerializer);
            }
        }
    }
}
