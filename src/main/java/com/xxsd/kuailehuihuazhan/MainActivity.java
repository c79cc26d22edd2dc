/*
 * Runs the main screen: a row of equal-width text tabs built from TAB_LABELS. Each tap swaps the
 * content area to a freshly created fragment from the same index of TAB_FRAGMENTS and recolours
 * the tabs. The first tab is selected only on a fresh start; after recreation, the fragment the
 * fragment manager restored is left in place.
 */
package com.xxsd.kuailehuihuazhan;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** The app's start: a bottom bar of plain text tabs, each hosting one of the app's fragments. */
public class MainActivity extends AppCompatActivity {

    /**
     * Parallel to TAB_FRAGMENTS: the tab at index i opens the fragment at index i, so both arrays
     * need the same length and order.
     */
    private static final int[] TAB_LABELS = {
            R.string.tab_home, R.string.tab_draw, R.string.tab_led, R.string.tab_tools, R.string.tab_mine,
    };

    /**
     * A generic array cannot be created directly, so a raw Class array is used and the unchecked
     * warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private static final Class<? extends Fragment>[] TAB_FRAGMENTS = new Class[] {
            app.home.tools.HomeToolsFragment.class, app.draw.DrawToolFragment.class, app.led.screen.PlayFragment.class,
            fragments.ToolsFragment.class, fragments.MineFragment.class,
    };

    private LinearLayout tabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabBar = findViewById(R.id.main_tabs);
        for (int i = 0; i < TAB_LABELS.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(TAB_LABELS[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(16);
            final int index = i;
            tab.setOnClickListener(v -> selectTab(index));
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        if (savedInstanceState == null && TAB_FRAGMENTS.length > 0) {
            selectTab(0);
        }
    }

    /** Shows the tab's fragment, created from its class, and marks the tab as the selected one. */
    public void selectTab(int index) {
        // A new instance is made on every tap, including a tap on the current tab, so a tab's
        // fragment state does not survive switching.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), TAB_FRAGMENTS[index].getName());
        // commitNow applies the replace at once. Such a transaction cannot be added to the back
        // stack, so Back does not step through earlier tabs.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, fragment, TAB_FRAGMENTS[index].getSimpleName())
                .commitNow();
        // Assumes every child of the bar is one of the TextView tabs added in onCreate, in index
        // order.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.tab_selected : R.color.tab_normal));
        }
    }
}
