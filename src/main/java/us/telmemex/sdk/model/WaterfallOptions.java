package us.telmemex.sdk.model;

/**
 * How AdController orders the networks: true, the network list's priority order; false, random.
 */
public final class WaterfallOptions {

    /**
     * Set from the back end's waterfallOptions.enabled; absent options are saved as null, not
     * false.
     */
    private final boolean priorityOrder;

    public WaterfallOptions(final boolean priorityOrder) {
        this.priorityOrder = priorityOrder;
    }

    public boolean isPriorityOrder() {
        return priorityOrder;
    }
}
