/*
 * Starts DrawActivity with a bare intent carrying no extras. The fragment launches it, not the
 * activity.
 */
package app.draw;

import android.content.Intent;
import android.view.View;

import com.base.toolslibrary.activity.draw.DrawActivity;

/**
 * Opens DrawActivity, using host.getActivity() as the intent's context.
 */
public class OpenDrawActivityListener implements View.OnClickListener {

    public final DrawToolFragment host;

    public OpenDrawActivityListener(DrawToolFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.getActivity(), DrawActivity.class);
        host.startActivity(intent);
    }
}
