/*
 * Click handler that forwards to the Morse screen's onBackPressed, so a button acts like the
 * system back key.
 */
package app.tools.listener;

import android.view.View;

import com.clean.smalltoolslibrary.MorseCodeActivity;

public final class MorseBackClickListener implements View.OnClickListener {
    public final MorseCodeActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }


    public MorseBackClickListener(MorseCodeActivity activity) {
        this.activity = activity;
    }
}
