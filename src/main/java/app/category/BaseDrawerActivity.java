/*
 * Wraps each subclass layout in a shared drawer shell. setContentView(int) builds the shell, drops
 * the subclass layout into its content frame, makes the toolbar the action bar, routes navigation
 * taps to this activity and links a drawer toggle. The public view fields stay null until that
 * call runs, and onBackPressed reads drawerLayout, so subclasses must call setContentView(int)
 * first. Other setContentView overloads are not overridden and skip all of this.
 */
package app.category;

import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.xxsd.kuailehuihuazhan.R;

public abstract class BaseDrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public NavigationView navigationView;
    public Toolbar toolbar;

    @Override
    public void setContentView(int layoutResID) {

        // The shell is inflated with no parent because it becomes the window content itself; the
        // cast requires the layout's root to be a DrawerLayout.
        View baseLayout = getLayoutInflater().inflate(R.layout.activity_color_base, null);
        drawerLayout = (DrawerLayout)baseLayout;
        FrameLayout content = drawerLayout.findViewById(R.id.activity_content);
        // attachToRoot true adds the subclass views straight into the frame.
        getLayoutInflater().inflate(layoutResID, content, true);
        super.setContentView(drawerLayout);

        // These lookups only succeed after super.setContentView has attached the shell.
        toolbar = findViewById(R.id.toolbar);
        navigationView = findViewById(R.id.navigationView);
        setSupportActionBar(toolbar);
        navigationView.setNavigationItemSelectedListener(this);

        // Passing the toolbar lets its navigation icon open and close the drawer.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar
                , R.string.nav_drawer_opened, R.string.nav_drawer_closed);
        drawerLayout.addDrawerListener(drawerToggle);

        // Sync the toggle's indicator with the current drawer state
        drawerToggle.syncState();
    }

    /**
     * When drawerLayout.isDrawerOpen(START) is true, back goes to drawerLayout.closeDrawer(START) and the activity
     * stays open.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
