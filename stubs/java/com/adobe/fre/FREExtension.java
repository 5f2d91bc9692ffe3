// Stand-in for the Adobe AIR runtime's extension interface (the runtime is a host program that is
// not rebuilt here): the runtime makes the extension, initializes it and asks it for contexts.
package com.adobe.fre;

public interface FREExtension {
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
