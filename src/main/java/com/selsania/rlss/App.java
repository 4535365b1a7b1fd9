package com.selsania.rlss;

import android.app.Application;

/** The app's Application: runs the start chain. */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
