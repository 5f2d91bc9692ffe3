/*
 * Pairs GsmCellIdentity with GsmSignalStrength for a GSM cell; through the overrides,
 * CellInfo.toJson adds both to the shared registration and timestamp fields.
 */
package us.telmemex.sdk.device;

public final class GsmCellInfo extends CellInfo {

    private GsmCellIdentity cellIdentity;

    private GsmSignalStrength cellSignalStrength;

    /**
     * Either part may be left unset, in which case its getter returns null.
     */
    public final void setCellIdentity(final GsmCellIdentity cellIdentity) {
        this.cellIdentity = cellIdentity;
    }

    public final void setCellSignalStrength(final GsmSignalStrength cellSignalStrength) {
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
