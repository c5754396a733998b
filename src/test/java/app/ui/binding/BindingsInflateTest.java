package app.ui.binding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltator.avtrackpro.vts.R;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout inflates through its binding: a layout that lacks a view its binding binds breaks its screen. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ViewGroup parent = new FrameLayout(inflater.getContext());
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        String[] names = new File("target/classes/app/ui/binding").list();
        for (String name : names) {
            if (!name.endsWith("Binding.class") && !name.matches(".*Binding\\d\\.class")) continue;
            Class<?> binding = Class.forName("app.ui.binding." + name.replace(".class", ""));
            Method inflate;
            try {
                inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            } catch (NoSuchMethodException bindOnly) {
                continue; // bound through the layouts that include it
            }
            try {
                Object bound = inflate.invoke(null, inflater, parent, false);
                View root = (View) binding.getMethod("getRoot").invoke(bound);
                if (root == null) failures.add(binding.getSimpleName() + ": no root");
                inflated++;
            } catch (Exception e) {
                Throwable cause = e.getCause() == null ? e : e.getCause();
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        assertTrue("inflated only " + inflated, inflated > 130);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
