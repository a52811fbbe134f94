/*
 * Discovers Initializer classes listed in a metadata Bundle and creates each one once. A
 * component's dependencies are created before its own create call, and every result is cached by
 * class in initialized. discoverAndInitialize fills discovered and then drives doInitialize.
 * doInitialize recurses through dependencies() and shares a per-run initializing set holding the
 * chain being built, so a class met again in that chain is reported as a cycle.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;
import androidx.startup.Initializer;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {

    /**
     * Volatile so the unlocked null check in getInstance sees a fully constructed object once
     * another thread has published it.
     */
    public static volatile AppInitializer instance;

    public static final Object LOCK = new Object();

    public final Context appContext;

    public final Set<Class<? extends Initializer<?>>> discovered;

    public final Map<Class<?>, Object> initialized;

    public AppInitializer(Context context) {
        appContext = context.getApplicationContext();
        discovered = new HashSet<>();
        initialized = new HashMap<>();
    }

    /**
     * Only the first call's context is used; later calls return the same object and ignore their
     * argument.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public void discoverAndInitialize(Bundle metadata) {
        String startup = appContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                Set<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    // Entries whose value is not a string read as null and never match the marker.
                    if (startup.equals(value)) {
                        // A matching key that names no loadable class ends the whole run with a
                        // StartupException, while a loadable class that is not an Initializer is
                        // skipped without error.
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            Class<? extends Initializer<?>> component =
                                    (Class<? extends Initializer<?>>) clazz;
                            discovered.add(component);
                        }
                    }
                }
                for (Class<? extends Initializer<?>> component : discovered) {
                    doInitialize(component, initializing);
                }
            } catch (ClassNotFoundException exception) {
            	throw new StartupException(exception);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final <T> T doInitialize(
            Class<? extends Initializer<?>> component,
            Set<Class<?>> initializing) {

        boolean traceEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // Example: A lists B and B lists A. A enters initializing, B is created next, and B's
            // dependency A is still in the set, so this throws.
            if (initializing.contains(component)) {
                String message = String.format(
                        "Cannot initialize %s. Cycle detected.", component.getName()
                );
                throw new IllegalStateException(message);
            }
            Object result;
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Needs a no-argument constructor. Any failure from here to create, including
                    // a cycle error thrown by a nested call, is rethrown wrapped in
                    // StartupException.
                    Object instance = component.getDeclaredConstructor().newInstance();
                    
                    Initializer<?> initializer = (Initializer<?>) instance;

                    // Resolve all dependencies first
                    List<Class<? extends Initializer<?>>> dependencies = (List<Class<? extends Initializer<?>>>) initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz : dependencies) {
                            if (!initialized.containsKey(clazz)) {
                                doInitialize(clazz, initializing);
                            }
                        }
                    }

                    result = (T) initializer.create(appContext);
                    // Removed only after create succeeds, then cached, so a later request for this
                    // class returns the same object without building it again.
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);

                }
            } else {
                result = initialized.get(component);
            }
            return (T) result;
        } finally {
            Trace.endSection();
        }
    }
}
