/*
 * Click listener built with the settings activity, which its constructor accepts but does not
 * store.
 */
package app.led.screen;

import android.view.View;

public class ThrowingClickListener
implements View.OnClickListener {
    public ThrowingClickListener(LedSettingsActivity ledSettingsActivity) {
    }

    @Override
    public void onClick(View view) {
        throw null;
    }
}
