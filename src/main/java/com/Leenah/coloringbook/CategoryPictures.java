package com.Leenah.coloringbook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pictures in assets: "category/<code>/<n>.png" (n from 1) and "offline/<type>/". */
public final class CategoryPictures {
    public static String name(Context context, int code) {
        String[] names = context.getResources().getStringArray(com.xxsd.kuailehuihuazhan.R.array.category_names);
        return code > 0 && code < names.length ? names[code] : names[0];
    }

    /** Every picture of the folder in name order; none for an unknown folder. */
    public static List<Bitmap> loadAll(Context context, String folder) {
        List<Bitmap> bitmaps = new ArrayList<>();
        try {
            String[] files = context.getAssets().list(folder);
            Arrays.sort(files);
            for (String file : files) bitmaps.add(load(context, folder + "/" + file));
        } catch (IOException ignored) {
        }
        return bitmaps;
    }

    /** One picture, or null when missing. */
    public static Bitmap load(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
