/*
 * Extension context that exposes no callable functions: getFunctions builds a new empty map on
 * every call, so ActionScript can look up nothing through it, and dispose has nothing to release.
 */
package com.heyzap.sdk.extensions.googleplayservices;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class GooglePlayServicesLibContext extends FREContext {

    @Override
    public void dispose() {

    }

    @Override
    public Map<String, FREFunction> getFunctions() {

        return new HashMap<String, FREFunction>();
    }

}
