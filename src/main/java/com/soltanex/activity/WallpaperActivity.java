/*
 * Shows the bundled wallpaper drawables in a grid through an inline BaseAdapter. On a tap, it
 * decodes the chosen drawable into a bitmap and hands it to WallpaperManager. The adapter and the
 * click handler both index WALLPAPERS by position, so the cell tapped and the image applied are
 * the same entry. A toast reports whether setting the wallpaper worked.
 */
package com.soltanex.activity;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.soltanex.BaseActivity;
import com.soltanex.gujaratibible.R;

/**
 * A grid of wallpapers; the one tapped becomes the device's wallpaper.
 */
public class WallpaperActivity extends BaseActivity {
    /**
     * The array order is the grid order. Adding a drawable here adds a cell with no other change.
     */
    static final int[] WALLPAPERS = {R.drawable.misc_wallpaper1, R.drawable.misc_wallpaper2, R.drawable.misc_wallpaper3};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        findViewById(R.id.misc_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GridView grid = findViewById(R.id.misc_wallpaper_grid);
        // Converts 200dp to pixels. Example: a density of 2.0 gives cells 400 px high.
        final int height = (int) (200 * getResources().getDisplayMetrics().density);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return WALLPAPERS.length;
            }

            @Override
            public Object getItem(int position) {
                return WALLPAPERS[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are ImageViews made below, so the cast holds. A null convertView
                // means a new cell has to be made.
                ImageView img = (ImageView) convertView;
                if (img == null) {
                    img = new ImageView(WallpaperActivity.this);
                    // AbsListView.LayoutParams fits the GridView parent. The fixed height keeps
                    // rows even while CENTER_CROP fills each cell.
                    img.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // The image is set for new and recycled cells alike, so a reused cell never keeps
                // its earlier image.
                img.setImageResource(WALLPAPERS[position]);
                return img;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Any exception from decoding or from setBitmap, which declares IOException,
                    // is caught. It ends in the failure toast instead of escaping the click
                    // handler.
                    WallpaperManager.getInstance(WallpaperActivity.this).setBitmap(
                            BitmapFactory.decodeResource(getResources(), WALLPAPERS[position]));
                    Toast.makeText(WallpaperActivity.this, R.string.misc_wallpaper_set, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(WallpaperActivity.this, R.string.misc_wallpaper_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected String getScreenName() {
        return "WallpaperActivity";
    }
}
