/*
 * Routes a click by its kind code: kind 0 hands the click to a ToolPanel's handler, and any other
 * kind treats the target as a MetalDetectionActivity and triggers its back navigation.
 */
package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.clean.smalltoolslibrary.MetalDetectionActivity;

public final class MetalDetectionBackListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a ToolPanel for kind 0 and a MetalDetectionActivity otherwise, or onClick throws
     * ClassCastException.
     */
    public final Object target;

    public MetalDetectionBackListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((ToolPanel) this.target).onClick(view);
                return;
            default:
                ComponentActivity activity = (MetalDetectionActivity) this.target;
                activity.onBackPressed();
                return;
        }
    }
}
