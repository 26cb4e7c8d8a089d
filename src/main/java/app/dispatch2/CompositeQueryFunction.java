/*
 * Bundles many unrelated one-argument callbacks behind one Function1 and picks the body by the int
 * given to the constructor. Each case casts the argument to the type it expects, so a caller must
 * pair each selector with the matching argument type or the cast throws ClassCastException. Some
 * cases read the first column of a SqlCursor as a long, some pass a fixed table name to a
 * callback, one turns a byte into two hex digits, one formats a buffer record as a line, and two
 * log a CXCP debug message before returning Unit.
 */
package app.dispatch2;

import app.async.BufferRecord;

import app.bridge.ErrorCodes;
import app.bridge.ResultCodes;
import app.bridge.StatusCodes;

import android.util.Log;

import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor;

import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import app.source.CursorSource;
import app.camera.AeModeControl;
import app.camera.TorchControl;

public final class CompositeQueryFunction implements Function1 {
    // Chooses which of the bundled callbacks this instance runs.
    public final int selector;

    public CompositeQueryFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.selector) {
            case 0:
                // Reads only column 0 as a long, so the query this maps must put its numeric value
                // in the first column.
                return ((SqlCursor) it).getLong(0);
            case 1:
                ((Function1) it).invoke("BatchDispatcherLogEvent");
                return Unit.INSTANCE;
            case 2:
                ((Function1) it).invoke("BatchDispatcherLogEvent");
                return Unit.INSTANCE;
            case 3:
                ((Function1) it).invoke("BatchDispatcherLogEvent");
                return Unit.INSTANCE;
            case 4:
                ((Function1) it).invoke("BatchDispatcherObservabilityData");
                return Unit.INSTANCE;
            case 5:
                ((Function1) it).invoke("BatchDispatcherObservabilityData");
                return Unit.INSTANCE;
            case 6:
                ((Function1) it).invoke("BatchDispatcherObservabilityData");
                return Unit.INSTANCE;
            case 7:
                return ((SqlCursor) it).getLong(0);
            case 8:
                ((Function1) it).invoke("BatchDispatcherProxyEventPb");
                return Unit.INSTANCE;
            case 9:
                return ((SqlCursor) it).getLong(0);
            case 10:
                ((Function1) it).invoke("BatchDispatcherProxyEventPb");
                return Unit.INSTANCE;
            case 11:
                ((Function1) it).invoke("BatchDispatcherProxyEventPb");
                return Unit.INSTANCE;
            case 12:
                ((Function1) it).invoke("BatchDispatcherProxySpanPb");
                return Unit.INSTANCE;
            case 13:
                return ((SqlCursor) it).getLong(0);
            case 14:
                ((Function1) it).invoke("BatchDispatcherProxySpanPb");
                return Unit.INSTANCE;
            case 15:
                ((Function1) it).invoke("BatchDispatcherProxySpanPb");
                return Unit.INSTANCE;
            case 16:
                byte b = ((Byte) it).byteValue();
                ExecutorService executorService = dev.flutterberlin.flutter_gemma.c_2.d;
                // Masking with 255 turns the signed byte into the range 0 to 255 before
                // formatting, so byte -1 becomes 255 and then "ff" rather than "-1".
                String hexString = Integer.toString(b & 255, CharsKt.checkRadix(16));
                // Pads to two characters, so byte 10 gives "0a" rather than "a".
                return StringsKt.padStart(hexString, 2, '0');
            case 17:
                BufferRecord bufferRecord = (BufferRecord) it;
                ExecutorService executorService2 = dev.flutterberlin.flutter_gemma.c_2.d;
                // Produces one line per record: the name, a tab, the data size and a newline, so a
                // record named x holding 1024 bytes gives "x\t1024\n".
                return bufferRecord.name + "\t" + bufferRecord.data.getSize() + "\n";
            case 18:
                Result obj = (Result) it;
                return null;
            case 19:
                Result obj2 = (Result) it;
                int i = StatusCodes.code;
                return null;
            case 20:
                Result obj3 = (Result) it;
                int i2 = ResultCodes.code;
                return null;
            case 21:
                Result obj4 = (Result) it;
                int i3 = ErrorCodes.code;
                return null;
            case 22:
                TorchControl torchControl = (TorchControl) it;
                return Boolean.TRUE;
            case 23:
                Throwable th = (Throwable) it;
                // The Throwable argument is never read, so the message is logged whenever the
                // Log.DEBUG check for the CXCP tag passes, whatever the argument is.
                if (org.slf4j.helpers.f_2.J(Log.DEBUG, "CXCP")) {
                    Log.d("CXCP", "setTorchIfRequired: torch control completed");
                }
                return Unit.INSTANCE;
            case 24:
                Throwable th2 = (Throwable) it;
                if (org.slf4j.helpers.f_2.J(Log.DEBUG, "CXCP")) {
                    Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                }
                return Unit.INSTANCE;
            case 25:
                AeModeControl aeModeControl = (AeModeControl) it;
                return Unit.INSTANCE;
            case 26:
                Unit unit = (Unit) it;
                return Boolean.TRUE;
            case 27:
                return androidx.camera.camera2.pipe.core.f_2.b(it);
            case 28:
                List list = (List) it;
                return Unit.INSTANCE;
            default:
                // Any selector outside 0 to 28, including a negative one, reads from a
                // CursorSource.
                return ((CursorSource) it).read();
        }
    }
}
