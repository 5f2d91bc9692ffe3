/*
 * Carries the build and ABI details of a device as plain strings and string lists, set one at a
 * time and emitted by toJson as one flat JSON object. toJson hands the fields to
 * CryptoHelper.putValue in declaration order, each under a key equal to its field name, except
 * emulator, which goes out as "isEmulator". No field is checked or derived, so whatever a setter
 * stored is what gets written. DeviceInfo holds two instances of this class, under "build" and
 * "version".
 */
package us.telmemex.sdk.device;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.model.JsonConvertible;
import us.telmemex.sdk.utils.CryptoHelper;

public final class BuildInfo implements JsonConvertible {

    private String id;

    private String board;

    private String bootloader;

    private String brand;

    private String cpuAbi;

    private String cpuAbi2;

    private String device;

    private String display;

    private String fingerprint;

    private String hardware;

    private String host;

    private String manufacturer;

    private String model;

    private String product;

    private String radio;

    private String serial;

    private String tags;

    private String type;

    private String user;

    /**
     * Typed as String rather than Boolean, so the caller decides how the flag is spelled; toJson
     * forwards that text unchanged under "isEmulator".
     */
    private String emulator;

    /**
     * The three ABI lists are kept by reference, so changes the caller makes to a list after the
     * setter call still show up when toJson runs.
     */
    private List<String> supported32BitAbis;

    private List<String> supported64BitAbis;

    private List<String> supportedAbis;

    /**
     * Setters only assign, and passing null clears a value that was set earlier.
     */
    public final void setId(final String id) {
        this.id = id;
    }

    public final void setBoard(final String board) {
        this.board = board;
    }

    public final void setBootloader(final String bootloader) {
        this.bootloader = bootloader;
    }

    public final void setBrand(final String brand) {
        this.brand = brand;
    }

    public final void setCpuAbi(final String cpuAbi) {
        this.cpuAbi = cpuAbi;
    }

    public final void setCpuAbi2(final String cpuAbi2) {
        this.cpuAbi2 = cpuAbi2;
    }

    public final void setDevice(final String device) {
        this.device = device;
    }

    public final void setDisplay(final String display) {
        this.display = display;
    }

    public final void setFingerprint(final String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public final void setHardware(final String hardware) {
        this.hardware = hardware;
    }

    public final void setHost(final String host) {
        this.host = host;
    }

    public final void setManufacturer(final String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public final void setModel(final String model) {
        this.model = model;
    }

    public final void setProduct(final String product) {
        this.product = product;
    }

    public final void setRadio(final String radio) {
        this.radio = radio;
    }

    public final void setSerial(final String serial) {
        this.serial = serial;
    }

    public final void setTags(final String tags) {
        this.tags = tags;
    }

    public final void setType(final String type) {
        this.type = type;
    }

    public final void setUser(final String user) {
        this.user = user;
    }

    public final void setEmulator(final String emulator) {
        this.emulator = emulator;
    }

    public final void setSupported32BitAbis(final List<String> supported32BitAbis) {
        this.supported32BitAbis = supported32BitAbis;
    }

    public final void setSupported64BitAbis(final List<String> supported64BitAbis) {
        this.supported64BitAbis = supported64BitAbis;
    }

    public final void setSupportedAbis(final List<String> supportedAbis) {
        this.supportedAbis = supportedAbis;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        CryptoHelper.putValue(json, "id", id);
        CryptoHelper.putValue(json, "board", board);
        CryptoHelper.putValue(json, "bootloader", bootloader);
        CryptoHelper.putValue(json, "brand", brand);
        CryptoHelper.putValue(json, "cpuAbi", cpuAbi);
        CryptoHelper.putValue(json, "cpuAbi2", cpuAbi2);
        CryptoHelper.putValue(json, "device", device);
        CryptoHelper.putValue(json, "display", display);
        CryptoHelper.putValue(json, "fingerprint", fingerprint);
        CryptoHelper.putValue(json, "hardware", hardware);
        CryptoHelper.putValue(json, "host", host);
        CryptoHelper.putValue(json, "manufacturer", manufacturer);
        CryptoHelper.putValue(json, "model", model);
        CryptoHelper.putValue(json, "product", product);
        CryptoHelper.putValue(json, "radio", radio);
        CryptoHelper.putValue(json, "serial", serial);
        CryptoHelper.putValue(json, "tags", tags);
        CryptoHelper.putValue(json, "type", type);
        CryptoHelper.putValue(json, "user", user);
        // This is the only key here that differs from its field name.
        CryptoHelper.putValue(json, "isEmulator", emulator);
        // The lists go to putValue as java.util.List objects and are not converted to JSONArray
        // here; how they are encoded rests with CryptoHelper.
        CryptoHelper.putValue(json, "supported32BitAbis", supported32BitAbis);
        CryptoHelper.putValue(json, "supported64BitAbis", supported64BitAbis);
        CryptoHelper.putValue(json, "supportedAbis", supportedAbis);
        return json;
    }

}
