package app.listeners;

/**
 * Marker type for the activity that hosts in-app update checks.
 */
public interface UpdateHost {
}
