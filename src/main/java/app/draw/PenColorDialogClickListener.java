package app.draw;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.xxsd.kuailehuihuazhan.R;

import colorpicker.ColorPickerBuilder;

/**
 * Opens a colour picker for the fragment. Its OK button wraps a PenColorPickListener in
 * ColorPickerBuilder.ConfirmListener, so a confirmed colour reaches the host's palette pen.
 */
public class PenColorDialogClickListener implements View.OnClickListener {

    public final DrawToolFragment host;

    public PenColorDialogClickListener(DrawToolFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = host.getActivity();

        ColorPickerBuilder colorPickerBuilder = new ColorPickerBuilder(activity);
        colorPickerBuilder.dialogBuilder.setTitle("Choose color");
        // The picker always starts at colorPrimary, not at the pen's current colour.
        colorPickerBuilder.setInitialColor(host.getResources().getColor(R.color.colorPrimary));
        colorPickerBuilder.dialogBuilder.setPositiveButton("OK", new ColorPickerBuilder.ConfirmListener(colorPickerBuilder, new PenColorPickListener(this)));

        colorPickerBuilder.build().show();
    }
}
