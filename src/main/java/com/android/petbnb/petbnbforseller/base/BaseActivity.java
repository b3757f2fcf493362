package com.android.petbnb.petbnbforseller.base;

import android.os.Bundle;

import com.android.petbnb.petbnbforseller.App;
import com.android.petbnb.petbnbforseller.event.DismissLoadingEvent;
import com.android.petbnb.petbnbforseller.widget.RxToast;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every activity. It listens for the DismissLoadingEvent that MyCallBack posts for an
 * answer whose status is 20000 or more, and shows the server's message while started. It
 * listens from onCreate on: EventBus drops an event that has no subscriber when it is posted,
 * and the requests sent in a subclass's onCreate may be answered before onStart.
 */
public class BaseActivity extends SupportActivity {

    /**
     * True only between onStart and onStop, so only the activity on screen shows the toast.
     */
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    protected void onStop() {
        started = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregistered here to pair with the register in onCreate. EventBus keeps a reference to
        // the activity until then and would keep delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // Delivered on the main thread, after the launch that sent the request has started the
    // activity; activities stopped behind the one in front stay silent.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissLoadingEvent(DismissLoadingEvent event) {
        if (!started) return;
        RxToast.error(App.getAppContext(), "" + event.over20000.getMessage()).show();
    }
}
