package app.contract;

/**
 * Told when an action sent to the server (a family member's removal) went through.
 */
public interface ActionCallback {
    void onAction();
}
