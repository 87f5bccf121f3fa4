/*
 * EditText subclass whose three constructors forward to EditText's, so it can be built in code or
 * inflated from layout XML; it adds no behaviour.
 */
package com.calrotec.makeup.face;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class AutoSpanEditText extends EditText {
    public AutoSpanEditText(Context context) {
        super(context);
    }

    public AutoSpanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSpanEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
