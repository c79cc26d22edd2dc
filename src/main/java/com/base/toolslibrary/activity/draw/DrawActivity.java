/*
 * Sets up a drawing screen around a PaletteView, with pen and eraser cards, clear, brush size, pen
 * colour and save. The cards and the clear button use shared click-listener classes with kind 1.
 * Brush size, colour and save are methods here, and listener classes (DrawDialogShowListener,
 * PenColorChangeListener, SaveScanCompletedListener) apply their results. brushSize holds the size
 * the size dialog opens at.
 */
package com.base.toolslibrary.activity.draw;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.base.toolslibrary.view.PaletteView;
import com.xxsd.kuailehuihuazhan.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.draw.DrawDialogShowListener;
import app.draw.PenColorChangeListener;
import app.draw.SaveScanCompletedListener;
import app.home.tools.ItemClickListener;
import app.home.tools.ModuleClickListener;
import app.home.tools.ShortcutClickListener;
import colorpicker.ColorDialogBuilder;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import storage.BitmapSaver;
import util.permission.PermissionHelper;
import util.permission.PreferenceProperty;

/**
 * The drawing board: pen and eraser cards, clear, brush size, pen colour and save to
 * /工具箱/简易画板/.
 */
public class DrawActivity extends AppCompatActivity {
    public static final String SAVE_DIR = "/工具箱/简易画板/";

    public PaletteView paletteView;
    /**
     * Given to the palette in onCreate, and read as the seek bar's starting value each time the
     * size dialog opens.
     */
    public int brushSize = 6;
    public CardView drawCard;
    public CardView eraserCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_board);
        // The storage permission helper reads its flag through PreferenceProperty.
        PreferenceProperty.Companion.setPreference(getSharedPreferences(getPackageName(), Context.MODE_PRIVATE));
        paletteView = findViewById(R.id.paletteView);
        paletteView.setPenRawSize(brushSize);
        drawCard = findViewById(R.id.draw_card);
        eraserCard = findViewById(R.id.eraser_card);
        drawCard.setOnClickListener(new ModuleClickListener(this, 1));
        eraserCard.setOnClickListener(new ItemClickListener(this, 1));
        findViewById(R.id.draw_clear).setOnClickListener(new ShortcutClickListener(this, 1));
        findViewById(R.id.draw_size).setOnClickListener(v -> showBrushSizeDialog());
        findViewById(R.id.draw_color).setOnClickListener(v -> showPenColorDialog());
        findViewById(R.id.draw_save).setOnClickListener(v -> save());
    }

    /** The brush-size dialog; its buttons are wired by the show listener. */
    public void showBrushSizeDialog() {
        // The buttons are created without handlers. DrawDialogShowListener, given this dialog and
        // the seek bar, takes over once the dialog is shown.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setPositiveButton(R.string.determine, null)
                .setNegativeButton(R.string.cancle, null)
                .create();
        dialog.setTitle(getString(R.string.brushSize));
        View view = getLayoutInflater().inflate(R.layout.dialog_hbdx, null);
        dialog.setView(view);
        DiscreteSeekBar seekBar = view.findViewById(R.id.discreteSeekBar);
        seekBar.setProgress(brushSize);
        // The listener is set before show(), so it runs for this showing.
        dialog.setOnShowListener(brushSizeShowListener(dialog, seekBar));
        dialog.show();
        // The width is set after show(), through the window's attributes. It is nine tenths of the
        // screen width in integer steps: 1080 px gives 108 × 9 = 972.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * A protected factory, so a subclass can supply a different show listener.
     */
    protected DialogInterface.OnShowListener brushSizeShowListener(AlertDialog dialog, DiscreteSeekBar seekBar) {
        return new DrawDialogShowListener(this, dialog, seekBar);
    }

    public void showPenColorDialog() {
        ColorDialogBuilder builder = new ColorDialogBuilder(this);
        builder.setTitle(getString(R.string.draw_color));
        // The dialog always starts at colorPrimary, not at the last pen colour.
        builder.setInitialColor(getResources().getColor(R.color.colorPrimary));
        builder.setPositiveButton(getString(R.string.determine), new PenColorChangeListener(this));
        builder.setNegativeButton(getString(R.string.cancle), null);
        builder.build().show();
    }

    /** Asks for storage (the explanation dialog the first time), then writes the board as a PNG. */
    public void save() {
        PermissionHelper.PermissionRequester.requestStoragePermission(this, new PermissionHelper.PermissionRequester.PermissionResultListener() {
            @Override
            public void onGranted() {
                // The milliseconds in the name keep two saves within the same second from getting
                // the same file name.
                String name = "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png";
                String path = BitmapSaver.saveBitmap(DrawActivity.this, paletteView.getBitmap(), SAVE_DIR, name);
                // A null path means nothing was written, so no media scan is started.
                if (path != null) {
                    MediaScannerConnection.scanFile(DrawActivity.this, new String[]{path}, null, scanListener(path));
                }
            }

            @Override
            public void onDenied() {
                Toast.makeText(DrawActivity.this, getString(R.string.CheckStorage), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A protected factory for the scan callback, which receives the saved path.
     */
    protected MediaScannerConnection.OnScanCompletedListener scanListener(String path) {
        return new SaveScanCompletedListener(this, path);
    }
}
