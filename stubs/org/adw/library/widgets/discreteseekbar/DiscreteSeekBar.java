// Stand-in for org.adw.library.widgets.discreteseekbar.DiscreteSeekBar (AnderWeb DiscreteSeekBar,
// not served by any registry): a plain SeekBar with the members the app calls.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DiscreteSeekBar extends SeekBar {
    public DiscreteSeekBar(Context context) {
        super(context);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
