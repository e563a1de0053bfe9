package com.vellafen.vest.xianghuihuiwifi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.memory.FragmentSwitcher;
import com.vellafen.vest.xianghuihuiwifi.ui.HomeFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            FragmentSwitcher.INSTANCE.switchTo(getSupportFragmentManager(), new HomeFragment(), R.id.main_content, "home");
        }
    }
}
