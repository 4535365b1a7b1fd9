package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import unnamed.BannerImageRenderer;
import unnamed.NativeAdViewBase;

/**
 * 原生广告-大图，带下载类广告的应用信息（版本、开发者、隐私协议、权限）
 */
public class NativeAdStyle29 extends NativeAdViewBase {

    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }

    public void setVersionName(String versionName) {
        setText(R.id.yg_sdk_native_ad_style_29_version, versionName);
    }

    public void setAuthorName(String authorName) {
        setText(R.id.yg_sdk_native_ad_style_29_author, authorName);
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        setText(R.id.yg_sdk_native_ad_style_29_privacy, privacyAgreement);
    }

    public void setPermissionsUrl(String permissionsUrl) {
        setText(R.id.yg_sdk_native_ad_style_29_permissions, permissionsUrl);
    }

    private void setText(int id, String text) {
        TextView view = rootView.findViewById(id);
        if (view != null) {
            view.setText(text);
            view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.yg_sdk_native_ad_style_29_desc);
    }

    @Override
    public void initImageListener() {
        setImageRenderer(new BannerImageRenderer(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.yg_sdk_native_ad_style_29_image);
    }

    @Override
    public TextView getButton() {
        return rootView.findViewById(R.id.yg_sdk_native_ad_style_29_button);
    }

    @NonNull
    @Override
    public View getActionButton() {
        return rootView;
    }

    @Override
    public ImageView getAdTagIcon() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.yg_sdk_native_ad_style_29_title);
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.yg_sdk_native_ad_style_29_close);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.yg_sdk_native_ad_style_29_icon);
    }
}
