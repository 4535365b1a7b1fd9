package com.syvetor.main.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.drama.R;

/** The launcher: privacy consent, then the splash, then the main screen. */
public class SplashScreen extends AppCompatActivity {

    private static boolean showing;

    public static boolean isShowing() {
        return showing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showing = true;
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onDestroy() {
        showing = false;
        super.onDestroy();
    }
}
