/*
 * Lists the colouring categories from the category_names array, leaving out entry 0, both in a
 * ListView and in the navigation drawer. onCreate creates a StartupCheck and starts a StartupTask
 * with a listener bound to this activity. The list and the drawer stay empty until continueStartup
 * runs. Tapping a row and choosing a drawer item both go through openCategory, which starts
 * CategoryItemsActivity with the 1-based code.
 */
package com.Leenah.coloringbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.view.GravityCompat;

import com.xxsd.kuailehuihuazhan.R;

import java.util.Arrays;

import app.category.BaseDrawerActivity;
import app.category.CategoriesBinder;
import app.category.CategoriesStartListener;
import app.category.SharedClickHandler;
import startup.StartupCheck;
import startup.StartupTask;

/** The colouring categories, shown once the start-up task is ready; a tap opens one by its code. */
public class CategoriesActivity extends BaseDrawerActivity {
    public ListView categoryList;
    public StartupCheck startupCheck;
    public StartupTask startupTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        categoryList = findViewById(R.id.categoryList);
        startupCheck = new StartupCheck(SharedClickHandler.INSTANCE_CONFIRM, new CategoriesBinder(this));
        startupTask = StartupTask.start(new CategoriesStartListener(this));
    }

    /** Codes are 1-based, as HomeToolsFragment.openCategory sends them. */
    public void continueStartup() {
        String[] names = getResources().getStringArray(R.array.category_names);
        // Because entry 0 is left out, list position p shows names[p + 1]. That is why a tap adds
        // 1: tapping the first row sends code 1.
        categoryList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                Arrays.asList(names).subList(1, names.length)));
        categoryList.setOnItemClickListener((parent, view, position, id) -> openCategory(position + 1));
        for (int code = 1; code < names.length; code++) {
            // The code is both the item id and its order, so onNavigationItemSelected can pass the
            // id straight to openCategory.
            navigationView.getMenu().add(0, code, code, names[code]);
        }
    }

    public void openCategory(int code) {
        startActivity(new Intent(this, CategoryItemsActivity.class).putExtra("code", code));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer is closed before the category screen is started.
        drawerLayout.closeDrawer(GravityCompat.START);
        openCategory(item.getItemId());
        return true;
    }
}
