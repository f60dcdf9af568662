/*
 * Inflates every layout file of the app and reports all failures together, so one broken layout
 * does not hide the others. Layouts whose generated binding class exists go through that class's
 * static inflate, and the others go through their R.layout id; binding classes with no matching
 * layout are reported too. A custom inflater factory gives AppCompat widgets as a created activity
 * would and replaces each fragment tag with a plain view. It only checks that the fragment class
 * can be instantiated. The file lists are read from the source tree, relative to the working
 * directory the tests run in.
 */
package com.caldeto.ui.android.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentFactory;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.subscriptions.flow.SubscriptionTourActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Inflates every layout the app defines in src/main/res/layout, through its binding class where
 * one exists, with the manifest's theme, in a Hilt activity of the app that is attached but not
 * created: the Hilt views find their activity component, and no screen runs. The fragments that a
 * layout names are instantiated but not added: each screen's own test runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * Namespace of the android: attributes read from fragment tags.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        // get() without setup() leaves the activity attached but not created, so none of its
        // screen code runs.
        AppCompatActivity activity = Robolectric.buildActivity(SubscriptionTourActivity.class).get();
        activity.setTheme(R.style.LightAppTheme);
        // Cloned because an inflater accepts its factory only once, and the activity's own
        // inflater may already have one.
        LayoutInflater inflater = activity.getLayoutInflater().cloneInContext(activity);
        inflater.setFactory2(new Factory(activity.getDelegate()));
        // A parent only for layout params; attachToRoot is false on every inflate, so it stays
        // empty.
        ViewGroup parent = new FrameLayout(activity);

        // Names of the generated binding classes, one per source file; each is removed when its
        // layout is inflated, so what remains at the end has no layout.
        Set<String> bindings = new TreeSet<>();
        for (String file : new File("src/main/java/com/caldeto/ui/android/databinding").list()) {
            bindings.add(file.replace(".java", ""));
        }
        String[] layouts = new File("src/main/res/layout").list();
        Arrays.sort(layouts);
        assertTrue(layouts.length > 0);

        List<String> failures = new ArrayList<>();
        for (String file : layouts) {
            String layout = file.replace(".xml", "");
            // For example activity_main.xml gives layout activity_main and binding
            // ActivityMainBinding.
            String binding = bindingName(layout);
            try {
                if (bindings.remove(binding)) {
                    // The generated static inflate(LayoutInflater, ViewGroup, boolean), called
                    // with a null receiver.
                    Class.forName(getClass().getPackage().getName() + "." + binding)
                            .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, parent, false);
                } else {
                    // The layout's id is read from the R.layout field of the same name.
                    inflater.inflate(R.layout.class.getField(layout).getInt(null), parent, false);
                }
            } catch (Throwable t) {
                // Throwable is caught so that errors as well as exceptions are collected and the
                // loop goes on to the next layout.
                failures.add(layout + ": " + describe(t));
            }
        }
        for (String binding : bindings) {
            failures.add(binding + ": no layout in src/main/res/layout");
        }
        assertTrue(failures.size() + " of " + layouts.length + " layouts fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /**
     * Capitalises the first letter of each underscore-separated part and appends Binding.
     */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }

    /** Each distinct message down the causes, and the innermost frame of the app's own code. */
    private static String describe(Throwable t) {
        StringBuilder chain = new StringBuilder();
        StackTraceElement ownFrame = null;
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c.getMessage() != null && !chain.toString().contains(c.getMessage().replace('\n', ' '))) {
                chain.append(chain.length() == 0 ? "" : " <- ").append(c.getClass().getSimpleName())
                        .append(": ").append(c.getMessage().replace('\n', ' '));
            }
            for (StackTraceElement frame : c.getStackTrace()) {
                if (frame.getClassName().startsWith("com.caldeto") || frame.getClassName().startsWith("net.zalvanor")) {
                    ownFrame = frame;
                    break;
                }
            }
        }
        return chain + (ownFrame == null ? "" : " at " + ownFrame);
    }

    /**
     * AppCompat's views as in a created activity, and a view standing in for each fragment a layout
     * names, after checking that the class is a Fragment the FragmentManager can instantiate.
     */
    private static class Factory implements LayoutInflater.Factory2 {
        private final AppCompatDelegate appCompat;

        Factory(AppCompatDelegate appCompat) {
            this.appCompat = appCompat;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            boolean container = FragmentContainerView.class.getName().equals(name);
            if (!container && !"fragment".equals(name)) {
                // Any tag other than a fragment or a FragmentContainerView goes to AppCompat,
                // which gives its own widget classes or null to let the inflater create the view.
                return appCompat.createView(parent, name, context, attrs);
            }
            // The fragment class comes from android:name, or else from the plain class attribute.
            String fragment = attrs.getAttributeValue(ANDROID_NS, "name");
            if (fragment == null) {
                fragment = attrs.getAttributeValue(null, "class");
            }
            if (fragment == null) {
                // Without a class the container is built with its attributes as usual; a bare
                // fragment tag returns null and is left to the inflater's default handling.
                return container ? new FragmentContainerView(context, attrs) : null;
            }
            // Throws if the class is missing, is not a Fragment, or cannot be constructed, which
            // is the check this test makes; the instance itself is dropped.
            new FragmentFactory().instantiate(context.getClassLoader(), fragment);
            // Built without the attributes because FragmentContainerView's attribute constructor
            // refuses a fragment name outside a FragmentManager.
            View view = container ? new FragmentContainerView(context) : new FrameLayout(context);
            // The id is copied so that bindings and findViewById still find a view for the
            // fragment's place.
            view.setId(attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID));
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            // The two-argument form delegates with a null parent, so both entry points share one
            // path.
            return onCreateView(null, name, context, attrs);
        }
    }
}
