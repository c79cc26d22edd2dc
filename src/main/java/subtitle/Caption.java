/*
 * Builds an ExoPlayer Cue once from separate arguments, one for each cue attribute, using
 * Cue.Builder, and keeps it. toBundle delegates to that cue. Each KEY_ constant is its index
 * rendered by Util.intToStringMaxRadix, so indexes 10 to 16 come out as single letters.
 */
package subtitle;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.Util;

/** Project name for ExoPlayer's Cue (same Bundle keys); builds and holds the ExoPlayer cue. */
public final class Caption implements Bundleable {
    public static final String KEY_TEXT = Util.intToStringMaxRadix(0);
    public static final String KEY_TEXT_ALIGNMENT = Util.intToStringMaxRadix(1);
    public static final String KEY_MULTI_ROW_ALIGNMENT = Util.intToStringMaxRadix(2);
    public static final String KEY_BITMAP = Util.intToStringMaxRadix(3);
    public static final String KEY_LINE = Util.intToStringMaxRadix(4);
    public static final String KEY_LINE_TYPE = Util.intToStringMaxRadix(5);
    public static final String KEY_LINE_ANCHOR = Util.intToStringMaxRadix(6);
    public static final String KEY_POSITION = Util.intToStringMaxRadix(7);
    public static final String KEY_POSITION_ANCHOR = Util.intToStringMaxRadix(8);
    public static final String KEY_TEXT_SIZE_TYPE = Util.intToStringMaxRadix(9);
    public static final String KEY_TEXT_SIZE = Util.intToStringMaxRadix(10);
    public static final String KEY_SIZE = Util.intToStringMaxRadix(11);
    public static final String KEY_BITMAP_HEIGHT = Util.intToStringMaxRadix(12);
    public static final String KEY_WINDOW_COLOR = Util.intToStringMaxRadix(13);
    public static final String KEY_WINDOW_COLOR_SET = Util.intToStringMaxRadix(14);
    public static final String KEY_VERTICAL_TYPE = Util.intToStringMaxRadix(15);
    public static final String KEY_SHEAR_DEGREES = Util.intToStringMaxRadix(16);

    public final Cue cue;

    /** The last argument is unused (a marker of the shrunk constructor). */
    public Caption(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
                   float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
                   float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
                   int verticalType, float shearDegrees, Object unused) {
        // Every numeric attribute is applied unconditionally, so callers must pass Cue's own unset
        // values for attributes they do not mean to set.
        Cue.Builder builder = new Cue.Builder()
                .setTextAlignment(textAlignment)
                .setMultiRowAlignment(multiRowAlignment)
                .setLine(line, lineType)
                .setLineAnchor(lineAnchor)
                .setPosition(position)
                .setPositionAnchor(positionAnchor)
                .setTextSize(textSize, textSizeType)
                .setSize(size)
                .setBitmapHeight(bitmapHeight)
                .setWindowColor(windowColor)
                .setVerticalType(verticalType)
                .setShearDegrees(shearDegrees);
        // Text and bitmap are set only when non-null; otherwise the builder keeps its defaults.
        if (text != null) {
            builder.setText(text);
        }
        if (bitmap != null) {
            builder.setBitmap(bitmap);
        }
        // setWindowColor above also marks the window colour as set, so this clear must come after
        // it to restore the unset state when windowColorSet is false.
        if (!windowColorSet) {
            builder.clearWindowColor();
        }
        this.cue = builder.build();
    }

    @Override
    public Bundle toBundle() {
        // The bundle is written from the built cue, so it reflects the builder's resulting values
        // rather than the raw constructor arguments.
        return cue.toBundle();
    }
}
