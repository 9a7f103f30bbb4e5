package com.lorvera.phantom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Inflates every layout that the app's DataBinderMapperImpl knows through DataBindingUtil, under
 * the app theme, and checks that each one gets its own binding class.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyMapperLayoutBinds() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            int layoutId = field.getInt(null);
            if (mapper.getLayoutId("layout/" + name + "_0") != layoutId) {
                continue;
            }
            StringBuilder cls = new StringBuilder("com.lorvera.phantom.databinding.");
            for (String part : name.split("_")) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertTrue(name, Class.forName(cls + "Binding").isInstance(binding));
            binding.executePendingBindings();
            bound++;
        }
        assertEquals(104, bound);
    }
}
