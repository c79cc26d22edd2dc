package app.led.screen;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class MaxLengthTextWatcher
implements TextWatcher {
    public final LedSettingsActivity activity;

    public MaxLengthTextWatcher(LedSettingsActivity ledSettingsActivity) {
        this.activity = ledSettingsActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The hint appears from 200 characters on. This watcher only
        // shows the hint and does not limit input.
        this.activity.lengthLimitHint.setVisibility(editable.length() >= 200 ? View.VISIBLE : View.GONE);
    }
}
