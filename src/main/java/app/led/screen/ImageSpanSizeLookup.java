/*
 * Tells a GridLayoutManager how many columns each image-grid item occupies, based on the header
 * flag of that adapter item.
 */
package app.led.screen;

import androidx.recyclerview.widget.GridLayoutManager;

import com.base.toolslibrary.activity.led.ImgSelectActivity;

import adapter.ImageGridAdapter;

public class ImageSpanSizeLookup
extends GridLayoutManager.SpanSizeLookup {
    public final ImageGridAdapter adapter;
    public final GridLayoutManager layoutManager;

    /**
     * position must be a valid index into adapter.items. With a span count of 4, a header fills
     * the row and four images fit per row.
     */
    @Override
    public int getSpanSize(int position) {
        // header items take the whole row
        return this.adapter.items.get(position).header ? this.layoutManager.getSpanCount() : 1;
    }

    /**
     * The activity argument is not stored.
     */
    public ImageSpanSizeLookup(ImgSelectActivity imgSelectActivity, ImageGridAdapter adapter, GridLayoutManager gridLayoutManager) {
        this.adapter = adapter;
        this.layoutManager = gridLayoutManager;
    }
}
