package com.syvetor.basis.base.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.basis.R;

/**
 * Activity with a title bar above its content: a back button that finishes the page and the page title.
 */
public abstract class BaseTitleBarActivity extends BaseActivity {

    private TextView titleView;

    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        View frame = LayoutInflater.from(this).inflate(R.layout.basis_activity_title_bar, null, false);
        ViewGroup content = frame.findViewById(R.id.basis_title_bar_content);
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        titleView = frame.findViewById(R.id.basis_title_bar_title);
        titleView.setText(getTitle());
        frame.findViewById(R.id.basis_title_bar_back).setOnClickListener(v -> onBackPressed());
        super.setContentView(frame);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
