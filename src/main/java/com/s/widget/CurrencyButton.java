package com.s.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

/**
 * A currency choice: a button showing the amount in one currency, with its flag as icon.
 */
public class CurrencyButton extends FrameLayout {
    private final MaterialButton materialButton;

    public CurrencyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        materialButton = new MaterialButton(context);
        addView(materialButton);
    }

    public MaterialButton getMaterialButton() {
        return materialButton;
    }

    public void setText(CharSequence text) {
        materialButton.setText(text);
    }
}
