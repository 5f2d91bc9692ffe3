/*
 * Gathers the CDMA and EVDO signal readings for one cell; CdmaCellInfo exposes it through
 * getCellSignalStrength, so CellInfo.toJson nests it under "cellSignalStrength". Each of the seven
 * nullable Integers is written under a key matching its field name, with no check or conversion of
 * the numbers.
 */
package us.telmemex.sdk.device;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.model.JsonConvertible;
import us.telmemex.sdk.utils.CryptoHelper;

public final class CdmaSignalStrength implements JsonConvertible {

    /**
     * The level fields and the dBm, Ecio and Snr readings sit side by side, and this class derives
     * none of them from the others; the caller sets each one it has.
     */
    private Integer cdmaLevel;

    private Integer evdoLevel;

    private Integer cdmaDbm;

    private Integer cdmaEcio;

    private Integer evdoDbm;

    private Integer evdoEcio;

    private Integer evdoSnr;

    public final void setCdmaLevel(final Integer cdmaLevel) {
        this.cdmaLevel = cdmaLevel;
    }

    public final void setEvdoLevel(final Integer evdoLevel) {
        this.evdoLevel = evdoLevel;
    }

    public final void setCdmaDbm(final Integer cdmaDbm) {
        this.cdmaDbm = cdmaDbm;
    }

    public final void setCdmaEcio(final Integer cdmaEcio) {
        this.cdmaEcio = cdmaEcio;
    }

    public final void setEvdoDbm(final Integer evdoDbm) {
        this.evdoDbm = evdoDbm;
    }

    public final void setEvdoEcio(final Integer evdoEcio) {
        this.evdoEcio = evdoEcio;
    }

    public final void setEvdoSnr(final Integer evdoSnr) {
        this.evdoSnr = evdoSnr;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        CryptoHelper.putValue(json, "cdmaLevel", cdmaLevel);
        CryptoHelper.putValue(json, "evdoLevel", evdoLevel);
        CryptoHelper.putValue(json, "cdmaDbm", cdmaDbm);
        CryptoHelper.putValue(json, "cdmaEcio", cdmaEcio);
        CryptoHelper.putValue(json, "evdoDbm", evdoDbm);
        CryptoHelper.putValue(json, "evdoEcio", evdoEcio);
        CryptoHelper.putValue(json, "evdoSnr", evdoSnr);
        return json;
    }

}
