/*
 * Builds a base converter in code: four fields (2, 8, 10, 16), a 4-column grid of sixteen digit
 * keys, and a clear key placed below the grid. onEditFocusChanged records the last field that
 * gained focus. onClick appends a pressed digit to that field's text, parses the result in its
 * base, and writes the value into all four fields in their own bases. The clear key empties every
 * field.
 */
package app.listeners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.xxsd.kuailehuihuazhan.R;

/**
 * Number-base converter: a field per base (2, 8, 10, 16) and keys 0 to F; a digit typed into the
 * focused field shows the number in every field.
 */
public class ToolPanel extends LinearLayout implements View.OnClickListener {
    public static final class Binding {
        public final EditText binInput, octInput, decInput, hexInput;
        public final Button btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9,
                btnA, btnB, btnC, btnD, btnE, btnF, btnClear;

        Binding(ToolPanel panel) {
            // Order matters: the fields are added to the panel first, then the grid, then the
            // clear key, which goes straight onto the panel after the grid.
            binInput = panel.field(R.string.base_bin);
            octInput = panel.field(R.string.base_oct);
            decInput = panel.field(R.string.base_dec);
            hexInput = panel.field(R.string.base_hex);
            GridLayout grid = new GridLayout(panel.getContext());
            grid.setColumnCount(4);
            panel.addView(grid);
            btn0 = panel.key(grid, "0");
            btn1 = panel.key(grid, "1");
            btn2 = panel.key(grid, "2");
            btn3 = panel.key(grid, "3");
            btn4 = panel.key(grid, "4");
            btn5 = panel.key(grid, "5");
            btn6 = panel.key(grid, "6");
            btn7 = panel.key(grid, "7");
            btn8 = panel.key(grid, "8");
            btn9 = panel.key(grid, "9");
            btnA = panel.key(grid, "A");
            btnB = panel.key(grid, "B");
            btnC = panel.key(grid, "C");
            btnD = panel.key(grid, "D");
            btnE = panel.key(grid, "E");
            btnF = panel.key(grid, "F");
            btnClear = panel.key(panel, panel.getContext().getString(R.string.base_clear));
        }
    }

    public final Binding binding;
    private EditText focusedInput;

    public ToolPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = new Binding(this);
        binding.binInput.setOnFocusChangeListener(new DisableAllFocusListener(this));
        binding.octInput.setOnFocusChangeListener(new HalfEnableFocusListener(this));
        binding.decInput.setOnFocusChangeListener(new PartialEnableFocusListener(this));
        binding.hexInput.setOnFocusChangeListener(new EnableAllFocusListener(this));
    }

    private EditText field(int hint) {
        EditText input = new EditText(getContext());
        input.setHint(hint);
        // digits come from the keypad only
        input.setShowSoftInputOnFocus(false);
        addView(input);
        return input;
    }

    /**
     * The parent is the grid for digit keys and the panel for the clear key.
     */
    private Button key(ViewGroup parent, String digit) {
        Button key = new Button(getContext());
        key.setText(digit);
        key.setOnClickListener(new MetalDetectionBackListener(this, 0));
        parent.addView(key);
        return key;
    }

    private EditText[] inputs() {
        return new EditText[]{binding.binInput, binding.octInput, binding.decInput, binding.hexInput};
    }

    private int radixOf(EditText input) {
        if (input == binding.binInput) return 2;
        if (input == binding.octInput) return 8;
        if (input == binding.decInput) return 10;
        // Any field that is not one of the first three counts as base 16.
        return 16;
    }

    public void onEditFocusChanged(EditText input, boolean hasFocus) {
        // Losing focus does not clear focusedInput, so keys keep typing into the last focused
        // field.
        if (hasFocus) {
            focusedInput = input;
        }
    }

    @Override
    public void onClick(View view) {
        // Clear works even when no field has focus yet.
        if (view == binding.btnClear) {
            for (EditText input : inputs()) {
                input.setText("");
            }
            return;
        }
        if (focusedInput == null || !(view instanceof Button)) {
            return;
        }
        int radix = radixOf(focusedInput);
        char digit = ((Button) view).getText().charAt(0);
        // a digit outside the focused base is not typed
        if (Character.digit(digit, radix) < 0) {
            return;
        }
        String text = focusedInput.getText().toString() + digit;
        long value;
        try {
            // A number past Long.MAX_VALUE throws, so the digit is dropped and every field keeps
            // its old value. In hex that happens on the 17th digit after 7FFFFFFFFFFFFFFF.
            value = Long.parseLong(text, radix);
        } catch (NumberFormatException tooLong) {
            return;
        }
        for (EditText input : inputs()) {
            // Example: typing 1 then 2 into the decimal field gives 12, so the fields show 1100,
            // 14, 12 and C. A leading 0 disappears, because "05" is written back as "5".
            input.setText(Long.toString(value, radixOf(input)).toUpperCase());
        }
        // setText moves the cursor to the start, so it is put back at the end for the next digit.
        focusedInput.setSelection(focusedInput.length());
    }
}
