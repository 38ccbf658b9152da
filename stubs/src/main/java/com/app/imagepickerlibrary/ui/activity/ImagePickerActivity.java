package com.app.imagepickerlibrary.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ImageFilter;
import app.core.PickerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the picker screen of com.app.imagepickerlibrary (SSImagePicker), which no registry
 * serves. It lists the device's images from the media store, newest first, as the
 * "extra-picker-config" PickerConfig allows (type, largest size, one or several), and returns the
 * picked uri as the result's data, or several as its clip data.
 */
public class ImagePickerActivity extends AppCompatActivity {
    public PickerConfig config;
    public final List<Uri> images = new ArrayList<>();
    public final List<Uri> selected = new ArrayList<>();
    public GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PickerConfig extra = getIntent().getParcelableExtra("extra-picker-config");
        config = extra != null ? extra : new PickerConfig();
        setTitle(config.title);
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(config.title);
        title.setPadding(32, 32, 32, 32);
        root.addView(title);
        grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new ImageAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> onImageClick(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (config.multiSelect) {
            Button done = new Button(this);
            done.setText(android.R.string.ok);
            done.setOnClickListener(v -> finishWith(selected));
            root.addView(done);
        }
        setContentView(root);
    }

    /** Reads the media store's images of the configured type and size, newest first. */
    public void loadImages() {
        String[] mimeTypes = {"image/png", "image/jpeg", "image/webp", "image/%"};
        String mimeType = mimeTypes[(config.filter != null ? config.filter : ImageFilter.ALL).ordinal()];
        StringBuilder selection = new StringBuilder(MediaStore.Images.Media.MIME_TYPE + " LIKE ?");
        List<String> args = new ArrayList<>();
        args.add(mimeType);
        // The library's picker can compress a picked image to a size limit; this stub compresses
        // nothing, and compressMaxSize only drops larger images from the list (2.5 gives SIZE <=
        // 2621440 bytes).
        if (!Float.isInfinite(config.compressMaxSize) && config.compressMaxSize < Float.MAX_VALUE) {
            selection.append(" AND ").append(MediaStore.Images.Media.SIZE).append(" <= ?");
            args.add(String.valueOf((long) (config.compressMaxSize * 1024 * 1024)));
        }
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = getContentResolver().query(collection, new String[] {MediaStore.Images.Media._ID},
                selection.toString(), args.toArray(new String[0]), MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                images.add(ContentUris.withAppendedId(collection, cursor.getLong(0)));
            }
        }
    }

    /** One image is returned at once; with several allowed, a click toggles it, up to the maximum. */
    public void onImageClick(int position) {
        Uri uri = images.get(position);
        if (!config.multiSelect) {
            List<Uri> one = new ArrayList<>();
            one.add(uri);
            finishWith(one);
            return;
        }
        if (!selected.remove(uri) && selected.size() < config.maxSelection) {
            selected.add(uri);
        }
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
    }

    public void finishWith(List<Uri> uris) {
        if (uris.isEmpty()) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        result.setData(uris.get(0));
        if (config.multiSelect) {
            ClipData clip = ClipData.newRawUri("images", uris.get(0));
            for (int i = 1; i < uris.size(); i++) {
                clip.addItem(new ClipData.Item(uris.get(i)));
            }
            result.setClipData(clip);
        }
        result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    public class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImagePickerActivity.this);
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 240;
            view.setLayoutParams(new GridView.LayoutParams(size, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Uri uri = images.get(position);
            view.setImageURI(uri);
            // A picked image is framed.
            boolean isSelected = selected.contains(uri);
            view.setPadding(isSelected ? 8 : 0, isSelected ? 8 : 0, isSelected ? 8 : 0, isSelected ? 8 : 0);
            view.setBackgroundColor(isSelected ? Color.parseColor("#8B5CF6") : Color.TRANSPARENT);
            return view;
        }
    }
}
