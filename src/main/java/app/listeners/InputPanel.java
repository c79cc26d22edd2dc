/*
 * Keeps two size fields, width and height, in the picture's ratio. Whichever field is active
 * carries inputWatcher, which writes the scaled value into the other field, and the focus
 * listeners set activeInput. setSourceSize stores the picture's size and refills both fields
 * through onClick, which the reset button also triggers. Until a non-zero size is set, typing
 * clears the other field.
 */
package app.listeners;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.xxsd.kuailehuihuazhan.R;

/**
 * Width and height to compress to: the focused field sets the other to keep the picture's ratio;
 * a click puts the picture's own size back.
 */
public class InputPanel extends LinearLayout implements View.OnClickListener {
    public final EditText firstInput;
    public final EditText secondInput;
    public EditText activeInput;
    private int sourceWidth;
    private int sourceHeight;

    public final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher sits only on the active field, so writing into the other one does not
            // trigger it again.
            EditText other = activeInput == firstInput ? secondInput : firstInput;
            if (sourceWidth == 0 || sourceHeight == 0 || s.length() == 0) {
                other.setText("");
                return;
            }
            long value = Long.parseLong(s.toString());
            // The division is done in double to avoid truncation. Example with a 4000×3000 source:
            // 800 typed as width gives round(800 × 3000 / 4000) = 600, and 600 typed as height
            // gives 800.
            long scaled = activeInput == firstInput
                    ? Math.round(value * (double) sourceHeight / sourceWidth)
                    : Math.round(value * (double) sourceWidth / sourceHeight);
            other.setText(String.valueOf(scaled));
        }
    };

    public InputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.panel_input, this, true);
        firstInput = findViewById(R.id.firstInput);
        secondInput = findViewById(R.id.secondInput);
        firstInput.setOnFocusChangeListener(new FirstInputFocusListener(this));
        secondInput.setOnFocusChangeListener(new SecondInputFocusListener(this));
        findViewById(R.id.inputReset).setOnClickListener(new PCCompressBackListener(this, 0));
    }

    public void setSourceSize(int width, int height) {
        sourceWidth = width;
        sourceHeight = height;
        // onClick accepts a null view, so it doubles as the routine that fills in the source size.
        onClick(null);
    }

    public int widthValue() {
        // An empty field reads as 0.
        return firstInput.length() == 0 ? 0 : Integer.parseInt(firstInput.getText().toString());
    }

    public int heightValue() {
        return secondInput.length() == 0 ? 0 : Integer.parseInt(secondInput.getText().toString());
    }

    @Override
    public void onClick(View view) {
        // The watcher is removed from both fields first, so setting both values does not make them
        // rewrite each other. Only the active field gets it back.
        firstInput.removeTextChangedListener(inputWatcher);
        secondInput.removeTextChangedListener(inputWatcher);
        firstInput.setText(String.valueOf(sourceWidth));
        secondInput.setText(String.valueOf(sourceHeight));
        if (activeInput != null) {
            activeInput.addTextChangedListener(inputWatcher);
        }
    }
}
