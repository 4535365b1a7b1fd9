package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;

import unnamed.DialogRequest;
import unnamed.PrivacyPolicyManager;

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
        PrivacyPolicyManager.getInstance().checkAndShow(this, new DialogRequest() {
            @Override
            public void complete() {
                onConsentGiven();
            }

            @Override
            protected void onStateChanged(int state) {
                if (state == STATE_REFUSED) {
                    finish();
                }
            }
        });
    }

    /** Consent is there: the SDKs may start, and the main screen follows. */
    private void onConsentGiven() {
        ComponentManager.getInstance().initGate().setInitAllowed();
        ComponentManager.getInstance().getAppProvider().markInitialized();
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        com.syvetor.basis.componentprovider.main.IMainBusinessService service =
                ComponentManager.getInstance().getMainBusinessService();
        if (service != null) {
            service.onSplashActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        showing = false;
        super.onDestroy();
    }
}
