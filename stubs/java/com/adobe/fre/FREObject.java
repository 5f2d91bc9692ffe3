// Stand-in for the Adobe AIR runtime's value handed to an extension function.
package com.adobe.fre;

public class FREObject {

    private final Object value;

    private FREObject(final Object value) {
        this.value = value;
    }

    public static FREObject newObject(final String value) {
        return new FREObject(value);
    }

    /** Throws for a value that is not a string. */
    public String getAsString() {
        if (!(value instanceof String)) {
            // Throws IllegalStateException here; AIR throws FRETypeMismatchException.
            throw new IllegalStateException("not a string");
        }
        return (String) value;
    }
}
