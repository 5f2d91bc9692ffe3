/*
 * Groups cell records by radio type into four lists. The lists start empty, and because there are
 * no setters they are filled by adding to the lists the getters return. toJson writes all four
 * under fixed keys.
 */
package us.telmemex.sdk.device;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.model.JsonConvertible;
import us.telmemex.sdk.utils.CryptoHelper;

public final class CellInfoCollection implements JsonConvertible {

    /**
     * Each list is created at construction and never replaced, so the getters never return null,
     * and an untouched list reaches putValue empty.
     */
    private List<GsmCellInfo> gsmCells = new ArrayList<>();
    private List<LteCellInfo> lteCells = new ArrayList<>();
    private List<CdmaCellInfo> cdmaCells = new ArrayList<>();
    private List<WcdmaCellInfo> wcdmaCells = new ArrayList<>();

    public final List<GsmCellInfo> getGsmCells() {
        return gsmCells;
    }

    public final List<LteCellInfo> getLteCells() {
        return lteCells;
    }

    public final List<CdmaCellInfo> getCdmaCells() {
        return cdmaCells;
    }

    public final List<WcdmaCellInfo> getWcdmaCells() {
        return wcdmaCells;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        CryptoHelper.putValue(json, "gsmCells", gsmCells);
        CryptoHelper.putValue(json, "lteCells", lteCells);
        CryptoHelper.putValue(json, "cdmaCells", cdmaCells);
        CryptoHelper.putValue(json, "wcdmaCells", wcdmaCells);
        return json;
    }

}
