/*
 * Serves as both the PermissionX settings-forwarding callback and the restorer for two
 * Bundle-backed types. The three static instances differ only in mode. DEFAULT_INSTANCE is wired
 * into the storage request, while BUNDLE_INSTANCE and CAPTION_INSTANCE are meant for fromBundle.
 */
package app.led.screen;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;

import callbacks.TimelineBundle;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;
import subtitle.Caption;

import java.util.List;

/**
 * One class serves three roles chosen by mode. onForwardToSettings ignores mode, and fromBundle
 * treats mode 1 as a timeline period and every other mode, including 0, as a caption.
 */
public final class PermissionRationaleHelper
implements ForwardToSettingsCallback,
Bundleable.Creator<Bundleable> {
    /**
     * Mode 0; ImagePickClickListener uses it as the forwardToSettingsCallback.
     */
    public static final PermissionRationaleHelper DEFAULT_INSTANCE;
    /**
     * Mode 1; fromBundle rebuilds a Timeline.Period.
     */
    public static final PermissionRationaleHelper BUNDLE_INSTANCE;
    /**
     * Mode 2; fromBundle rebuilds a Caption.
     */
    public static final PermissionRationaleHelper CAPTION_INSTANCE;
    /**
     * Read only by fromBundle; the settings callback behaves the same for every mode.
     */
    public final int mode;

    public PermissionRationaleHelper(int mode) {
        this.mode = mode;
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List list) {
        // Passes the denied permissions with three fixed strings, which PermissionX takes as
        // message, positive button and negative button.
        scope.showForwardToSettingsDialog(list, "\u60a8\u9700\u8981\u5728\u201c\u8bbe\u7f6e\u201d\u4e2d\u624b\u52a8\u6388\u4e88\u5fc5\u8981\u7684\u6743\u9650", "\u597d\u7684", "\u53d6\u6d88");
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.mode) {
            case 1: {
                // A missing window index defaults to 0, and a missing position in the window
                // defaults to 0 µs.
                int windowIndex = bundle.getInt(TimelineBundle.Period.FIELD_WINDOW_INDEX, 0);
                // An absent duration restores as C.TIME_UNSET (Long.MIN_VALUE + 1), so it
                // is never mistaken for a real length.
                long duration = bundle.getLong(TimelineBundle.Period.FIELD_DURATION_US, C.TIME_UNSET);
                long positionInWindow = bundle.getLong(TimelineBundle.Period.FIELD_POSITION_IN_WINDOW_US, 0L);
                boolean placeholder = bundle.getBoolean(TimelineBundle.Period.FIELD_PLACEHOLDER, false);
                Bundle adStateBundle = bundle.getBundle(TimelineBundle.Period.FIELD_AD_PLAYBACK_STATE);
                // A missing nested bundle means no ad data and becomes AdPlaybackState.NONE instead of
                // null.
                AdPlaybackState adState = adStateBundle != null ? AdPlaybackState.CREATOR.fromBundle(adStateBundle) : AdPlaybackState.NONE;
                Timeline.Period period = new Timeline.Period();
                // The period id and uid are not stored in the bundle, so a restored period has
                // both null.
                period.set(null, null, windowIndex, duration, positionInWindow, adState, placeholder);
                return period;
            }
            default: {
                CharSequence text = bundle.getCharSequence(Caption.KEY_TEXT);
                Layout.Alignment textAlignment = (Layout.Alignment)bundle.getSerializable(Caption.KEY_TEXT_ALIGNMENT);
                Layout.Alignment multiRowAlignment = (Layout.Alignment)bundle.getSerializable(Caption.KEY_MULTI_ROW_ALIGNMENT);
                Bitmap bitmap = bundle.getParcelable(Caption.KEY_BITMAP);
                // -3.4028235E38f is -Float.MAX_VALUE, and together with Integer.MIN_VALUE it marks
                // a field as absent. Each float and int field below gets one of these when its key
                // is missing.
                float line = -3.4028235E38f;
                int lineType = Integer.MIN_VALUE;
                // Line and line type are restored only as a pair. If either key is missing, both
                // keep their absent markers.
                if (bundle.containsKey(Caption.KEY_LINE) && bundle.containsKey(Caption.KEY_LINE_TYPE)) {
                    line = bundle.getFloat(Caption.KEY_LINE);
                    lineType = bundle.getInt(Caption.KEY_LINE_TYPE);
                }
                int lineAnchor = Integer.MIN_VALUE;
                if (bundle.containsKey(Caption.KEY_LINE_ANCHOR)) {
                    lineAnchor = bundle.getInt(Caption.KEY_LINE_ANCHOR);
                }
                float position = -3.4028235E38f;
                if (bundle.containsKey(Caption.KEY_POSITION)) {
                    position = bundle.getFloat(Caption.KEY_POSITION);
                }
                int positionAnchor = Integer.MIN_VALUE;
                if (bundle.containsKey(Caption.KEY_POSITION_ANCHOR)) {
                    positionAnchor = bundle.getInt(Caption.KEY_POSITION_ANCHOR);
                }
                float textSize = -3.4028235E38f;
                int textSizeType = Integer.MIN_VALUE;
                // Text size and its type are likewise restored only when both keys exist.
                if (bundle.containsKey(Caption.KEY_TEXT_SIZE) && bundle.containsKey(Caption.KEY_TEXT_SIZE_TYPE)) {
                    textSize = bundle.getFloat(Caption.KEY_TEXT_SIZE);
                    textSizeType = bundle.getInt(Caption.KEY_TEXT_SIZE_TYPE);
                }
                float size = bundle.containsKey(Caption.KEY_SIZE) ? bundle.getFloat(Caption.KEY_SIZE) : -3.4028235E38f;
                float bitmapHeight = bundle.containsKey(Caption.KEY_BITMAP_HEIGHT) ? bundle.getFloat(Caption.KEY_BITMAP_HEIGHT) : -3.4028235E38f;
                // The default window color is opaque black, 0xFF000000.
                int windowColor = Color.BLACK;
                // windowColorSet ends true only when the color key exists and the stored flag is
                // true. A color with no flag keeps its value but counts as unset.
                boolean windowColorSet = false;
                if (bundle.containsKey(Caption.KEY_WINDOW_COLOR)) {
                    windowColor = bundle.getInt(Caption.KEY_WINDOW_COLOR);
                    windowColorSet = true;
                }
                // the color only counts as set when the flag is stored as well
                if (!bundle.getBoolean(Caption.KEY_WINDOW_COLOR_SET, false)) {
                    windowColorSet = false;
                }
                int verticalType = bundle.containsKey(Caption.KEY_VERTICAL_TYPE) ? bundle.getInt(Caption.KEY_VERTICAL_TYPE) : Integer.MIN_VALUE;
                // Shear uses 0 degrees as its default rather than an absent marker, so a missing
                // key means no shear.
                float shearDegrees = bundle.containsKey(Caption.KEY_SHEAR_DEGREES) ? bundle.getFloat(Caption.KEY_SHEAR_DEGREES) : 0.0f;
                return new Caption(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees, null);
            }
        }
    }

    static {
        // Built once at class load, so every user shares these three objects.
        DEFAULT_INSTANCE = new PermissionRationaleHelper(0);
        BUNDLE_INSTANCE = new PermissionRationaleHelper(1);
        CAPTION_INSTANCE = new PermissionRationaleHelper(2);
    }
}
