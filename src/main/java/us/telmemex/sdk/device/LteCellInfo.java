/*
 * Binds LteCellIdentity and LteSignalStrength to the shared CellInfo fields; CellInfo.toJson
 * fetches both through the Object-returning getters when serializing.
 */
package us.telmemex.sdk.device;

public final class LteCellInfo extends CellInfo {

    private LteCellIdentity cellIdentity;

    private LteSignalStrength cellSignalStrength;

    /**
     * The typed setters keep a GSM or other identity out of an LTE cell, even though the getter
     * returns Object.
     */
    public final void setCellIdentity(final LteCellIdentity cellIdentity) {
        this.cellIdentity = cellIdentity;
    }

    public final void setCellSignalStrength(final LteSignalStrength cellSignalStrength) {
        this.cellSignalStrength = cellSignalStrength;
    }

    @Override
    public final Object getCellSignalStrength() {
        return cellSignalStrength;
    }

    @Override
    public final Object getCellIdentity() {
        return cellIdentity;
    }


}
