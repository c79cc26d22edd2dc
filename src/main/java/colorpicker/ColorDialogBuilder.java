/*
 * Builds a colour-picker AlertDialog in fluent steps: the setters record options and listeners,
 * and build() reads them once to lay out the views. The colour is kept as three parts: baseColor,
 * lightness (0–100) and alpha (0–255). getSelectedColor combines them. Swatches, sliders and the
 * hex field each change one part and then call refresh, which repaints the preview. refresh also
 * rewrites the field, unless the change came from the field itself. Set options before build(),
 * because build lays out the views from the values it finds at that moment.
 */
package colorpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import colordialog.ColorPickListener;
import selection.IndexChangeListener;

/**
 * A small colour-picker dialog: a grid of hues (density columns, shades in rows, then greys),
 * optional lightness and alpha sliders, a preview and a hex field (also called as
 * colorpicker.ColorPickerBuilder).
 */
public class ColorDialogBuilder {
    public static final int WHEEL_FLOWER = 0;
    public static final int WHEEL_CIRCLE = 1;
    /**
     * Each pair is the saturation and value of one row of hues: a pale row, a full row, then two
     * darker rows.
     */
    private static final float[][] SHADES = {{0.4f, 1f}, {1f, 1f}, {1f, 0.7f}, {1f, 0.4f}};

    public final Context context;
    public final AlertDialog.Builder dialogBuilder;
    public boolean lightnessSliderEnabled = true;
    public boolean alphaSliderEnabled = true;
    private boolean colorPreview = true;
    private boolean colorEdit;
    private boolean colorEditStyled;
    /**
     * WHEEL_CIRCLE gives round swatches; any other value gives square ones.
     */
    private int wheelType = WHEEL_FLOWER;
    private int density = 8;
    private IndexChangeListener selectedListener;

    /** The chosen colour before lightness and alpha are applied. */
    private int baseColor = Color.WHITE;
    private int lightness = 100;
    private int alpha = 255;
    private View preview;
    private EditText colorEditText;
    /**
     * True while refresh writes the hex field, so the text watcher skips that change instead of
     * parsing it back into the state.
     */
    private boolean updatingEdit;

    public ColorDialogBuilder(Context context) {
        this.context = context;
        this.dialogBuilder = new AlertDialog.Builder(context);
    }

    public static ColorDialogBuilder with(Context context) {
        return new ColorDialogBuilder(context);
    }

    public ColorDialogBuilder setTitle(String title) {
        dialogBuilder.setTitle(title);
        return this;
    }

    public ColorDialogBuilder initialColor(int color) {
        // The base is forced opaque and the alpha is kept apart. For example, 0x80FF0000 gives
        // base 0xFFFF0000 and alpha 128. Lightness keeps its current value.
        baseColor = color | 0xFF000000;
        alpha = Color.alpha(color);
        return this;
    }

    public ColorDialogBuilder setInitialColor(int color) {
        return initialColor(color);
    }

    public ColorDialogBuilder wheelType(int type) {
        wheelType = type;
        return this;
    }

    public ColorDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorDialogBuilder showColorPreview(boolean show) {
        colorPreview = show;
        return this;
    }

    public ColorDialogBuilder showColorEdit(boolean show) {
        colorEdit = show;
        return this;
    }

    /** Gives the hex field a monospace, all-caps look. */
    public ColorDialogBuilder applyColorEditStyle() {
        colorEditStyled = true;
        return this;
    }

    public ColorDialogBuilder setOnColorSelectedListener(IndexChangeListener listener) {
        selectedListener = listener;
        return this;
    }

    public ColorDialogBuilder setPositiveButton(CharSequence text, ColorPickListener listener) {
        dialogBuilder.setPositiveButton(text, new ConfirmListener(this, listener));
        return this;
    }

