/*
 * Callback for a click on a list item, given its view and position.
 */
package app.led.screen;

import android.view.View;

public interface ItemClickListener {
    public void onItemClick(View view, int position);
}
