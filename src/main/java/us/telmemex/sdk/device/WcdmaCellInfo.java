/*
 * Pairs WcdmaCellIdentity with WcdmaSignalStrength for one WCDMA cell, while CellInfo supplies the
 * shared fields and toJson.
 */
package us.telmemex.sdk.device;

public final class WcdmaCellInfo extends CellInfo {

    private WcdmaCellIdentity cellIdentity;

    private WcdmaSignalStrength cellSignalStrength;

    public final void setCellIdentity(final WcdmaCellIdentity cellIdentity) {
        this.cellIdentity = cellIdentity;
    }

    public final void setCellSignalStrength(final WcdmaSignalStrength cellSignalStrength) {
        this.cellSignalStrength = cellSignalStrength;
    }

    /**
     * Returned as Object because CellInfo declares it that way; the value is still the
     * WcdmaSignalStrength set earlier, or null.
     */
    @Override
    public final Object getCellSignalStrength() {
        return cellSignalStrength;
    }

    @Override
    public final Object getCellIdentity() {
        return cellIdentity;
    }

}
