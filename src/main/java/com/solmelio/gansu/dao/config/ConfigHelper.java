/*
 * Caches the address at class load, so refresh must be called after the property changes, as the
 * tests do.
 */
package com.solmelio.gansu.dao.config;

// The portal's address; the system property server.url points it at another machine.
public class ConfigHelper {

    private static String sServerUrl;

    static {
        refresh();
    }

    public static void refresh() {
        sServerUrl = System.getProperty("server.url", "https://gov-portal.example/");
    }

    public static String getServerUrl() {
        return sServerUrl;
    }
}
