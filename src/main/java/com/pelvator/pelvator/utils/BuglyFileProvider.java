package com.pelvator.pelvator.utils;

import java.security.Provider;

public class BuglyFileProvider extends Provider {
    /**
     * Constructs a Provider with the specified name, version number,
     * and information.
     *
     * @param name    the provider name.
     * @param version the provider version number.
     * @param info    a description of the provider and its services.
     */
    protected BuglyFileProvider(String name, double version, String info) {
        super(name, version, info);
    }
}
