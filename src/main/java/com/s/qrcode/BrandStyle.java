/*
 * Gives the QR screen a brand's fixed name, colour and icon resource. resolve ignores the context,
 * and the icon is built from the resource id against the given context.
 */
package com.s.qrcode;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Icon;

import com.s.util.ResolvableString;

/**
 * A payment brand as the QR screen shows it: its name, colour and icon.
 */
public final class BrandStyle implements ResolvableString {
    private final String name;
    private final int color;
    private final int iconRes;

    public BrandStyle(String name, int color, int iconRes) {
        this.name = name;
        this.color = color;
        this.iconRes = iconRes;
    }

    @Override
    public String resolve(Context context) {
        return name;
    }

    public ColorStateList resolveTint(Context context) {
        // One colour for every view state, so pressed or disabled views look the same.
        return ColorStateList.valueOf(color);
    }

    public Icon resolveIcon(Context context) {
        return Icon.createWithResource(context, iconRes);
    }
}
