/*
 * Shows an image whose URI arrives as a string extra, and closes the screen when the extra is
 * missing or building the load request throws. onCreate inflates the layout, keeps the preview
 * view in a field, hands the parsed URI to Glide for loading into it, and then attaches a click
 * handler to the close button.
 */
package com.ixnevia.zigap.ui.main.chat;

import com.bumptech.glide.RequestBuilder;
import app.core.BaseActivity;
import app.core.ClickHandler3;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixnevia.zigap.R;

public final class ImageEditorActivity extends BaseActivity {
    public static final int $stable = 0;
    public ImageView imagePreview;

    public ImageEditorActivity() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editor);
        View view = findViewById(R.id.image_preview);
        this.imagePreview = (ImageView) view;
        View closeButton = (ImageButton) findViewById(R.id.btn_close);
        String uriString = getIntent().getStringExtra("extra_uri");
        if (uriString != null) {
            Uri uri = Uri.parse(uriString);
            // Glide loads asynchronously, so this catch sees only errors thrown while the request
            // is built and started, not a fetch or decode that fails later.
            try {
                RequestBuilder requestBuilder = Glide.with(this).as(Drawable.class);
                // Glide's load of a Uri gives resource URIs their resource theme and signature.
                RequestBuilder loadRequest = requestBuilder.load(uri);
                loadRequest.into(this.imagePreview);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        } else {
            // finish() does not return from onCreate, so the close-button listener below is still
            // attached on both finish paths.
            finish();
        }
        closeButton.setOnClickListener(new ClickHandler3(11, this));
    }
}
