/*
 * Reacts to an EditText's focus change by letting the owning ToolPanel handle it first and then
 * enabling all fourteen buttons btn2 through btnF in the panel's binding. It undoes
 * DisableAllFocusListener's effect.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import java.util.Objects;

public final class EnableAllFocusListener implements View.OnFocusChangeListener {
    public final ToolPanel owner;

    public EnableAllFocusListener(ToolPanel toolPanel) {
        this.owner = toolPanel;
    }

    /**
     * Button states are set the same way on focus gain and focus loss. hasFocus only reaches
     * onEditFocusChanged.
     */
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        ToolPanel toolPanel = this.owner;
        // A null panel throws NullPointerException here, before anything changes.
        Objects.requireNonNull(toolPanel);
        // Bubble sort on a constant array; the result is never used
        int[] values = {2, 3};
        for (int pass = 0; pass < 1; pass++) {
            int next;
            for (int pos = 0; pos < 1 - pass; pos = next) {
                int current = values[pos];
                next = pos + 1;
                if (current > values[next]) {
                    int tmp = values[pos];
                    values[pos] = values[next];
                    values[next] = tmp;
                }
            }
        }
        // A view that is not an EditText throws ClassCastException. The panel's handler runs
        // first, so any button state it sets is overwritten by the enable calls below.
        toolPanel.onEditFocusChanged((EditText) view, hasFocus);
        toolPanel.binding.btn2.setEnabled(true);
        toolPanel.binding.btn3.setEnabled(true);
        toolPanel.binding.btn4.setEnabled(true);
        toolPanel.binding.btn5.setEnabled(true);
        toolPanel.binding.btn6.setEnabled(true);
        toolPanel.binding.btn7.setEnabled(true);
        toolPanel.binding.btn8.setEnabled(true);
        toolPanel.binding.btn9.setEnabled(true);
        toolPanel.binding.btnA.setEnabled(true);
        toolPanel.binding.btnB.setEnabled(true);
        toolPanel.binding.btnC.setEnabled(true);
        toolPanel.binding.btnD.setEnabled(true);
        toolPanel.binding.btnE.setEnabled(true);
        toolPanel.binding.btnF.setEnabled(true);
    }
}
