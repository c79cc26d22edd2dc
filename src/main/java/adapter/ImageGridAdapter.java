/*
 * Shows a list of ItemBeans in a RecyclerView, with a title layout for header items and a picture
 * layout for all others. The list is the caller's own and is held by reference, so changes to it
 * appear only after the caller notifies the adapter. Taps on non-header rows go to clickListener
 * with the row's current adapter position.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xxsd.kuailehuihuazhan.R;

import java.util.List;

import app.led.screen.ItemClickListener;
import bean.ItemBean;

/** A grid of background pictures; header items are title rows (ImageSpanSizeLookup spans them). */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.Holder> {
    public final List<ItemBean> items;
    public ItemClickListener clickListener;

    public ImageGridAdapter(List<ItemBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 marks a header and 0 a picture; onCreateViewHolder picks the layout from
        // this number.
        return items.get(position).header ? 1 : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_led_select : R.layout.item_img_grid;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ItemBean item = items.get(position);
        holder.text.setText(item.name);
        // Headers show only their name; they get no image and no click handler.
        if (item.header) {
            return;
        }
        // A resId of 0 means there is no drawable, so the image view is left as it is.
        if (item.resId != 0) {
            holder.image.setImageResource(item.resId);
        }
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // The position is read when the tap happens, not when the row is bound, so it
                // follows moves; it can be RecyclerView.NO_POSITION once the row has been removed.
                clickListener.onItemClick(v, holder.getBindingAdapterPosition());
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final ImageView image;

        public Holder(View itemView) {
            super(itemView);
            this.text = itemView.findViewById(R.id.item_text);
            this.image = itemView.findViewById(R.id.item_image);
        }
    }
}
