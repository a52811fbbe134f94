/*
 * Runs AppInitializer.discoverAndInitialize under Robolectric with Bundles shaped like manifest
 * metadata. The nested initializers record their creation in the shared created list, which
 * supplies the order to assert. The cycle pair and a nonexistent class name check how failures are
 * wrapped in StartupException.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** AppInitializer.discoverAndInitialize over manifest-style metadata. */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Shared by every initializer class, so the first test clears it before running.
     */
    static final List<String> created = new ArrayList<>();

    public static class First implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("First");
            return "first";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Second implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("Second");
            return "second";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            // Second depends on First, so First must be created before it even when First is
            // listed later.
            return Collections.singletonList(First.class);
        }
    }

    /**
     * Extends First with its own create; it is listed under a value other than "androidx.startup"
     * and must not run.
     */
    public static class Unlisted extends First {
        @Override
        public String create(Context context) {
            created.add("Unlisted");
            return "unlisted";
        }
    }

    /**
     * CycleA and CycleB name each other as dependencies, which forms a two-step cycle.
     */
    public static class CycleA extends First {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(CycleB.class);
        }
    }

    public static class CycleB extends First {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(CycleA.class);
        }
    }

    /**
     * Pairs consecutive arguments as key and value; an odd count throws when it reads the value
     * for the last key.
     */
    static Bundle metadata(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    @Test
    public void runsListedInitializersOnceWithDependenciesFirst() {
        created.clear();
        AppInitializer initializer = AppInitializer.getInstance(RuntimeEnvironment.getApplication());
        initializer.discoverAndInitialize(metadata(
                Second.class.getName(), "androidx.startup",
                First.class.getName(), "androidx.startup",
                Unlisted.class.getName(), "something else",
                String.class.getName(), "androidx.startup"));

        // First appears once although it is both listed and a dependency, and String, listed but
        // not an Initializer, adds nothing.
        assertEquals(List.of("First", "Second"), created);
        // The initialized map keeps each created initializer's result under its class.
        assertEquals("second", initializer.initialized.get(Second.class));
    }

    @Test
    public void reportsACycleAndWrapsAMissingClass() {
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        try {
            initializer.discoverAndInitialize(metadata(CycleA.class.getName(), "androidx.startup"));
            fail();
        } catch (StartupException e) {
            // The cycle error may be wrapped several times, so the loop walks to the innermost
            // cause before checking its type and message.
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertTrue(cause instanceof IllegalStateException);
            assertTrue(cause.getMessage().endsWith("Cycle detected."));
        }
        try {
            // The same instance is reused after the failure; an unknown class name must surface as
            // a StartupException whose direct cause is ClassNotFoundException.
            initializer.discoverAndInitialize(metadata("app.startup.NoSuchInitializer", "androidx.startup"));
            fail();
        } catch (StartupException e) {
            assertTrue(e.getCause() instanceof ClassNotFoundException);
        }
    }
}
