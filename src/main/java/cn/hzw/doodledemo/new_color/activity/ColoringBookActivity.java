package cn.hzw.doodledemo.new_color.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Leenah.coloringbook.CategoryPictures;
import com.xxsd.kuailehuihuazhan.R;

/** The colouring page of "bigpic" ("assets://SecretGarden/<name>"); "LEARN": opened from a lesson. */
public class ColoringBookActivity extends AppCompatActivity {
    public boolean learn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        // String.valueOf turns a missing extra into the text "null". The title then reads "null",
        // load finds no asset by that name and returns null, and the image stays empty.
        String path = String.valueOf(getIntent().getStringExtra("bigpic")).replaceFirst("^assets://", "");
        // learn is false when the intent has no "LEARN" extra.
        learn = getIntent().getBooleanExtra("LEARN", false);
        ((TextView) findViewById(R.id.tvTitle)).setText(path);
        ((ImageView) findViewById(R.id.ivPicture)).setImageBitmap(CategoryPictures.load(this, path));
    }
}
