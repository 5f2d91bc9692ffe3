/*
 * Identifies an LTE cell by six nullable Integers, each written under a key matching its name;
 * LteCellInfo returns it from getCellIdentity, which nests it under "cellIdentity". Unlike the GSM
 * and WCDMA identities it has no lac, cid or psc, and uses ci, pci, tac and earfcn.
 */
package us.telmemex.sdk.device;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.model.JsonConvertible;
import us.telmemex.sdk.utils.CryptoHelper;

public final class LteCellIdentity implements JsonConvertible {

    private Integer mcc;

    private Integer mnc;

    private Integer ci;

    private Integer pci;

    private Integer tac;

    private Integer earfcn;

    /**
     * Setters store each value as given, so passing null clears a field.
     */
    public final void setMcc(final Integer mcc) {
        this.mcc = mcc;
    }

    public final void setMnc(final Integer mnc) {
        this.mnc = mnc;
    }

    public final void setCi(final Integer ci) {
        this.ci = ci;
    }

    public final void setPci(final Integer pci) {
        this.pci = pci;
    }

    public final void setTac(final Integer tac) {
        this.tac = tac;
    }

    public final void setEarfcn(final Integer earfcn) {
        this.earfcn = earfcn;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        CryptoHelper.putValue(json, "mcc", mcc);
        CryptoHelper.putValue(json, "mnc", mnc);
        CryptoHelper.putValue(json, "ci", ci);
        CryptoHelper.putValue(json, "pci", pci);
        CryptoHelper.putValue(json, "tac", tac);
        CryptoHelper.putValue(json, "earfcn", earfcn);
        return json;
    }

}
