/*
 * Holds one eagerly created FlagReader for the whole process, reached through instance.
 */
package com.vendor.platform.services.api.client.config;

/** The process-wide flag configuration. */
public final class FlagConfig {
    public static final FlagConfig instance = new FlagConfig();

    public final FlagReader flagReader = new FlagReader();

    private FlagConfig() {
    }
}
