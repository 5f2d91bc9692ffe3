/*
 * Checks DeviceInfo.toJson: fields that were set appear with their values, nested CpuInfo and
 * BuildInfo become nested objects, fields left unset read as null, and the output carries
 * jsonVersion 2. It also checks that a CellInfoCollection holding one GSM cell writes a
 * one-element gsmCells array.
 */
package us.telmemex.sdk.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void toJsonHoldsWhatWasSetAndNullForTheRest() throws Exception {
        final DeviceInfo info = new DeviceInfo();
        info.setAdverId("adver");
        info.setRooted(true);
        info.setInputLangs(Arrays.asList("en", "de"));
        final CpuInfo cpu = new CpuInfo();
        cpu.setArch("arm64");
        info.setCpu(cpu);
        final BuildInfo version = new BuildInfo();
        version.setModel("Pixel");
        info.setVersion(version);
        // The cell collection is not attached to info; it is serialized and checked on its own at
        // the end.
        final CellInfoCollection cells = new CellInfoCollection();
        cells.getGsmCells().add(new GsmCellInfo());

        final JSONObject json = info.toJson();

        assertEquals(2, json.getInt("jsonVersion"));
        assertEquals("adver", json.getString("adverId"));
        assertTrue(json.getBoolean("isRooted"));
        // Reading index 1 as "de" checks that the list keeps its order.
        assertEquals("de", json.getJSONArray("inputLangs").getString(1));
        assertEquals("arm64", json.getJSONObject("cpu").getString("arch"));
        // isNull holds for a missing key as well as a JSON null, so these checks accept either
        // form for unset fields. The nested cpu object follows the same rule.
        assertTrue(json.getJSONObject("cpu").isNull("instructionSet"));
        assertEquals("Pixel", json.getJSONObject("version").getString("model"));
        assertTrue(json.isNull("androidId"));
        assertTrue(json.isNull("build"));
        assertEquals(1, cells.toJson().getJSONArray("gsmCells").length());
    }
}
