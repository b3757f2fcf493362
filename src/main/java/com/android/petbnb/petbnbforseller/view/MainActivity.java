package com.android.petbnb.petbnbforseller.view;

import android.content.Intent;
import android.os.Bundle;

import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.base.BaseActivity;
import com.android.petbnb.petbnbforseller.utils.Sputils;
import com.android.petbnb.petbnbforseller.view.login.LoginActivity;

/**
 * Launcher. Without a logged-in session it hands over to LoginActivity; otherwise it hosts
 * MainFragment (the three tabs) as its root fragment.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so a logged-out start never inflates the main layout.
        // finish() drops this activity, so Back from login does not return to an empty main
        // screen.
        if (!Sputils.getUserIsLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        // After a restore MainFragment is already in the container.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.main_container, MainFragment.newInstance());
        }
    }
}
