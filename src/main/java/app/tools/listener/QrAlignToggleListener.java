package app.tools.listener;

import com.clean.smalltoolslibrary.QRCodeActivity;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.xxsd.kuailehuihuazhan.R;

import java.util.Objects;

public final class QrAlignToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final QRCodeActivity activity;

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        QRCodeActivity activity = this.activity;
        int constant = QRCodeActivity.INIT_TOKEN;
        Objects.requireNonNull(activity);
        // The listener also fires for the button being unchecked, so only isChecked events act; b1
        // hides logoOptions and clears currentLogo, b2 shows them and restores defaultLogo.
        if (checkedId == R.id.b1 && isChecked) {
            // 8388613 is Gravity.END and 8388611 is Gravity.START; 8 and 0 are GONE and VISIBLE.
            transitions.TransitionHelper.beginDelayed(activity.binding.rootLayout, new transitions.SlideEffect(8388613));
            activity.binding.logoOptions.setVisibility(8);
            activity.currentLogo = null;
        }
        if (checkedId == R.id.b2 && isChecked) {
            transitions.TransitionHelper.beginDelayed(activity.binding.rootLayout, new transitions.SlideEffect(8388611));
            activity.binding.logoOptions.setVisibility(0);
            activity.currentLogo = activity.defaultLogo;
        }
    }


    public QrAlignToggleListener(QRCodeActivity activity) {
        this.activity = activity;
    }
}
