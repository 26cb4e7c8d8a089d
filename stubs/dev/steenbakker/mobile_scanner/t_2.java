// Stand-in for mobile_scanner's barcode helpers (R8-merged statics under an obfuscated name): b turns
// an ML Kit barcode into the map sent to Dart, e hands an analysis error's message to the error
// callback.
package dev.steenbakker.mobile_scanner;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class t_2 {
    private t_2() {
    }

    /**
     * Of the typed value payloads this stub maps only url; mobile_scanner's own conversion also
     * maps calendar event, contact info, driver license, email, geo point, phone, SMS and Wi-Fi
     * data.
     */
    public static Map<String, Object> b(Barcode barcode) {
        Map<String, Object> data = new HashMap<>();
        Point[] cornerPoints = barcode.getCornerPoints();
        List<Map<String, Object>> corners = null;
        if (cornerPoints != null) {
            corners = new ArrayList<>();
            for (Point corner : cornerPoints) {
                Map<String, Object> point = new HashMap<>();
                point.put("x", (double) corner.x);
                point.put("y", (double) corner.y);
                corners.add(point);
            }
        }
        data.put("corners", corners);
        data.put("displayValue", barcode.getDisplayValue());
        data.put("format", barcode.getFormat());
        data.put("rawBytes", barcode.getRawBytes());
        data.put("rawValue", barcode.getRawValue());
        Rect box = barcode.getBoundingBox();
        Map<String, Object> size = null;
        if (box != null) {
            size = new HashMap<>();
            size.put("width", (double) box.width());
            size.put("height", (double) box.height());
        }
        data.put("size", size);
        data.put("type", barcode.getValueType());
        Barcode.UrlBookmark url = barcode.getUrl();
        data.put("url", url == null ? null : urlData(url));
        return data;
    }

    private static Map<String, Object> urlData(Barcode.UrlBookmark url) {
        Map<String, Object> data = new HashMap<>();
        data.put("title", url.getTitle());
        data.put("url", url.getUrl());
        return data;
    }

    public static Object e(Function1 onError, Throwable error) {
        String message = error.getLocalizedMessage();
        onError.invoke(message != null ? message : error.toString());
        return Unit.INSTANCE;
    }
}
