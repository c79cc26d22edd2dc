/*
 * Shows ImageItem bitmaps in rows inflated from the layout given to the constructor. A ViewHolder
 * stored in each row's tag caches the ImageView, so recycled rows skip the findViewById lookup.
 */
package app.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.xxsd.kuailehuihuazhan.R;

import java.util.List;

public class ImageThumbAdapter extends ArrayAdapter<ImageItem> {

    public final int layoutResId;

    public final LayoutInflater inflater;

    public ImageThumbAdapter(Context context, int layoutResId, List<ImageItem> images) {
        super(context, layoutResId, images);
        this.layoutResId = layoutResId;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated with attachToRoot false because the AdapterView adds it itself.
        // Its holder is tagged onto it here.
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Every recycled view was tagged when it was created, so this cast finds a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }

        ImageItem item = getItem(position);
        // A null item leaves the row's image untouched.
        if (item != null) {
            holder.image.setImageBitmap(item.bitmap);
        }

        return convertView;
    }

    public static class ViewHolder {
        public final ImageView image;

        public ViewHolder(View view) {
            // The row layout must contain a view with the id image.
            image = view.findViewById(R.id.image);
        }
    }
}
