package com.s.util;

import android.content.Context;

/**
 * Text shown on a payment screen, resolved against the screen's context (resources, locale).
 */
public interface ResolvableString {
    String resolve(Context context);
}
