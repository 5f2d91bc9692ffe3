/*
 * Identifies a WCDMA cell by six nullable Integers, each written under a key matching its name;
 * WcdmaCellInfo returns it from getCellIdentity, so it lands under "cellIdentity". Its keys match
 * GsmCellIdentity's except that uarfcn replaces bsic and arfcn.
 */
package us.telmemex.sdk.device;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.model.JsonConvertible;
import us.telmemex.sdk.utils.CryptoHelper;

public final class WcdmaCellIdentity implements JsonConvertible {

    /**
     * No range or consistency check links these values; each setter stores its argument on its
     * own.
     */
    private Integer mcc;

    private Integer mnc;

    private Integer lac;

    private Integer cid;

    private Integer psc;

    private Integer uarfcn;

    public final void setMcc(final Integer mcc) {
        this.mcc = mcc;
    }

    public final void setMnc(final Integer mnc) {
        this.mnc = mnc;
    }

    public final void setLac(final Integer lac) {
        this.lac = lac;
    }

    public final void setCid(final Integer cid) {
        this.cid = cid;
    }

    public final void setPsc(final Integer psc) {
        this.psc = psc;
    }

    public final void setUarfcn(final Integer uarfcn) {
        this.uarfcn = uarfcn;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        CryptoHelper.putValue(json, "mcc", mcc);
        CryptoHelper.putValue(json, "mnc", mnc);
        CryptoHelper.putValue(json, "lac", lac);
        CryptoHelper.putValue(json, "cid", cid);
        CryptoHelper.putValue(json, "psc", psc);
        CryptoHelper.putValue(json, "uarfcn", uarfcn);
        return json;
    }

}
