/*
 * Shows two cards painted with the current background and text colours. Tapping a card opens a
 * colour dialog that starts from that card's colour. The positive button passes the pick to
 * LedColorPickListener or LedTextColorPickListener, each built with this activity, which keeps
 * binding and both hex fields public.
 */
package com.clean.smalltoolslibrary;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.xxsd.kuailehuihuazhan.R;

import app.tools.listener.LedColorPickListener;
import app.tools.listener.LedIndexListener;
import app.tools.listener.LedTextColorPickListener;
import bindings.LedColorBinding;
import colordialog.ColorPickListener;
import colorpicker.ColorDialogBuilder;

/** LED tool colours: a card each for the background and the text colour, set with a colour picker. */
public class LedActivity extends AppCompatActivity {
    public LedColorBinding binding;
    /**
     * Starting values, with full alpha, in #AARRGGBB form.
     */
    public String backgroundColorHex = "#ff000000";
    public String textColorHex = "#ffff0000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led);
        // The binding wraps the two card views from the layout, and the click handlers below use
        // it.
        binding = new LedColorBinding(findViewById(R.id.led_background_card), findViewById(R.id.led_text_card));
        // parseColor throws on a malformed string, so whatever writes either hex field must keep
        // #RRGGBB or #AARRGGBB form.
        binding.backgroundCard.setCardBackgroundColor(Color.parseColor(backgroundColorHex));
        binding.textCard.setCardBackgroundColor(Color.parseColor(textColorHex));
        binding.backgroundCard.setOnClickListener(v ->
                showPicker(R.string.背景颜色, backgroundColorHex, new LedColorPickListener(this)));
        binding.textCard.setOnClickListener(v ->
                showPicker(R.string.led_text_color, textColorHex, new LedTextColorPickListener(this)));
    }

    /**
     * Shared by both cards; only the title, the starting colour and the positive-button listener
     * differ.
     */
    private void showPicker(int title, String hex, ColorPickListener listener) {
        ColorDialogBuilder builder = ColorDialogBuilder.with(this);
        builder.alphaSliderEnabled = false;
        builder.setTitle(getString(title));
        builder.initialColor(Color.parseColor(hex));
        builder.setOnColorSelectedListener(LedIndexListener.INSTANCE);
        builder.setPositiveButton(getString(R.string.确定), listener);
        builder.setNegativeButton(getString(R.string.取消), null);
        builder.build().show();
    }
}
