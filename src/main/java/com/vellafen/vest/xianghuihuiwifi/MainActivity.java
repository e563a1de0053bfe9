package com.vellafen.vest.xianghuihuiwifi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.memory.FragmentSwitcher;
import app.splash.config.SplashConfigFragment;
import com.vellafen.vest.xianghuihuiwifi.ui.HomeFragment;

/**
 * The launcher: the splash while the configs load, then the main page.
 */
public class MainActivity extends AppCompatActivity {
    private boolean mainShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            FragmentSwitcher.INSTANCE.replace(getSupportFragmentManager(),
                    SplashConfigFragment.Companion.newInstance(ready -> showMainPage()), R.id.main_content, "splash");
        } else {
            showMainPage();
        }
    }

    /** Shows the main page once, whether the configs came (true) or the splash timed out (false). */
    private void showMainPage() {
        if (mainShown) {
            return;
        }
        mainShown = true;
        FragmentSwitcher.INSTANCE.replace(getSupportFragmentManager(), new HomeFragment(), R.id.main_content, "home");
    }
}
