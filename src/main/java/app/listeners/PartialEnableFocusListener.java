/*
 * Reacts to an EditText's focus change by letting the owning ToolPanel handle it first and then
 * splitting its fourteen buttons. The eight buttons btn2 through btn9 are enabled, and the six
 * buttons btnA through btnF are disabled.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import java.util.Objects;

public final class PartialEnableFocusListener implements View.OnFocusChangeListener {
    public final ToolPanel owner;

    public PartialEnableFocusListener(ToolPanel toolPanel) {
        this.owner = toolPanel;
    }

    /**
     * The same split is applied on focus gain and focus loss. hasFocus is only passed on to the
     * panel.
     */
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        ToolPanel toolPanel = this.owner;
        // A null panel throws NullPointerException here, before anything changes.
        Objects.requireNonNull(toolPanel);
        // Insertion sort on a constant array; the result is never used
        int[] values = {1, 5};
        for (int index = 1; index < 2; index++) {
            int current = values[index];
            int pos;
            int prev;
            for (pos = index; pos > 0; pos = prev) {
                prev = pos - 1;
                if (current >= values[prev]) {
                    break;
                }
                values[pos] = values[prev];
            }
            values[pos] = current;
        }
        // A view that is not an EditText throws ClassCastException. The panel handler runs before
        // the button states below, so those states win.
        toolPanel.onEditFocusChanged((EditText) view, hasFocus);
        toolPanel.binding.btn2.setEnabled(true);
        toolPanel.binding.btn3.setEnabled(true);
        toolPanel.binding.btn4.setEnabled(true);
        toolPanel.binding.btn5.setEnabled(true);
        toolPanel.binding.btn6.setEnabled(true);
        toolPanel.binding.btn7.setEnabled(true);
        toolPanel.binding.btn8.setEnabled(true);
        toolPanel.binding.btn9.setEnabled(true);
        // Disabling starts at btnA here, one button later than in HalfEnableFocusListener.
        toolPanel.binding.btnA.setEnabled(false);
        toolPanel.binding.btnB.setEnabled(false);
        toolPanel.binding.btnC.setEnabled(false);
        toolPanel.binding.btnD.setEnabled(false);
        toolPanel.binding.btnE.setEnabled(false);
        toolPanel.binding.btnF.setEnabled(false);
    }
}
