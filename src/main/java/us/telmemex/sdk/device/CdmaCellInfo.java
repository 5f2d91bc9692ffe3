/*
 * Binds CdmaCellIdentity and CdmaSignalStrength to the shared cell fields of CellInfo, whose
 * toJson reads both back through the two Object-returning overrides.
 */
package us.telmemex.sdk.device;

public final class CdmaCellInfo extends CellInfo {

    private CdmaCellIdentity cellIdentity;

    private CdmaSignalStrength cellSignalStrength;

    /**
     * The typed setters keep other radio types' identity objects out of a CDMA cell.
     */
    public final void setCellIdentity(final CdmaCellIdentity cellIdentity) {
        this.cellIdentity = cellIdentity;
    }

    public final void setCellSignalStrength(final CdmaSignalStrength cellSignalStrength) {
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
