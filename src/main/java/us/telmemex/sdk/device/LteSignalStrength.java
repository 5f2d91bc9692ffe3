/*
 * Gathers six LTE signal readings, each a nullable Integer written under a key equal to its name;
 * LteCellInfo exposes it so CellInfo.toJson nests it under "cellSignalStrength".
 */
package us.telmemex.sdk.device;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.model.JsonConvertible;
import us.telmemex.sdk.utils.CryptoHelper;

public final class LteSignalStrength implements JsonConvertible {

    private Integer signalStrength;

    private Integer rsrp;

    private Integer rsrq;

    private Integer rssnr;

    private Integer cqi;

    /**
     * Its setter comes before the others, yet toJson writes this field last; the order in which
     * setters are called has no effect on the output.
     */
    private Integer timingAdvance;

    public final void setSignalStrength(final Integer signalStrength) {
        this.signalStrength = signalStrength;
    }

    public final void setTimingAdvance(final Integer timingAdvance) {
        this.timingAdvance = timingAdvance;
    }

    public final void setRsrp(final Integer rsrp) {
        this.rsrp = rsrp;
    }

    public final void setRsrq(final Integer rsrq) {
        this.rsrq = rsrq;
    }

    public final void setRssnr(final Integer rssnr) {
        this.rssnr = rssnr;
    }

    public final void setCqi(final Integer cqi) {
        this.cqi = cqi;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Nothing is derived here: signalStrength and the other five values are independent
        // numbers supplied by the caller.
        CryptoHelper.putValue(json, "signalStrength", signalStrength);
        CryptoHelper.putValue(json, "rsrp", rsrp);
        CryptoHelper.putValue(json, "rsrq", rsrq);
        CryptoHelper.putValue(json, "rssnr", rssnr);
        CryptoHelper.putValue(json, "cqi", cqi);
        CryptoHelper.putValue(json, "timingAdvance", timingAdvance);
        return json;
    }

}
