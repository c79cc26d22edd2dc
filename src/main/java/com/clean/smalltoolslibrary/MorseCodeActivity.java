/*
 * Gives a screen whose encode, decode and back buttons each get a listener holding this activity,
 * plus a converter that maps text to Morse and back through two maps built once from one table
 * string. Because encode upper-cases the text first, decoding its output gives back the upper-case
 * form. Characters absent from the table pass through both ways unchanged.
 */
package com.clean.smalltoolslibrary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.xxsd.kuailehuihuazhan.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.tools.listener.MorseBackClickListener;
import app.tools.listener.MorseDecodeClickListener;
import app.tools.listener.MorseEncodeClickListener;
import bindings.MorseLayoutBinding;

/** Morse code tool: encodes the typed text to International Morse code, or decodes it back. */
public class MorseCodeActivity extends AppCompatActivity {
    /**
     * Assigned before any listener is attached, so it is already set by the time a button can be
     * tapped.
     */
    public MorseLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morse_code);
        binding = new MorseLayoutBinding(findViewById(R.id.morse_root));
        findViewById(R.id.morse_back).setOnClickListener(new MorseBackClickListener(this));
        findViewById(R.id.morse_encode).setOnClickListener(new MorseEncodeClickListener(this));
        findViewById(R.id.morse_decode).setOnClickListener(new MorseDecodeClickListener(this));
    }

    /** Letters are separated by " " and words by " / "; what has no Morse equivalent passes unchanged. */
    public static final class MorseConverter {
        /**
         * Space-separated pairs of a character and its code. Neither token may contain a space,
         * since the static block takes the tokens strictly two at a time.
         */
        private static final String TABLE = "A .- B -... C -.-. D -.. E . F ..-. G --. H .... I .. J .--- K -.- L .-.. "
                + "M -- N -. O --- P .--. Q --.- R .-. S ... T - U ..- V ...- W .-- X -..- Y -.-- Z --.. 0 ----- "
                + "1 .---- 2 ..--- 3 ...-- 4 ....- 5 ..... 6 -.... 7 --... 8 ---.. 9 ----. . .-.-.- , --..-- "
                + "? ..--.. ' .----. ! -.-.-- / -..-. ( -.--. ) -.--.- & .-... : ---... ; -.-.-. = -...- + .-.-. "
                + "- -....- _ ..--.- \" .-..-. $ ...-..- @ .--.-.";
        private static final Map<String, String> CODES = new HashMap<>();
        private static final Map<String, String> CHARS = new HashMap<>();

        static {
            String[] parts = TABLE.split(" ");
            // Each pair fills both maps: for example "A .-" adds A→.- to CODES and .-→A to CHARS.
            for (int i = 0; i < parts.length; i += 2) {
                CODES.put(parts[i], parts[i + 1]);
                CHARS.put(parts[i + 1], parts[i]);
            }
        }

        public CharSequence encode(String text) {
            StringBuilder out = new StringBuilder();
            // Locale.ROOT keeps upper-casing independent of the device language. Runs of
            // whitespace count as one separator. Blank text gives one empty word and so an empty
            // result.
            for (String word : text.trim().toUpperCase(Locale.ROOT).split("\\s+")) {
                if (out.length() > 0) {
                    out.append(" / ");
                }
                for (int i = 0; i < word.length(); ) {
                    // Takes a whole code point, so a surrogate pair stays one unit and i advances
                    // by 2 past it.
                    String ch = new String(Character.toChars(word.codePointAt(i)));
                    // Example: "Hi yo" becomes ".... .. / -.-- ---", with single spaces between
                    // letters and " / " between words.
                    out.append(i > 0 ? " " : "").append(CODES.containsKey(ch) ? CODES.get(ch) : ch);
                    i += ch.length();
                }
            }
            return out.toString();
        }

        public CharSequence decode(String morse) {
            StringBuilder out = new StringBuilder();
            for (String word : morse.split("/")) {
                if (word.trim().isEmpty()) {
                    continue;
                }
                out.append(out.length() > 0 ? " " : "");
                // Example: ".... .. / -.-- ---" decodes to "HI YO". Words that are only spaces
                // were skipped by the check above.
                for (String code : word.trim().split("\\s+")) {
                    out.append(CHARS.containsKey(code) ? CHARS.get(code) : code);
                }
            }
            return out.toString();
        }
    }
}
