package selection;

/**
 * Called each time a colour is selected in a colour-picker dialog, before it is confirmed.
 */
public interface IndexChangeListener {
    void onColorSelected(int color);
}
