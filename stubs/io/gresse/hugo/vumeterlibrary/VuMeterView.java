/*
 * Stand-in for the VuMeterView library, which no registry here serves: a plain View that the row
 * shows while its article is selected.
 */
package io.gresse.hugo.vumeterlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VuMeterView extends View {
    public VuMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
