/*
 * Turns a startup task's ready callback into a call to the categories screen's continueStartup.
 * The snapshot passed in is ignored.
 */
package app.category;

import com.Leenah.coloringbook.CategoriesActivity;

import startup.StartupTask;
import startup.TaskSnapshot;

public final class CategoriesStartListener implements StartupTask.ReadyListener {
    public final CategoriesActivity activity;

    public CategoriesStartListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady(TaskSnapshot taskSnapshot) {
        activity.continueStartup();
    }
}
