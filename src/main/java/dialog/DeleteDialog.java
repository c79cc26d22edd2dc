/*
 * Shows a delete confirmation inflated from the dialog_led_delete layout. Its public fields let
 * the owner set confirmListener and reach the buttons once they exist.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.xxsd.kuailehuihuazhan.R;

import app.led.screen.ConfirmListener;

/** Asks before deleting; confirm tells confirmListener, both buttons close the dialog. */
public class DeleteDialog extends Dialog {
    public ConfirmListener confirmListener;
    public Button confirmButton;
    public Button cancelButton;

    public DeleteDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_led_delete);
        ((TextView) findViewById(R.id.delete_message)).setText(R.string.led_delete_message);
        // These ids must exist in dialog_led_delete; otherwise the buttons are null and setting
        // their listeners throws.
        confirmButton = findViewById(R.id.delete_confirm);
        cancelButton = findViewById(R.id.delete_cancel);
        confirmButton.setOnClickListener(this::onConfirmClick);
        cancelButton.setOnClickListener(v -> dismiss());
    }

    private void onConfirmClick(View view) {
        // With no listener set, confirming just closes the dialog, the same as cancel.
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        // Runs after the listener returns, so the listener still sees the dialog open.
        dismiss();
    }
}
