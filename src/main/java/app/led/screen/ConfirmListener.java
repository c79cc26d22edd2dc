package app.led.screen;

/** Told when the user confirms a DeleteDialog. */
public interface ConfirmListener {
    void onConfirm();
}
