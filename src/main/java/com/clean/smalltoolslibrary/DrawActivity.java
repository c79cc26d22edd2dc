/*
 * Extends the toolslibrary drawing activity. It changes the title and supplies its own objects
 * through the parent's hook methods: the brush-size dialog's show listener, the pen-colour dialog
 * and the media-scan listener for a saved drawing. The colour dialog opens at penColorHex, and its
 * positive button hands the choice to DrawColorPickListener, built with this activity.
 */
package com.clean.smalltoolslibrary;

import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.base.toolslibrary.view.PaletteView;
import com.xxsd.kuailehuihuazhan.R;

import app.tools.listener.DrawColorPickListener;
import app.tools.listener.DrawDialogShowListener;
import app.tools.listener.DrawNoopDialogListener;
import app.tools.listener.DrawNoopIndexListener;
import app.tools.listener.DrawSaveScanListener;
import colorpicker.ColorDialogBuilder;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * The small-tools drawing board: the same board as the toolslibrary one, with its own colour
 * picker (the pen colour kept as hex), brush-size listeners and save report.
 */
public class DrawActivity extends com.base.toolslibrary.activity.draw.DrawActivity {
    public String penColorHex = "#000000";
    public PaletteView drawView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.draw_board_title)).setText(R.string.draw_small_board);
        // Aliases the parent's paletteView, read only after super.onCreate has run.
        drawView = paletteView;
    }

    @Override
    protected DialogInterface.OnShowListener brushSizeShowListener(AlertDialog dialog, DiscreteSeekBar seekBar) {
        // A new show listener is created for each brush-size dialog, carrying the dialog and its
        // seek bar.
        return new DrawDialogShowListener(this, dialog, seekBar);
    }

    @Override
    public void showPenColorDialog() {
        ColorDialogBuilder builder = ColorDialogBuilder.with(this);
        builder.alphaSliderEnabled = false;
        builder.setTitle(getString(R.string.draw_color));
        // parseColor throws on a malformed string, so penColorHex must stay in #RRGGBB or
        // #AARRGGBB form.
        builder.initialColor(Color.parseColor(penColorHex));
        builder.wheelType(ColorDialogBuilder.WHEEL_CIRCLE);
        builder.density(12);
        builder.setOnColorSelectedListener(DrawNoopIndexListener.INSTANCE);
        builder.setPositiveButton(getString(R.string.determine), new DrawColorPickListener(this));
        builder.setNegativeButton(getString(R.string.cancle), DrawNoopDialogListener.INSTANCE);
        builder.build().show();
    }

    @Override
    protected MediaScannerConnection.OnScanCompletedListener scanListener(String path) {
        // Each save gets its own listener carrying the saved file's path.
        return new DrawSaveScanListener(this, path);
    }
}
