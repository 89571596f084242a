/*
 * Entry point of an AIR native extension: each createContext call returns a new context object
 * whatever extension id is passed, while initialize and dispose do nothing.
 */
package com.heyzap.sdk.extensions.googleplayservices;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class GooglePlayServicesLib implements FREExtension {

    @Override
    public FREContext createContext(String extId) {
        return new GooglePlayServicesLibContext();
    }

    @Override
    public void dispose() {

    }

    @Override
    public void initialize() {

    }

}
