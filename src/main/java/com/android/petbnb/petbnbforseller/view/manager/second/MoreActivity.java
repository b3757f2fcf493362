/*
 * Shows an about screen with the app version from App.getAppVersion and a back control that
 * finishes the activity. The views are bound in onCreate before initData uses them.
 */
package com.android.petbnb.petbnbforseller.view.manager.second;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.petbnb.petbnbforseller.App;
import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.base.BaseActivity;

public class MoreActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.guanyuzhongwu_icon)
    ImageView guanyuzhongwuIcon;
    @BindView(R.id.guanyu_version)
    TextView guanyuVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        String appVersion = App.getAppVersion();
        // Concatenating with an empty string shows "null" instead of throwing if no version is
        // returned.
        guanyuVersion.setText(""+appVersion);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
