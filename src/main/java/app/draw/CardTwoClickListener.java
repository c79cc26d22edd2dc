/*
 * Starts Drawing3Activity with its own value under the 标题 extra key when tapped; requireActivity
 * throws if the host fragment is detached.
 */
package app.draw;

import android.content.Intent;
import android.view.View;

/**
 * A card of the draw tab: kind 0 opens the trace board.
 */
public final class CardTwoClickListener implements View.OnClickListener {
    public final DrawToolFragment host;
    public final int kind;

    public CardTwoClickListener(DrawToolFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.requireActivity(), com.base.toolslibrary.draw.Drawing3Activity.class);
        intent.putExtra("标题", "跟踪");
        host.startActivity(intent);
    }
}