    public ColorDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        dialogBuilder.setNegativeButton(text, listener);
        return this;
    }

    /** The colour now chosen, with lightness and alpha applied. */
    public int getSelectedColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);
        // Lightness scales only the HSV value. At lightness 50, a base with value 1.0 becomes 0.5,
        // while hue and saturation stay the same. The alpha field then replaces the base's alpha.
        hsv[2] = hsv[2] * lightness / 100f;
        return Color.HSVToColor(alpha, hsv);
    }

    public AlertDialog build() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(16);
        root.setPadding(pad, pad / 2, pad, 0);

        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(density);
        // The grid keeps the width of eight 24dp swatches, so that every column fits the dialog.
        int size = dp(192) / Math.max(8, density);
        for (float[] shade : SHADES) {
            for (int i = 0; i < density; i++) {
                // Hues step evenly around the circle. With density 8 they are 0, 45, 90 … 315
                // degrees, repeated in each shade row.
                addSwatch(grid, Color.HSVToColor(new float[]{360f * i / density, shade[0], shade[1]}), size);
            }
        }
        for (int i = 0; i < density; i++) {
            // Greys run evenly from black to white. With density 8, i = 0..7 gives 0, 36, 72 …
            // 255. The Math.max(1, …) avoids a division by zero when density is 1.
            int grey = 255 * i / Math.max(1, density - 1);
            addSwatch(grid, Color.rgb(grey, grey, grey), size);
        }
        root.addView(grid);

        if (lightnessSliderEnabled) {
            // The slider callbacks write straight into the builder's fields, where
            // getSelectedColor reads them.
            root.addView(slider(100, lightness, value -> lightness = value));
        }
        if (alphaSliderEnabled) {
            root.addView(slider(255, alpha, value -> alpha = value));
        }
        if (colorPreview) {
            // preview and colorEditText stay null when their option is off, and refresh checks
            // both before using them.
            preview = new View(context);
            root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(32)));
        }
        if (colorEdit) {
            colorEditText = new EditText(context);
            colorEditText.setSingleLine(true);
            if (colorEditStyled) {
                colorEditText.setTypeface(Typeface.MONOSPACE);
                colorEditText.setAllCaps(true);
            }
            colorEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (updatingEdit) {
                        return;
                    }
                    try {
                        // Color.parseColor accepts #RRGGBB, #AARRGGBB and colour names. A #RRGGBB
                        // value has alpha 255. Half-typed text throws and lands in the catch
                        // below.
                        int color = Color.parseColor(s.toString().trim());
                        baseColor = color | 0xFF000000;
                        lightness = 100;
                        alpha = Color.alpha(color);
                        // refresh(false) repaints only the preview, so the text being typed is not
                        // replaced by the formatted value.
                        refresh(false);
                    } catch (IllegalArgumentException e) {
                        // not a colour yet: keep the last one
                    }
                }
            });
            root.addView(colorEditText);
        }
        // This first refresh fills the preview and the field with the initial colour.
        refresh(true);
        dialogBuilder.setView(root);
        return dialogBuilder.create();
    }

    private void addSwatch(GridLayout grid, int color, int size) {
        View swatch = new View(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(wheelType == WHEEL_CIRCLE ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        shape.setColor(color);
        swatch.setBackground(shape);
        // The tag holds the swatch colour. The content description gives its six-digit RGB hex.
        swatch.setTag(color);
        swatch.setContentDescription(String.format("#%06X", color & 0xFFFFFF));
        swatch.setOnClickListener(v -> {
            // Choosing a swatch resets lightness to 100 but keeps alpha. The listener receives the
            // combined colour.
            baseColor = color;
            lightness = 100;
            refresh(true);
            if (selectedListener != null) {
                selectedListener.onColorSelected(getSelectedColor());
            }
        });
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = size;
        params.height = size;
        params.setMargins(2, 2, 2, 2);
        grid.addView(swatch, params);
    }

    private interface IntSetter {
        void set(int value);
    }

    private SeekBar slider(int max, int value, IntSetter setter) {
        SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(max);
        seekBar.setProgress(value);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only changes made by the user write the state. The setProgress call at creation
                // reports fromUser as false, so it changes nothing.
                if (fromUser) {
                    setter.set(progress);
                    refresh(true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        return seekBar;
    }

    private void refresh(boolean updateEdit) {
        int color = getSelectedColor();
        if (preview != null) {
            preview.setBackgroundColor(color);
        }
        if (updateEdit && colorEditText != null) {
            updatingEdit = true;
            // %08X includes the alpha, so opaque red shows as #FFFF0000.
            colorEditText.setText(String.format("#%08X", color));
            updatingEdit = false;
        }
    }

    private int dp(int value) {
        // Converts dp to pixels, dropping any fraction. At density 2.0, dp(16) gives 32.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    /** The positive button: hands the selected colour to the listener. */
    public static final class ConfirmListener implements DialogInterface.OnClickListener {
        public final ColorDialogBuilder builder;
        public final ColorPickListener listener;

        public ConfirmListener(ColorDialogBuilder builder, ColorPickListener listener) {
            this.builder = builder;
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            int color = builder.getSelectedColor();
            // The listener gets the same colour again as a one-element allColors array.
            listener.onColorPicked(dialog, color, new Integer[]{color});
        }
    }
}
