package com.syvetor.basis.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.Glide;
import com.syvetor.basis.R;

/**
 * Small loading dialog: a spinner (or an image from setImageUrl) and an optional hint, drawn in the given colour.
 */
public class LoadingV2Dialog extends AppCompatDialog {

    @ColorInt
    private final int tintColor;
    private CharSequence hint;
    private String imageUrl;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView hintView;

    public LoadingV2Dialog(@NonNull Context context) {
        this(context, Color.WHITE);
    }

    public LoadingV2Dialog(@NonNull Context context, @ColorInt int tintColor) {
        super(context);
        this.tintColor = tintColor;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.basis_dialog_loading_v2);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        progressBar = findViewById(R.id.basis_loading_progress);
        imageView = findViewById(R.id.basis_loading_image);
        hintView = findViewById(R.id.basis_loading_hint);
        if (progressBar != null) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(tintColor));
        }
        if (hintView != null) {
            hintView.setTextColor(tintColor);
        }
        bindHint();
        bindImage();
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        bindHint();
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
        bindImage();
    }

    private void bindHint() {
        if (hintView == null) {
            return;
        }
        hintView.setText(hint);
        hintView.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
    }

    private void bindImage() {
        if (imageView == null || progressBar == null) {
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            Glide.with(imageView.getContext().getApplicationContext()).load(imageUrl).into(imageView);
        }
    }

    @Override
    public void show() {
        Context context = getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
