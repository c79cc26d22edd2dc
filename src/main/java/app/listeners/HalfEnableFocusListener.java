/*
 * Reacts to an EditText's focus change by letting the owning ToolPanel handle it first and then
 * setting its fourteen buttons in two halves. The seven buttons btn2 through btn8 are enabled, and
 * the seven buttons btn9 through btnF are disabled.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import java.util.Objects;

public final class HalfEnableFocusListener implements View.OnFocusChangeListener {
    public final ToolPanel owner;

    public HalfEnableFocusListener(ToolPanel toolPanel) {
        this.owner = toolPanel;
    }

    /**
     * The button split is the same for focus gain and focus loss. hasFocus only reaches
     * onEditFocusChanged.
     */
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        ToolPanel toolPanel = this.owner;
        // A null panel throws NullPointerException here, before any button changes.
        Objects.requireNonNull(toolPanel);
        // Selection sort on a constant array; the result is never used
        int[] values = {9, 4};
        int next;
        for (int start = 0; start < 1; start = next) {
            next = start + 1;
            int min = start;
            for (int pos = next; pos < 2; pos++) {
                if (values[min] > values[pos]) {
                    min = pos;
                }
            }
            if (min != start) {
                int tmp = values[start];
                values[start] = values[min];
                values[min] = tmp;
            }
        }
        // A view that is not an EditText throws ClassCastException. The panel handler runs before
        // the buttons are set, so the states below are the ones that remain.
        toolPanel.onEditFocusChanged((EditText) view, hasFocus);
        toolPanel.binding.btn2.setEnabled(true);
        toolPanel.binding.btn3.setEnabled(true);
        toolPanel.binding.btn4.setEnabled(true);
        toolPanel.binding.btn5.setEnabled(true);
        toolPanel.binding.btn6.setEnabled(true);
        toolPanel.binding.btn7.setEnabled(true);
        toolPanel.binding.btn8.setEnabled(true);
        // From btn9 onward every button is disabled. Compare PartialEnableFocusListener, which
        // keeps btn9 enabled.
        toolPanel.binding.btn9.setEnabled(false);
        toolPanel.binding.btnA.setEnabled(false);
        toolPanel.binding.btnB.setEnabled(false);
        toolPanel.binding.btnC.setEnabled(false);
        toolPanel.binding.btnD.setEnabled(false);
        toolPanel.binding.btnE.setEnabled(false);
        toolPanel.binding.btnF.setEnabled(false);
    }
}
