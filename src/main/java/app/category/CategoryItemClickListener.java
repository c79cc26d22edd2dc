/*
 * Opens MainActivityTwo when a category item is tapped, passing the item's number and the
 * activity's code as extras.
 */
package app.category;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.Leenah.coloringbook.CategoryItemsActivity;
import com.Leenah.coloringbook.MainActivityTwo;

public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final CategoryItemsActivity activity;

    public CategoryItemClickListener(CategoryItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position is 0-based, so the number sent is 1-based: the third row, at
        // position 2, sends 3. It is also stored on the activity.
        activity.position = position + 1;
        Intent intent = new Intent(activity, MainActivityTwo.class);
        intent.putExtra("position", activity.position);
        intent.putExtra("code", activity.code);
        activity.startActivity(intent);
    }
}
