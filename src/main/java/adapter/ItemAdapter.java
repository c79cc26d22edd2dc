/*
 * Lists ItemBean names as text rows. When a header title is given and there are at least three
 * items, it also inserts one bold title row at adapter position 3. hasHeader, isHeader and
 * dataIndex map adapter positions to the copied data list, and both getItemCount and
 * onBindViewHolder go through them. Click and long-click listeners receive the raw position, so
 * callers should map it with dataIndex before they read data.
 */
package adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xxsd.kuailehuihuazhan.R;

import java.util.ArrayList;
import java.util.List;

import app.led.screen.ItemClickListener;
import bean.ItemBean;

/**
 * A text list of ItemBeans. With a header title, a header row sits at adapter position 3 (after the
 * built-in items), so positions from 3 on show data one index lower. Listeners get adapter positions.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    public static final int HEADER_POSITION = 3;

    /**
     * Holds a copy of the constructor's list, so later changes to the caller's list do not reach
     * the adapter.
     */
    public final List<ItemBean> data = new ArrayList<>();
    public final String headerTitle;
    public ItemClickListener clickListener;
    public ItemClickListener longClickListener;

    public ItemAdapter(List<ItemBean> items, String headerTitle) {
        this.data.addAll(items);
        this.headerTitle = headerTitle;
    }

    public boolean hasHeader() {
        // With fewer than three items no header shows, even when a title is set. With exactly
        // three items, the header lands at position 3, after all the data.
        return headerTitle != null && data.size() >= HEADER_POSITION;
    }

    public boolean isHeader(int position) {
        return hasHeader() && position == HEADER_POSITION;
    }

    /** The data index an adapter position shows. */
    public int dataIndex(int position) {
        // Example with 5 items and a header: the count is 6, positions 0 to 2 show data 0 to 2,
        // position 3 is the header, position 4 shows data 3 and position 5 shows data 4. Position
        // 3 maps to 3 here, so check it with isHeader first.
        return hasHeader() && position > HEADER_POSITION ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        return data.size() + (hasHeader() ? 1 : 0);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_led_select, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextView text = holder.text;
        if (isHeader(position)) {
            text.setText(headerTitle);
            text.setTypeface(Typeface.DEFAULT_BOLD);
            // Both listeners are cleared because this holder may have been recycled from a data
            // row, whose click handlers it would otherwise keep.
            text.setOnClickListener(null);
            text.setOnLongClickListener(null);
            return;
        }
        text.setText(data.get(dataIndex(position)).name);
        // The typeface is reset because a holder that was once bound as the header keeps the bold
        // face.
        text.setTypeface(Typeface.DEFAULT);
        text.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(v, holder.getBindingAdapterPosition());
            }
        });
        text.setOnLongClickListener(v -> {
            if (longClickListener == null) {
                // Returning false when no listener is set leaves the long press unhandled.
                return false;
            }
            longClickListener.onItemClick(v, holder.getBindingAdapterPosition());
            return true;
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View itemView) {
            super(itemView);
            this.text = itemView.findViewById(R.id.item_text);
        }
    }
}
