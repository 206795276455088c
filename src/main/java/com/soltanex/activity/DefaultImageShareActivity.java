package com.soltanex.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.soltanex.BaseActivity;
import com.soltanex.gujaratibible.R;

/**
 * Shows the text passed as extra "text" (reached by no job).
 */
public class DefaultImageShareActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_image_share);
        String text = getIntent().getStringExtra("text");
        TextView textTV = findViewById(R.id.misc_share_text);
        textTV.setText(text == null ? "" : Html.fromHtml(text).toString().trim());
        findViewById(R.id.misc_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected String getScreenName() {
        return "DefaultImageShareActivity";
    }
}
