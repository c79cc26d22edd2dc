package colorpicker;

/**
 * The draw tab's name for colordialog.ColorPickListener.
 */
public interface ColorPickedListener extends colordialog.ColorPickListener {
}
