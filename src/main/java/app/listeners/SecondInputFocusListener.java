/*
 * Keeps the panel's shared text watcher on whichever of its two inputs is active. Gaining focus
 * makes secondInput active, and every focus change moves the watcher there, mirroring
 * FirstInputFocusListener.
 */
package app.listeners;

import android.view.View;

public final class SecondInputFocusListener implements View.OnFocusChangeListener {
    public final InputPanel owner;

    public SecondInputFocusListener(InputPanel inputPanel) {
        this.owner = inputPanel;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        InputPanel inputPanel = this.owner;
        if (hasFocus) {
            inputPanel.activeInput = inputPanel.secondInput;
        }
        // The watcher is taken off both inputs before it is re-added to activeInput, so repeated
        // focus events never leave it registered twice. On focus loss activeInput is unchanged.
        inputPanel.firstInput.removeTextChangedListener(inputPanel.inputWatcher);
        inputPanel.secondInput.removeTextChangedListener(inputPanel.inputWatcher);
        inputPanel.activeInput.addTextChangedListener(inputPanel.inputWatcher);
    }
}
