/*
 * Starts Drawing3Activity with the 标题 extra set to 图形. Only that extra value differs from
 * OpenTraceActivityListener.
 */
package app.draw;

import android.content.Intent;
import android.view.View;

import com.base.toolslibrary.draw.Drawing3Activity;

public class OpenShapeActivityListener implements View.OnClickListener {

    public final DrawToolFragment host;

    public OpenShapeActivityListener(DrawToolFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.getActivity(), Drawing3Activity.class);
        intent.putExtra("标题", "图形");
        host.startActivity(intent);
    }
}
