/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.ads.api.plugin;

public enum AdPlatform {
    ADMOB, PANGLE, GDT
}
