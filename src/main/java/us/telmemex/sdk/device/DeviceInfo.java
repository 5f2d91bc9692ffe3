/*
 * Top-level device record that collects identifiers, settings and user agents, plus nested
 * sections for build, CPU, memory, battery, phone, Wi-Fi, network, audio, OpenGL, locations,
 * scans, accounts and applications. Callers fill it through setters, each of which just stores the
 * reference it is given, and then call toJson to produce a single JSON object. toJson writes a
 * fixed version number first and then every field through CryptoHelper.putValue, so nested
 * objects, lists and the locations map are passed on unconverted and their encoding depends on
 * that helper.
 */
package us.telmemex.sdk.device;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.model.JsonConvertible;
import us.telmemex.sdk.utils.CryptoHelper;

public final class DeviceInfo implements JsonConvertible {

    /**
     * Fixed at 2 with no setter, so it is the only value toJson writes that a caller cannot
     * change.
     */
    private final Integer jsonVersion = 2;

    private String adverId;

    private String androidId;

    private String macAddress;

    private String bluetoothMacAddress;

    private String webViewUserAgent;

    private String dalvikUserAgent;

    /**
     * Stored as a Boolean but written under "isRooted"; it stays null when never set.
     */
    private Boolean rooted;

    private String facebookAttributionId;

    private Boolean limitAdTracking;

    private Boolean unknownSources;

    private String timeZone;

    private String locale;

    private List<String> inputLangs;

    /**
     * Nested sections are held by reference, so mutating one after setting it changes what toJson
     * later emits, and the same instance may be set into more than one field.
     */
    private PhoneInfo phone;

    private MemoryInfo memory;

    private CpuInfo cpu;

    private BatteryInfo battery;

    /**
     * build and version are both BuildInfo; they are set and written independently, under "build"
     * and "version", and nothing here ties one to the other.
     */
    private BuildInfo build;

    /**
     * This display field is a ScreenInfo and is written under "display".
     */
    private ScreenInfo display;

    private StorageInfo storage;

    private BuildInfo version;

    private WifiConnectionInfo wifiInfo;

    private VolumeInfo audio;

    private NetworkState networkInfo;

    private GlInfo opengl;

    /**
     * Keyed by String, with the meaning of each key set by the caller; toJson passes the whole map
     * to putValue under "locations".
     */
    private Map<String, LocationInfo> locations;

    private List<WifiScanResult> wifiScan;

    /**
     * accounts holds FeatureInfo entries and is written under "accounts".
     */
    private List<FeatureInfo> accounts;

    private List<PackageInfo> applications;

    /**
     * Both file fields are plain strings, written unchanged under keys that match their names.
     */
    private String memInfoFile;

    private String cpuInfoFile;

    /**
     * Like every setter here, this assigns without validation, and null clears a value set
     * earlier.
     */
    public final void setAdverId(final String adverId) {
        this.adverId = adverId;
    }

    public final void setAndroidId(final String androidId) {
        this.androidId = androidId;
    }

    public final void setMacAddress(final String macAddress) {
        this.macAddress = macAddress;
    }

    public final void setBluetoothMacAddress(final String bluetoothMacAddress) {
        this.bluetoothMacAddress = bluetoothMacAddress;
    }

    public final void setWebViewUserAgent(final String webViewUserAgent) {
        this.webViewUserAgent = webViewUserAgent;
    }

    public final void setDalvikUserAgent(final String dalvikUserAgent) {
        this.dalvikUserAgent = dalvikUserAgent;
    }

    public final void setRooted(final Boolean rooted) {
        this.rooted = rooted;
    }

    public final void setLimitAdTracking(final Boolean limitAdTracking) {
        this.limitAdTracking = limitAdTracking;
    }

    public final void setUnknownSources(final Boolean unknownSources) {
        this.unknownSources = unknownSources;
    }

    public final void setTimeZone(final String timeZone) {
        this.timeZone = timeZone;
    }

    public final void setLocale(final String locale) {
        this.locale = locale;
    }

    public final void setInputLangs(final List<String> inputLangs) {
        this.inputLangs = inputLangs;
    }

    public final void setAccounts(final List<FeatureInfo> accounts) {
        this.accounts = accounts;
    }

