/*
 * Shows a fixed list of drawing entries in a two-column grid and slides the screen out when the
 * user goes back. onCreate sets the entry animation and layout, then fills the drawings list with
 * DrawingItem entries. Each entry pairs a thumbnail name and drawable with a URI from
 * ResourceUris.buildUri, a count and a rising int array. After that it shows or hides the
 * empty-state label by the list size and hands the list to a DrawingListAdapter on the
 * RecyclerView, so the list must be complete before those last steps. The on-screen back arrow and
 * the system back key both go through onBackPressed, so they share one exit animation.
 */
package cn.hzw.doodledemo.draw;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ResourceUris;

import com.xxsd.kuailehuihuazhan.R;

import base.BaseActivity;

import drawing.DrawingItem;
import drawing.DrawingListAdapter;

import java.util.ArrayList;

/**
 * Extends BaseActivity, so lifecycle calls reach this class through it; only onCreate and
 * onBackPressed are overridden here.
 */
public class DrawingListActivity extends BaseActivity
{
    /**
     * Assigned in onCreate from R.id.rvDrawList and null until then, so nothing may use it before
     * setContentView has run.
     */
    public RecyclerView drawListView;
    /**
     * Final, so one list object lives as long as the activity; onCreate fills it and then passes
     * it to the adapter.
     */
    public final ArrayList<DrawingItem> drawings = new ArrayList<>();

