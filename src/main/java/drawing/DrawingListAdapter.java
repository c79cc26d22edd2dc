/*
 * Feeds a RecyclerView from a list of DrawingItem. Each cell is inflated from item_drawing and
 * shows the item's drawable. A tap starts DrawActivity with the item's video URI, step count, step
 * times and thumbnail file as extras.
 */
package drawing;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hzw.doodledemo.draw.DrawActivity;
import cn.hzw.doodledemo.draw.DrawingListActivity;

import com.xxsd.kuailehuihuazhan.R;

import java.util.ArrayList;

/** One thumbnail cell per lesson; a tap opens it in DrawActivity. */
public class DrawingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final DrawingListActivity activity;
    /**
     * Kept by reference, so later changes to the list show up only after the adapter is notified.
     */
    private final ArrayList<DrawingItem> items;

    public DrawingListAdapter(DrawingListActivity activity, ArrayList<DrawingItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. Passing
        // false lets RecyclerView attach the view itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawing, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below requires the root view of item_drawing to be an ImageView.
        DrawingItem item = items.get(position);
        ((ImageView) holder.itemView).setImageResource(item.drawableRes);
        // The click listener is set again on every bind, so a recycled cell opens the item it now
        // shows.
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(activity, DrawActivity.class)
                .putExtra("DRAWURI", item.uri).putExtra("DRAWSTEPS", item.steps)
                .putExtra("DRAWTIMES", item.stepTimes).putExtra("THUMB", item.thumbFile)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
