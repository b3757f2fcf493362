package com.android.petbnb.petbnbforseller.base;

import com.android.petbnb.petbnbforseller.App;
import com.android.petbnb.petbnbforseller.event.DismissLoadingEvent;
import com.android.petbnb.petbnbforseller.widget.RxToast;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every activity. While started it listens for the DismissLoadingEvent that MyCallBack
 * posts for an answer whose status is 20000 or more, and shows the server's message.
 */
public class BaseActivity extends SupportActivity {

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissLoadingEvent(DismissLoadingEvent event) {
        RxToast.error(App.getAppContext(), "" + event.over20000.getMessage()).show();
    }
}
