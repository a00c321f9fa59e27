/*
 * Lets fragments handle broadcasts declaratively. Once the view exists, each public method marked
 * @BroadcastResponder gets its own receiver on the host activity, filtered by the annotation's
 * action. All of these receivers are unregistered when the view is destroyed, so handlers run only
 * while the view is alive.
 */
package comm.cchong.Common.BaseFragment;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import java.lang.reflect.Method;
import java.util.ArrayList;

import comm.cchong.G7Annotation.Annotation.BroadcastResponder;

/**
 * Base of the app's fragments. While the fragment has a view, each of its @BroadcastResponder
 * methods is called with (Context, Intent) when a broadcast of that action reaches the host
 * activity.
 */
public class CCCheckFragment extends Fragment {

    /**
     * Holds the receivers registered for the current view. onDestroyView empties it, so a
     * recreated view does not register twice.
     */
    private final ArrayList<BroadcastReceiver> mReceivers = new ArrayList<BroadcastReceiver>();

    /** Sets up the views; subclasses extend it and call it once their view exists. */
    protected void initView(View view) {
    }

    protected View findViewById(int id) {
        return getView().findViewById(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getMethods lists only public methods, inherited ones included, so a handler must be
        // public. It is called with (Context, Intent) in that order.
        for (final Method method : getClass().getMethods()) {
            BroadcastResponder responder = method.getAnnotation(BroadcastResponder.class);
            if (responder == null)
                continue;
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        method.invoke(CCCheckFragment.this, context, intent);
                    } catch (ReflectiveOperationException e) {
                        // An exception thrown inside the handler arrives here wrapped and is
                        // rethrown unchecked.
                        throw new IllegalStateException(e);
                    }
                }
            };
            getActivity().registerReceiver(receiver, new IntentFilter(responder.action()), Context.RECEIVER_NOT_EXPORTED);
            mReceivers.add(receiver);
        }
    }

    @Override
    public void onDestroyView() {
        for (BroadcastReceiver receiver : mReceivers)
            getActivity().unregisterReceiver(receiver);
        mReceivers.clear();
        super.onDestroyView();
    }
}
