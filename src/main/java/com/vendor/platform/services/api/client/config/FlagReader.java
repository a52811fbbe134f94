package com.vendor.platform.services.api.client.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import d.g.b.b.i.clearcut.Flag;

/** Reads a flag's value: the one set in overrides, else the flag's default. */
public final class FlagReader {
    public final Map<Flag, Object> overrides = new ConcurrentHashMap<>();

    public Object get(Flag flag) {
        Object value = overrides.get(flag);
        return value != null ? value : flag.defaultValue;
    }
}
