/*
 * Each touch gesture grows a Path, smoothed with quadratic curves, that is redrawn into an
 * off-screen bitmap through layerCanvas; onDraw only copies that bitmap to the screen. Pen and
 * eraser share one Paint, which setMode switches between a plain stroke and a CLEAR stroke that
 * wipes layer pixels. Finished strokes are also recorded with a copy of the paint, but neither
 * onDraw nor getBitmap replays them; both read the layer.
 */
package com.base.toolslibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A board for finger drawing: each stroke is drawn into an off-screen layer with the current pen,
 * or cleared from it in eraser mode.
 */
public class PaletteView extends View {
    public enum Mode { DRAW, ERASER }

    /** One finished stroke with the paint it was drawn with. */
    public static final class Stroke {
        public final Path path;
        public final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    /**
     * Emptied by clear; nothing in this class draws from it.
     */
    public final List<Stroke> strokes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Mode mode = Mode.DRAW;
    private float penSize = 6;
    private float eraserSize;
    /**
     * Created on the first touch or on a size change, and only ever replaced by a larger one.
     */
    private Bitmap layer;
    private Canvas layerCanvas;
    private Path path;
    private float lastX;
    private float lastY;

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(penSize);
        eraserSize = 24 * context.getResources().getDisplayMetrics().density;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        if (mode == Mode.ERASER) {
            // CLEAR turns the covered layer pixels transparent, so erased parts show the view's
            // background on screen and white in getBitmap.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setStrokeWidth(eraserSize);
        } else {
            paint.setXfermode(null);
            paint.setStrokeWidth(penSize);
        }
    }

    /** Pen width in pixels, used by the next stroke drawn in DRAW mode. */
    public void setPenRawSize(float size) {
        penSize = size;
        // In eraser mode the size is only stored; it takes effect when setMode switches back to
        // DRAW.
        if (mode == Mode.DRAW) {
            paint.setStrokeWidth(size);
        }
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    /** Removes every stroke. */
    public void clear() {
        strokes.clear();
        if (layer != null) {
            layer.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    /** The board as a new bitmap: the strokes on white. */
    public Bitmap getBitmap() {
        // createBitmap rejects zero sizes, so an unmeasured view yields a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (layer != null) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
        return bitmap;
    }

    /**
     * Gives a touch that arrives before onSizeChanged a surface to draw on.
     */
    private void ensureLayer() {
        if (layer == null) {
            layer = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A shrinking view keeps the larger layer. On growth, say from 1080×1500 to 1080×1800, the
        // old pixels are copied to the new layer's top-left corner.
        if (w > 0 && h > 0 && (layer == null || layer.getWidth() < w || layer.getHeight() < h)) {
            Bitmap old = layer;
            layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
            if (old != null) {
                layerCanvas.drawBitmap(old, 0, 0, null);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Masking drops the pointer index, so extra-finger actions fall through to the default
        // branch.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                ensureLayer();
                path = new Path();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                // Returning true keeps the move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (path == null) {
                    return false;
                }
                // The curve ends at the midpoint, with the last point as control: from (10,10) to
                // a touch at (20,30) it ends at (15,20).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                // The whole path so far is drawn again on each move, over what the previous move
                // drew.
                layerCanvas.drawPath(path, paint);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (path == null) {
                    return false;
                }
                // This straight segment reaches the finger's final point, which the midpoint
                // curves stop short of.
                path.lineTo(x, y);
                layerCanvas.drawPath(path, paint);
                // A copy, so later colour, width or mode changes leave the recorded stroke's paint
                // as it was.
                strokes.add(new Stroke(path, new Paint(paint)));
                // Without a new ACTION_DOWN, later move and up events are refused.
                path = null;
                invalidate();
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
