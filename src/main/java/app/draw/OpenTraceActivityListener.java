/*
 * Starts Drawing3Activity with the 标题 extra set to 跟踪. Only that extra value differs from
 * OpenShapeActivityListener.
 */
package app.draw;

import android.content.Intent;
import android.view.View;

import com.base.toolslibrary.draw.Drawing3Activity;

public class OpenTraceActivityListener implements View.OnClickListener {

    public final DrawToolFragment host;

    public OpenTraceActivityListener(DrawToolFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.getActivity(), Drawing3Activity.class);
        intent.putExtra("标题", "跟踪");
        host.startActivity(intent);
    }
}
