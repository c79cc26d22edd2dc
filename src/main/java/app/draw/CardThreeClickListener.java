/*
 * Starts Drawing3Activity with a string extra under the key 标题 on each tap; the host fragment must
 * be attached, or requireActivity throws.
 */
package app.draw;

import android.content.Intent;
import android.view.View;

/**
 * A card of the draw tab: kind 0 opens the shape board.
 */
public final class CardThreeClickListener implements View.OnClickListener {
    public final DrawToolFragment host;
    public final int kind;

    public CardThreeClickListener(DrawToolFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.requireActivity(), com.base.toolslibrary.draw.Drawing3Activity.class);
        // This is the same activity the trace card opens; only this extra value differs.
        intent.putExtra("标题", "图形");
        host.startActivity(intent);
    }
}