    public final void setPhone(final PhoneInfo phone) {
        this.phone = phone;
    }

    public final void setMemory(final MemoryInfo memory) {
        this.memory = memory;
    }

    public final void setCpu(final CpuInfo cpu) {
        this.cpu = cpu;
    }

    public final void setBattery(final BatteryInfo battery) {
        this.battery = battery;
    }

    public final void setBuild(final BuildInfo build) {
        this.build = build;
    }

    public final void setDisplay(final ScreenInfo display) {
        this.display = display;
    }

    public final void setStorage(final StorageInfo storage) {
        this.storage = storage;
    }

    public final void setVersion(final BuildInfo version) {
        this.version = version;
    }

    public final void setWifiInfo(final WifiConnectionInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public final void setAudio(final VolumeInfo audio) {
        this.audio = audio;
    }

    public final void setNetworkInfo(final NetworkState networkInfo) {
        this.networkInfo = networkInfo;
    }

    public final void setOpengl(final GlInfo opengl) {
        this.opengl = opengl;
    }

    public final void setLocations(final Map<String, LocationInfo> locations) {
        this.locations = locations;
    }

    public final void setWifiScan(final List<WifiScanResult> wifiScan) {
        this.wifiScan = wifiScan;
    }

    public final void setApplications(final List<PackageInfo> applications) {
        this.applications = applications;
    }

    public final void setMemInfoFile(final String memInfoFile) {
        this.memInfoFile = memInfoFile;
    }

    public final void setCpuInfoFile(final String cpuInfoFile) {
        this.cpuInfoFile = cpuInfoFile;
    }

    public final void setFacebookAttributionId(final String facebookAttributionId) {
        this.facebookAttributionId = facebookAttributionId;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        CryptoHelper.putValue(json, "jsonVersion", jsonVersion);
        CryptoHelper.putValue(json, "adverId", adverId);
        CryptoHelper.putValue(json, "androidId", androidId);
        CryptoHelper.putValue(json, "macAddress", macAddress);
        CryptoHelper.putValue(json, "bluetoothMacAddress", bluetoothMacAddress);
        CryptoHelper.putValue(json, "webViewUserAgent", webViewUserAgent);
        CryptoHelper.putValue(json, "dalvikUserAgent", dalvikUserAgent);
        // The "is" prefix on keys such as isRooted differs from the field name, so renaming the
        // field leaves the key unchanged.
        CryptoHelper.putValue(json, "isRooted", rooted);
        CryptoHelper.putValue(json, "facebookAttributionId", facebookAttributionId);
        CryptoHelper.putValue(json, "limitAdTracking", limitAdTracking);
        CryptoHelper.putValue(json, "unknownSources", unknownSources);
        CryptoHelper.putValue(json, "timeZone", timeZone);
        CryptoHelper.putValue(json, "locale", locale);
        CryptoHelper.putValue(json, "inputLangs", inputLangs);
        // From here on, the nested JsonConvertible sections are passed as objects rather than as
        // their toJson results; any nested conversion happens inside putValue.
        CryptoHelper.putValue(json, "phone", phone);
        CryptoHelper.putValue(json, "memory", memory);
        CryptoHelper.putValue(json, "cpu", cpu);
        CryptoHelper.putValue(json, "battery", battery);
        CryptoHelper.putValue(json, "build", build);
        CryptoHelper.putValue(json, "display", display);
        CryptoHelper.putValue(json, "storage", storage);
        CryptoHelper.putValue(json, "version", version);
        CryptoHelper.putValue(json, "wifiInfo", wifiInfo);
        CryptoHelper.putValue(json, "audio", audio);
        CryptoHelper.putValue(json, "networkInfo", networkInfo);
        CryptoHelper.putValue(json, "opengl", opengl);
        CryptoHelper.putValue(json, "locations", locations);
        CryptoHelper.putValue(json, "wifiScan", wifiScan);
        CryptoHelper.putValue(json, "accounts", accounts);
        CryptoHelper.putValue(json, "applications", applications);
        CryptoHelper.putValue(json, "memInfoFile", memInfoFile);
        CryptoHelper.putValue(json, "cpuInfoFile", cpuInfoFile);
        return json;
    }

}
