/*
 * Checks every layout that the generated DataBinderMapperImpl maps, by inflating it through
 * DataBindingUtil with the app theme. Each must yield a *BindingImpl whose root maps back to it,
 * and the count must match.
 */
package com.lorvera.phantom.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import com.lorvera.phantom.DataBinderMapperImpl;
import com.lorvera.phantom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Every layout of the data binding mapper inflates through DataBindingUtil, as the app inflates
 * them, and comes back with its concrete binding, included layouts bound too.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyMapperLayoutBinds() throws Exception {
        // The app theme is wrapped around the context so theme attributes in the layouts resolve
        // during inflation.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            // Only layouts whose "layout/<name>_0" tag the mapper resolves to the same id are
            // data-bound. Other R.layout fields are skipped.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != layoutId) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
            assertNotNull(field.getName(), binding);
            assertTrue(field.getName(), binding.getClass().getSimpleName().endsWith("BindingImpl"));
            binding.executePendingBindings();
            // getBinding on the root must return this binding, so the binding is attached to its
            // root view.
            assertEquals(field.getName(), binding, DataBindingUtil.getBinding(binding.getRoot()));
            bound++;
        }
        // The expected number of data-bound layouts. It changes whenever such a layout is added or
        // removed.
        assertEquals(104, bound);
    }
}
