/*
 * Toggle group listener for the QR screen. Checking b1 hides the logo options and clears
 * currentLogo; checking b2 shows them and sets currentLogo to defaultLogo. Each change uses a
 * slide from the opposite side.
 */
package app.tools.listener;

import android.view.Gravity;
import android.view.View;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.clean.smalltoolslibrary.QRCodeActivity;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.xxsd.kuailehuihuazhan.R;

import java.util.Objects;

public final class QrAlignToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final QRCodeActivity activity;

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        Objects.requireNonNull(activity);
        // Only check events act; unchecking a button, or any other id, leaves the layout and logo
        // as they are.
        if (checkedId == R.id.b1 && isChecked) {
            TransitionManager.beginDelayedTransition(activity.binding.rootLayout, new Slide(Gravity.END));
            activity.binding.logoOptions.setVisibility(View.GONE);
            activity.currentLogo = null;
        }
        if (checkedId == R.id.b2 && isChecked) {
            TransitionManager.beginDelayedTransition(activity.binding.rootLayout, new Slide(Gravity.START));
            activity.binding.logoOptions.setVisibility(View.VISIBLE);
            activity.currentLogo = activity.defaultLogo;
        }
    }


    public QrAlignToggleListener(QRCodeActivity activity) {
        this.activity = activity;
    }
}
