/*
 * Holds one bitmap for a row shown by ImageThumbAdapter.
 */
package app.category;

import android.graphics.Bitmap;

public class ImageItem {
    public Bitmap bitmap;

    public ImageItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
