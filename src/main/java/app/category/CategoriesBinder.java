/*
 * Keeps a CategoriesActivity reference as a startup-check failure listener and declares no methods
 * of its own.
 */
package app.category;

import com.Leenah.coloringbook.CategoriesActivity;

import startup.StartupCheck;

public final class CategoriesBinder implements StartupCheck.FailureListener {
    public final CategoriesActivity activity;

    public CategoriesBinder(CategoriesActivity activity) {
        this.activity = activity;
    }
}
