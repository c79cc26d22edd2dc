package analytics;

import callbacks.EventPayload;

/** Told of one player event: when it happened and what it carries. */
public interface EventListener {
    void onEvent(EventInfo info, EventPayload payload);

    /** When an event happened. */
    final class EventInfo {
    }
}