    /**
     * 返回键
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
        // Runs right after finish() because Android applies a pending transition to the activity
        // change just requested. The pair mirrors the one in onCreate: the screen slid in from the
        // right and now leaves to the right while the previous screen comes back from the left.
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }

    /**
     * Builds the screen for this activity instance; the steps below depend on running in this
     * order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Placed straight after super.onCreate, while the activity is opening, so this screen
        // slides in from the right as the previous one slides out to the left.
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
        // Inflates the layout; the findViewById calls for rvDrawList, tvNoData and ivBack would
        // return null if they ran before this.
        setContentView(R.layout.activity_drawinglist);

        drawListView = findViewById(R.id.rvDrawList);
        // Two columns, so with the 51 entries added below the grid has 26 rows and the last row
        // holds one cell. The layout manager is set before the adapter so that the first layout
        // pass can place the rows.
        drawListView.setLayoutManager(new GridLayoutManager(this, 2));

        // Create a list of drawing components
        drawings.clear();
        drawings.add(new DrawingItem(
                "aeroplane_thumbnail.webp",
                R.drawable.aeroplane_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.aeroplane),
                12,
                new int[]{12000, 18500, 23500, 30000, 33500, 40000, 42000, 44000, 47000, 49000, 56500, 68000}
        ));
        // In every entry the count equals the length of the array after it and the values rise;
        // here there are 7 values from 1500 to 41300. Keep count and array in step when editing an
        // entry, as every entry here does.
        drawings.add(new DrawingItem(
                "baglo_thumbnail.webp",
                R.drawable.baglo_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.bagli),
                7,
                new int[]{1500, 11000, 15500, 21500, 26500, 30500,41300}
        ));
        drawings.add(new DrawingItem(
                "banana_thumbnail.webp",
                R.drawable.banana_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.banananana),
                12,
                new int[]{16000, 22500, 30000, 32000, 34000, 37500, 40000, 42000, 44500, 47000, 50000, 59000}
        ));
        drawings.add(new DrawingItem(
                "bear_thumbnail.webp",
                R.drawable.bear_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.bear),
                7,
                new int[]{5000, 11000, 23000, 34500, 38800, 42000,53000}
        ));
        drawings.add(new DrawingItem(
                "bear2_thumbnail.webp",
                R.drawable.bear2_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.bear2),
                7,
                new int[]{17000, 20000, 23500, 27500, 29000, 31000,36500}
        ));
        // Six values from 4000 to 34000 with count 6; the steps between them range from 3500
        // (18500 to 22000) to 8500 (4000 to 12500).
        drawings.add(new DrawingItem(
                "bird_thumbnail.webp",
                R.drawable.bird_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.bird),
                6,
                new int[]{4000, 12500, 18500, 22000, 27500, 34000}
        ));
        drawings.add(new DrawingItem(
                "dove_thumbnail.webp",
                R.drawable.dove_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.bird2),
                12,
                new int[]{6000, 12000, 17000, 23000, 25000, 28000, 35000, 39000, 47000, 55000, 62000, 68000}
        ));
        drawings.add(new DrawingItem(
                "boy_thumbnail.webp",
                R.drawable.boy_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.boy),
                7,
                new int[]{4000, 14500, 18500, 23300, 28000, 36000, 43000}
        ));
        drawings.add(new DrawingItem(
                "bug_thumbnail.webp",
                R.drawable.bug_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.bug),
                11,
                new int[]{5000, 12500, 15500, 18500, 22000, 25200, 28000, 32000, 37000, 41000, 44000}
        ));
        drawings.add(new DrawingItem(
                "bus_thumbnail.webp",
                R.drawable.bus_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.bus),
                10,
                new int[]{7000, 10000, 14500, 20500, 23100, 36500, 41000, 50000, 58700, 70300}
        ));
        // Count 3 with the three values 8000, 16000 and 29400; it ties the cobra entry for the
        // shortest array in the list.
        drawings.add(new DrawingItem(
                "candle_thumbnail.webp",
                R.drawable.candle_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.candle),
                3,
                new int[]{8000, 16000, 29400}
        ));
        drawings.add(new DrawingItem(
                "car_thumbnail.webp",
                R.drawable.car_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.car),
                10,
                new int[]{7000, 10500, 17000, 26000, 29000, 33800, 37700, 43500, 48500, 53000}
        ));
        drawings.add(new DrawingItem(
                "cat2_thumbnail.webp",
                R.drawable.cat_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.cat),
                7,
                new int[]{7000, 14000, 18500, 23000, 46000, 48500, 54000}
        ));
        drawings.add(new DrawingItem(
                "cat2_thumbnail.webp",
                R.drawable.cat2_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.cat2),
                12,
                new int[]{10000, 15800, 24800, 34500, 40500, 51000, 54500, 60000, 64000, 78000, 87000, 93000}
        ));
        // Also three values, but it ends at 22000 where the candle entry ends at 29400, so arrays
        // of the same length can cover different spans.
        drawings.add(new DrawingItem(
                "snake_thumbnail.webp",
                R.drawable.snake_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.cobra),
                3,
                new int[]{14000, 17000, 22000}
        ));
        drawings.add(new DrawingItem(
                "comb_thumbnail.webp",
                R.drawable.comb_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.comb),
                9,
                new int[]{8000, 19500, 24500, 29000, 33200, 38000, 42500, 46500, 51000}
        ));
        drawings.add(new DrawingItem(
                "dear_thumbnail.webp",
                R.drawable.dear_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.dear),
                10,
                new int[]{10500, 18000, 20500, 23500, 26000, 29500, 44000, 49000, 54500, 68000}
        ));
        // Nine values; the last two, 73000 and 73700, are only 700 apart, while the step from
        // 44000 to 70100 is 26100.
        drawings.add(new DrawingItem(
                "deer_thumbnail.webp",
                R.drawable.deer_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.deer),
                9,
                new int[]{4200, 8500, 14700, 22000, 33000, 44000, 70100, 73000, 73700}
        ));
        drawings.add(new DrawingItem(
                "dinosaur_thumbnail.webp",
                R.drawable.dinosaur_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.dinosaur),
                8,
                new int[]{9500, 12000, 16500, 18500, 20500, 22700, 30500, 36000}
        ));
        drawings.add(new DrawingItem(
                "dinosaur2_thumbnail.webp",
                R.drawable.dinosaur2_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.dinosaur2),
                9,
                new int[]{4000, 12000, 17200, 23500, 27500, 30500, 34400, 40000, 47000}
        ));
        drawings.add(new DrawingItem(
                "dog_thumbnail.webp",
                R.drawable.dog_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.dog),
                9,
                new int[]{4000, 7500, 11000, 13500, 17000, 22800, 29000, 35500, 42000}
        ));
        drawings.add(new DrawingItem(
                "dolphine_thumbnail.webp",
                R.drawable.dolphine_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.dolphine),
                12,
                new int[]{5000, 8000, 11000, 14000, 19500, 22500, 25500, 27500, 30000, 34500, 37500, 40000}
        ));
        drawings.add(new DrawingItem(
                "dragonfly_thumbnail.webp",
                R.drawable.dragonfly_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.dragonfly),
                9,
                new int[]{5500, 12800, 16500, 25400, 28500, 37500, 41300, 46500, 56000}
        ));
        drawings.add(new DrawingItem(
                "duck_thumbnail.webp",
                R.drawable.duck_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.duck),
                8,
                new int[]{3500, 6500, 11000, 15000, 22000, 26500, 32000, 40000}
        ));
        drawings.add(new DrawingItem(
                "elephant_thumbnail.webp",
                R.drawable.elephant_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.elephant),
                10,
                new int[]{9500, 16000, 21500, 27500, 33000, 41200, 46500, 51200, 58000, 70500}
        ));
        drawings.add(new DrawingItem(
                "fish_thumbnail.webp",
                R.drawable.fish_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.fish),
                6,
                new int[]{6000, 8500, 12400, 17500, 20000, 25000}
        ));
        drawings.add(new DrawingItem(
                "flower2_thumbnail.webp",
                R.drawable.flower2_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.flower),
                8,
                new int[]{15000, 24500, 38400, 42000, 49500, 58000,61500,70000}
        ));
        drawings.add(new DrawingItem(
                "flower2_thumbnail.webp",
                R.drawable.flower_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.flower2),
                14,
                new int[]{4000, 7500, 14000, 19500, 25500, 30500, 36500, 41500, 47200, 53000, 58000,63000,68500,81000}
        ));
        // Five values with count 5, the same length as the kachindo entry further down; the first
        // step, 16000 to 30000, is the largest here at 14000.
        drawings.add(new DrawingItem(
                "frog_thumbnail.webp",
                R.drawable.frog_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.frog),
                5,
                new int[]{16000, 30000, 35000, 40000, 50000}
        ));
        drawings.add(new DrawingItem(
                "garlic_thumbnail.webp",
                R.drawable.garlic_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.garlic),
                9,
                new int[]{15500, 18100, 22000, 28500, 31000, 33500, 35500, 38000, 39500}
        ));
        drawings.add(new DrawingItem(
                "giraffe_thumbnail.webp",
                R.drawable.giraffe_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.giraffe),
                12,
                new int[]{5000, 10800, 15000, 19800, 25500, 32100, 37000, 42000, 51500, 68000, 72800, 75000}
        ));
        // Eighteen values from 10000 to 63000 with count 18, the second-longest array after the
        // final tree2 entry's 20.
        drawings.add(new DrawingItem(
                "guava_thumbnail.webp",
                R.drawable.guava_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.guava),
                18,
                new int[]{10000, 13000, 16000, 20000, 23000, 27800, 33000, 34800, 38000, 40500, 43000, 45500, 47500, 50000,52500,56000,60000,63000}
        ));
        drawings.add(new DrawingItem(
                "gun_thumbnail.webp",
                R.drawable.gun_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.gun),
                10,
                new int[]{5000, 10500, 16000, 18500, 23000, 25500, 28000,30500,35000,42000}
        ));
        drawings.add(new DrawingItem(
                "lizard_thumbnail.webp",
                R.drawable.lizard_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.kachindo),
                5,
                new int[]{3500, 12000, 17000, 21500, 29000}
        ));
        // Thirteen values from 4000 to 84000; only this entry and the playing entry use a count of
        // 13.
        drawings.add(new DrawingItem(
                "lion_thumbnail.webp",
                R.drawable.lion_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.lion),
                13,
                new int[]{4000, 18000, 24000, 28000, 32000, 36000, 48100, 51000, 55000, 61500, 68000,77000,84000}
        ));
        drawings.add(new DrawingItem(
                "mushroom_thumbnail.webp",
                R.drawable.mushroom_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.mushroom),
                14,
                new int[]{4000, 10000, 15500, 17500, 19000, 21000, 23000, 25000, 32000, 36000, 38000, 40000, 48000, 55000}
        ));
        drawings.add(new DrawingItem(
                "penguin_thumbnail.webp",
                R.drawable.penguin_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.penguin),
                8,
                new int[]{10000, 12500, 15500, 20500, 25500, 30000, 33000, 36500}
        ));
        drawings.add(new DrawingItem(
                "pig_thumbnail.webp",
                R.drawable.pig_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.pig),
                12,
                new int[]{2500, 9000, 12000, 16700, 22500, 26000, 30700, 35000, 40500, 44000, 45600, 53000}
        ));
        // Its last two values, 100200 and 101000, are the largest anywhere in the list and still
        // far below the int maximum of 2147483647.
        drawings.add(new DrawingItem(
                "playingboy_thumbnail.webp",
                R.drawable.playingboy_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.playing),
                13,
                new int[]{6500, 11000, 16000, 20800, 25000, 29000, 33000, 45800, 53500, 61500, 72900, 100200, 101000}
        ));
        drawings.add(new DrawingItem(
                "rabbit_thumbnail.webp",
                R.drawable.rabbit_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.rabbit),
                6,
                new int[]{4000, 6200, 7600, 11000, 12500, 17500}
        ));
        drawings.add(new DrawingItem(
                "raccoon_thumbnail.webp",
                R.drawable.raccoon_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.raccoon),
                6,
                new int[]{4000, 14000, 16000, 19800, 25500, 32000}
        ));
        drawings.add(new DrawingItem(
                "rocket_thumbnail.webp",
                R.drawable.rocket_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.rocket),
                10,
                new int[]{9000, 11000, 13500, 18000, 25000, 30000,34000,38000,44000,67000}
        ));
        // Eight values ending at 64000; the step from 37100 to 54900 is 17800, the largest in this
        // entry.
        drawings.add(new DrawingItem(
                "snowman_thumbnail.webp",
                R.drawable.snowman_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.snowman),
                8,
                new int[]{3000, 11100, 16000, 25500, 30000, 37100, 54900, 64000}
        ));

        drawings.add(new DrawingItem(
                "spaceship_thumbnail.webp",
                R.drawable.spaceship_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.space),
                12,
                new int[]{9500, 19000, 23000, 37000, 39500, 41500, 44000, 46000, 48500, 59000, 63500, 69000}
        ));
        drawings.add(new DrawingItem(
                "squirrel_thumbnail.webp",
                R.drawable.squirrel_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.squirrel),
                12,
                new int[]{5000, 7000, 8500, 11500, 14000, 18500, 23100, 27000, 31000, 33000, 37000, 41000}
        ));
        drawings.add(new DrawingItem(
                "teddy_thumbnail.webp",
                R.drawable.teddy_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.tedddy),
                12,
                new int[]{6000, 11000, 16000, 23000, 26000, 29800, 33000, 34000, 39000, 41500, 43500, 49000}
        ));
        drawings.add(new DrawingItem(
                "tomato_thumbnail.webp",
                R.drawable.tomato_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.tomato),
                7,
                new int[]{12500, 23000, 28000, 30000, 33500, 42000, 53000}
        ));
        drawings.add(new DrawingItem(
                "tractor_thumbnail.webp",
                R.drawable.tractor_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.tractor),
                11,
                new int[]{8500, 15000, 24000, 25500, 29500, 34300, 37000, 39000, 41500, 47000, 57000}
        ));
        // Fourteen values from 2800 to 88000 with count 14; flower2, mushroom and this entry are
        // the three that use 14.
        drawings.add(new DrawingItem(
                "train_thumbnail.webp",
                R.drawable.train_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.train),
                14,
                new int[]{2800, 10100, 18800, 27000, 34000, 38000, 42500, 44500, 51000, 57000, 64700, 73200, 76800, 88000}
        ));
        // Count 4 with four values, stepping by 19000, 17500 and 9500 from 18000 to 64000.
        drawings.add(new DrawingItem(
                "tree_thumbnail.webp",
                R.drawable.tree_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.tree),
                4,
                new int[]{18000, 37000, 54500, 64000}
        ));
        // Last and longest entry, with count 20 and 20 values from 10000 to 61500. New entries
        // must be added before the visibility check and the adapter creation so that both see
        // them.
        drawings.add(new DrawingItem(
                "tree2_thumbnail.webp",
                R.drawable.tree2_thumbnail,
                ResourceUris.buildUri(this, new StringBuilder("android.resource://"), "/", R.raw.tree2),
                20,
                new int[]{10000, 16000, 21000, 23000, 25000, 27000, 29000,30200,32500,34000,36000,38100,40000,42000,44000,46000,49000,51000,56000,61500}
        ));
        // Evaluated after all adds, so with 51 entries size() is 51 and tvNoData is set to GONE,
        // which also frees its layout space. The label shows only if the list is empty. Moving
        // this line above the adds would leave the label visible over a filled grid.
        findViewById(R.id.tvNoData).setVisibility(drawings.size()==0?View.VISIBLE:View.GONE);
        // Created only after the list is complete, so the adapter starts with every entry; it
        // receives this activity and the same list object.
        DrawingListAdapter adapter = new DrawingListAdapter(this, drawings);
        // Attaching the adapter lets the RecyclerView lay out its rows through the two-column
        // manager set earlier.
        drawListView.setAdapter(adapter);
        // back button
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
    }
}
