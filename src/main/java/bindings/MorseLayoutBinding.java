/*
 * Looks up the Morse screen's input layout, input field, result card and result text once under
 * the given root, so every user of this binding shares the same view references. findViewById
 * returns null for any id that is not found under root.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.xxsd.kuailehuihuazhan.R;

/** The views of layout activity_morse_code that the Morse listeners use. */
public final class MorseLayoutBinding {
    public final ViewGroup rootLayout;
    public final TextInputLayout inputLayout;
    public final EditText inputText;
    public final View resultCard;
    public final TextView resultText;

    public MorseLayoutBinding(ViewGroup root) {
        rootLayout = root;
        inputLayout = root.findViewById(R.id.morse_input_layout);
        inputText = root.findViewById(R.id.morse_input);
        resultCard = root.findViewById(R.id.morse_result_card);
        resultText = root.findViewById(R.id.morse_result_text);
    }
}
