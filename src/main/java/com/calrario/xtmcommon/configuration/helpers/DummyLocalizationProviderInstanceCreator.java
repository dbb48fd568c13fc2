/*
 * Gson instance creator that answers every request for an ILocalizationProvider with a new
 * DummyLocalizationProviderForTesting, whatever type is requested.
 */
package com.calrario.xtmcommon.configuration.helpers;

import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

/**
 * Instance creator for DummyLocalizationProviderForTesting.
 * Used by Gson#fromJson to get an instance of DummyLocalizationProviderForTesting.
 *
 */
public class DummyLocalizationProviderInstanceCreator implements InstanceCreator<ILocalizationProvider> {

    @Override
    public ILocalizationProvider createInstance(Type paramType) {
        // Builds a fresh instance on every call, so no provider object is shared between
        // deserialized results.
        return new DummyLocalizationProviderForTesting();
    }

    
}
