// Stand-in for the event wrapper ActionContinuation cases 0/1 hand to onEvent; only value is read.
package events;

public final class Event {
    public Object value;
}
