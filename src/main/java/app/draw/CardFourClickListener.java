package app.draw;

import android.content.Intent;
import android.view.View;

/**
 * A card of the draw tab: kind 0 opens the small-tools drawing board.
 */
public final class CardFourClickListener implements View.OnClickListener {
    public final DrawToolFragment host;
    public final int kind;

    public CardFourClickListener(DrawToolFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.requireActivity(), com.clean.smalltoolslibrary.DrawActivity.class);
        host.startActivity(intent);
    }
}
