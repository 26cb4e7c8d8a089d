/*
 * Converts an incoming value before passing it to a wrapped Function1. Kind 0 turns a kotlin
 * Result into a ResultHolder, kind 1 forwards a non-null Integer, kind 2 derives a linear zoom as
 * a double, and kind 3 maps each barcode through t_2.b. Any other kind hands the callback and the
 * Throwable to t_2.e and returns its value, while the numbered kinds return Unit.
 */
package app.bridge;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class ResultCallback implements Function1 {
    // Selects how the incoming value is converted before it reaches the callback.
    public final int kind;
    public final Function1 callback;

    public ResultCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                {
            Result result = (Result) value;
            Throwable failure = results.Results.exceptionOrNull(result);
            // A failed Result is rewrapped with createFailure, so ResultHolder sees a
            // Result.Failure and sets isFailure; a success passes the plain value, null included.
            ResultHolder holder = new ResultHolder(failure != null ? kotlin.ResultKt.createFailure(failure) : results.Results.getOrNull(result));
            this.callback.invoke(holder);
            return Unit.INSTANCE;
        }
        case 1:
            {
            Integer integer = (Integer) value;
            integer.getClass();
            this.callback.invoke(integer);
            return Unit.INSTANCE;
        }
        case 2:
            {
            androidx.camera.camera2.adapter.w0_2 state = (androidx.camera.camera2.adapter.w0_2) value;
            Float fixed = state.linearZoom;
            float linearZoom;
            // A stored linearZoom is used as it is. Otherwise the value is 0 unless b0 is false
            // for both min − max and ratio, and 1 when b0 holds for ratio − max.
            if (fixed != null) {
                linearZoom = fixed;
            } else {
                float ratio = state.zoomRatio;
                float min = state.minZoomRatio;
                float max = state.maxZoomRatio;
                if (!io.ktor.util.pipeline.h_2.b0(min - max) && !io.ktor.util.pipeline.h_2.b0(ratio)) {
                    if (io.ktor.util.pipeline.h_2.b0(ratio - max)) {
                        linearZoom = 1.0F;
                    } else if (!io.ktor.util.pipeline.h_2.b0(ratio - min)) {
                        // Interpolates in reciprocal space: with min 1, max 4 and ratio 2 the
                        // quotient is (1 − 0.5) / (1 − 0.25) ≈ 0.667, which f_2.i receives with
                        // the bounds 0 and 1.
                        float inverseMin = 1.0F / min;
                        linearZoom = org.slf4j.helpers.f_2.i((inverseMin - 1.0F / ratio) / (inverseMin - 1.0F / max), 0.0F, 1.0F);
                    } else {
                        linearZoom = 0.0F;
                    }
                } else {
                    linearZoom = 0.0F;
                }
            }
            this.callback.invoke((double) linearZoom);
            return Unit.INSTANCE;
        }
        case 3:
            {
            Iterable barcodes = (List) value;
            barcodes.getClass();
            ArrayList maps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(barcodes, 10));
            for (Barcode barcode : (Iterable<Barcode>) barcodes) {
                barcode.getClass();
                maps.add(dev.steenbakker.mobile_scanner.t_2.b(barcode));
            }
            this.callback.invoke(maps);
            return Unit.INSTANCE;
        }
        default:
            return dev.steenbakker.mobile_scanner.t_2.e(this.callback, (Throwable) value);
        }
    }
}
