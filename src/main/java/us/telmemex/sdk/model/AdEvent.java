/*
 * Holds one ad event: its type, an optional network, a random UUID and a creation time, and
 * converts it to and from JSON. toJson writes the enum names and the date in "yyyy-MM-dd HH:mm:ss
 * Z" form, and adds the id only when asked. fromJson reads the same keys back and requires the id.
 * Equality and hashing use only the id, so two events with the same UUID count as one.
 */
package us.telmemex.sdk.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class representing ad events.
 */
public final class AdEvent implements JsonConvertible {

    private EventType eventType;
    private AdNetwork network;
    /**
     * Random for each new event; it is the identity used by equals, hashCode and the "id" key.
     */
    private UUID id;
    /**
     * The creation time, unless the event was read back from JSON.
     */
    private Date date;

    public AdEvent(final EventType eventType, final AdNetwork network) {
        this(eventType, network, UUID.randomUUID(), new Date());
    }

    public AdEvent(final EventType eventType) {
        this(eventType, null, UUID.randomUUID(), new Date());
    }

    /**
     * Shared by the public constructors and by fromJson, which supplies a stored id and date.
     */
    private AdEvent(EventType eventType, AdNetwork network, UUID id, Date date) {
        this.eventType = eventType;
        this.network = network;
        this.id = id;
        this.date = date;
    }

    @Override public JSONObject toJson() throws JSONException {
        // This form leaves out the id.
        return toJson(false);
    }

    public JSONObject toJson(final boolean withId) throws JSONException {
        final JSONObject result = new JSONObject();
        // The enums are put as objects, so the JSON holds their names, and valueOf in fromJson
        // reads them back. A null network leaves the "adType" key out.
        result.put("adType", network);
        result.put("eventType", eventType);
        result.put("date", formatDate(date));
        if (withId) {
            result.put("id", id.toString());
        }
        return result;
    }

    public static AdEvent fromJson(final JSONObject json)
            throws JSONException, ParseException {
        final EventType eventType = EventType.valueOf(json.getString("eventType"));

        // A missing "adType" gives null, as events made with the one-argument constructor have.
        final AdNetwork network = json.has("adType")
                ? AdNetwork.valueOf(json.getString("adType")) : null;

        // The "id" key is required, so only output from toJson(true) can be read back.
        final UUID id = UUID.fromString(json.getString("id"));

        final Date date;
        // A missing date falls back to the current time. A present one must match the pattern
        // formatDate writes, or parse throws ParseException.
        if (json.has("date")) {
            final String string = json.getString("date");
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
            date = format.parse(string);
        } else {
            date = new Date();
        }

        return new AdEvent(eventType, network, id, date);
    }

    @Override public boolean equals(final Object o) {
        final AdEvent that = (AdEvent) o;
        return this.id.equals(that.id);
    }

    @Override public int hashCode() {
        return id.hashCode();
    }

    private static String formatDate(final Date date) {
        // A new SimpleDateFormat is made per call, since instances aren't thread-safe; Z writes
        // the default time zone's offset, such as +0000.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
        return format.format(date);
    }
}
