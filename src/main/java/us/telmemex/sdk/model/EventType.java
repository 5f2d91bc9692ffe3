package us.telmemex.sdk.model;

/**
 * Kinds of events reported to the back end. The constant names are what AdEvent writes and parses.
 */
public enum EventType {
    /**
     * Renaming a constant changes the text written, so events stored under the old name no longer
     * parse.
     */
    UNFILLED, SHOW_AD
}
