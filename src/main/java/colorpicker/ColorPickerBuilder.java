package colorpicker;

import android.content.Context;

/**
 * The draw tab's name for ColorDialogBuilder (its ConfirmListener included).
 */
public class ColorPickerBuilder extends ColorDialogBuilder {
    public ColorPickerBuilder(Context context) {
        super(context);
    }
}
