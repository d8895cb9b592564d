/*
 * Finds every generated view-binding class by listing the databinding package's directory on the
 * test classpath, and calls each one's static inflate(LayoutInflater) through reflection. A
 * failure in inflate is collected rather than thrown, so one run reports every bad layout. The
 * bindings are also counted, so adding or removing a layout changes the expected total.
 */
package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every view binding inflates its own layout: bind() finds each view it names, with its type. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        String pkg = "com.alvivo.android.toptopcoca.databinding";
        // This works only while the classes sit in a directory on the classpath; a resource inside
        // a jar would not convert to a File.
        File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String file : dir.list()) {
            if (!file.endsWith("Binding.class")) continue;
            Class<?> binding = Class.forName(pkg + "." + file.replace(".class", ""));
            // a fresh activity each time: layouts holding a <fragment> may be inflated only once
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            try {
                Object b = binding.getMethod("inflate", LayoutInflater.class)
                        .invoke(null, activity.getLayoutInflater());
                assertNotNull(binding.getSimpleName(), b);
            } catch (Exception e) {
                // Reflection wraps the thrown error in an InvocationTargetException, so the cause,
                // when present, holds the useful message.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(binding.getSimpleName() + ": " + cause);
            }
            count++;
        }
        assertTrue("bindings found: " + count, count == 108);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
