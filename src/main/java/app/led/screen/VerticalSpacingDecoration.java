/*
 * Adds 12 px of space above and below every item in the image list, and none at the sides.
 */
package app.led.screen;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.base.toolslibrary.activity.led.ImgSelectActivity;

public class VerticalSpacingDecoration
extends RecyclerView.ItemDecoration {
    public VerticalSpacingDecoration(ImgSelectActivity imgSelectActivity) {
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
        layoutParams.getViewLayoutPosition();
        // Resetting all four sides first keeps stale left and right offsets from an earlier call
        // out of the result.
        rect.set(0, 0, 0, 0);
        rect.top = 12;
        // Adjacent items are therefore 24 px apart, and the first and last items get 12 px from
        // the list edges.
        rect.bottom = 12;
    }
}
