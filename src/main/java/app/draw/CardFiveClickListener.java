/*
 * Starts DrawingListActivity from the host fragment's activity on each tap; requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package app.draw;

import android.content.Intent;
import android.view.View;

/**
 * A card of the draw tab: kind 0 opens the drawing lessons.
 */
public final class CardFiveClickListener implements View.OnClickListener {
    public final DrawToolFragment host;
    public final int kind;

    public CardFiveClickListener(DrawToolFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.requireActivity(), cn.hzw.doodledemo.draw.DrawingListActivity.class);
        host.startActivity(intent);
    }
}
