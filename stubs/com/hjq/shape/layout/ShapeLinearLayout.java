/* Stand-in for com.hjq.shape.layout.ShapeLinearLayout (ShapeView by getActivity), which no registry serves:
 * a LinearLayout; its shape attributes are not read, the layouts give it a plain background. */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context) {
        super(context);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
