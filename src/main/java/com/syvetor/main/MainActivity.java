package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.drama.R;

import unnamed.MainTabRoute;

/** The main screen: hosts the tab fragment that IMainBusinessService.createTabFragment gives. */
public class MainActivity extends AppCompatActivity {

    @Nullable
    private IMainBusinessService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        service = ComponentManager.getInstance().getMainBusinessService();
        if (service == null) {
            return;
        }
        service.onMainCreated(this, savedInstanceState);
        service.onMainIntent(this, getIntent());
        service.initVideoPlayer();
        service.checkPermission(null);
        service.createTabFragment(this, new MainTabRoute(), new IMainBusinessService.Callback() {
            @Override
            public void onFragmentCreated(@NonNull Fragment fragment) {
                showTab(fragment);
            }
        });
        service.onMainReady(this);
    }

    private void showTab(Fragment fragment) {
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (service != null) {
            service.onMainIntent(this, intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (service != null) {
            service.onMainResume(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (service != null) {
            service.onMainActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment tab = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (tab instanceof BaseFragment && ((BaseFragment) tab).onBackPressed()) {
            return;
        }
        if (service != null) {
            service.showExitDialog(this, this::finish, null);
            service.onExitApp();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (service != null) {
            service.onMainDestroy(this);
        }
        super.onDestroy();
    }
}
