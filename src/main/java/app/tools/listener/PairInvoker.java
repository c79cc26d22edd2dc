/*
 * ListenerSet event that calls onEvent on each analytics.EventListener target, passing the two
 * stored objects as EventInfo and EventPayload.
 */
package app.tools.listener;

import com.google.android.exoplayer2.util.ListenerSet;

import callbacks.EventPayload;

public final class PairInvoker implements ListenerSet.Event<Object> {
    public final Object first;
    public final Object second;

    @Override
    public void invoke(Object target) {
        // The casts happen inside invoke, not in the constructor, so objects of other types fail
        // only when the event is dispatched.
        analytics.EventListener.EventInfo first = (analytics.EventListener.EventInfo) this.first;
        EventPayload second = (EventPayload) this.second;
        ((analytics.EventListener) target).onEvent(first, second);
    }


    public PairInvoker(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
