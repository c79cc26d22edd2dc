package callbacks;

/** What a player event carries, handed to an analytics.EventListener. */
public interface EventPayload {
}
