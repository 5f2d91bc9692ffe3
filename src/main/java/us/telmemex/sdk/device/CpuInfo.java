/*
 * Holds the processor count, architecture and instruction-set strings, and writes each to JSON
 * under a key equal to its field name; DeviceInfo nests it under "cpu".
 */
package us.telmemex.sdk.device;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.model.JsonConvertible;
import us.telmemex.sdk.utils.CryptoHelper;

public final class CpuInfo implements JsonConvertible {

    /**
     * Nullable, so a count that was never set stays null instead of defaulting to zero.
     */
    private Integer availableProcessors;

    private String arch;

    private String instructionSet;

    public final void setAvailableProcessors(final Integer availableProcessors) {
        this.availableProcessors = availableProcessors;
    }

    public final void setArch(final String arch) {
        this.arch = arch;
    }

    public final void setInstructionSet(final String instructionSet) {
        this.instructionSet = instructionSet;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        CryptoHelper.putValue(json, "availableProcessors", availableProcessors);
        CryptoHelper.putValue(json, "arch", arch);
        CryptoHelper.putValue(json, "instructionSet", instructionSet);
        return json;
    }

}
