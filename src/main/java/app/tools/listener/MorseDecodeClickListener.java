/*
 * Decodes the Morse screen's input text with a new MorseConverter and shows the result in the
 * result card. Empty input only sets an error on the input layout.
 */
package app.tools.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.clean.smalltoolslibrary.MorseCodeActivity;
import com.xxsd.kuailehuihuazhan.R;

public final class MorseDecodeClickListener implements View.OnClickListener {
    public final MorseCodeActivity activity;

    @Override
    public final void onClick(View view) {
        if (TextUtils.isEmpty(activity.binding.inputText.getText().toString())) {
            activity.binding.inputLayout.setError(activity.getString(R.string.请输入文本内容));
            activity.binding.inputLayout.setErrorEnabled(true);
        } else {
            // The error is cleared and the transition begun before the result card becomes
            // visible, so the reveal is animated.
            activity.binding.inputLayout.setErrorEnabled(false);
            TransitionManager.beginDelayedTransition(activity.binding.rootLayout, new AutoTransition());
            activity.binding.resultCard.setVisibility(View.VISIBLE);
            // Any exception from decoding is swallowed, leaving the card visible with whatever
            // text it already held.
            try {
                MorseCodeActivity.MorseConverter morseCoder = new MorseCodeActivity.MorseConverter();
                bindings.MorseLayoutBinding binding = activity.binding;
                binding.resultText.setText(morseCoder.decode(binding.inputText.getText().toString()));
            } catch (Exception e) {
            }
        }
    }


    public MorseDecodeClickListener(MorseCodeActivity activity) {
        this.activity = activity;
    }
}
