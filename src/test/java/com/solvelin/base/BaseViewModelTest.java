package com.solvelin.base;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseViewModelTest {

    public static class HookViewModel extends BaseViewModel {
        final List<String> hooks = new ArrayList<>();

        public HookViewModel(Application application) {
            super(application);
        }

        @Override
        public void onCreate() {
            hooks.add("create");
        }

        @Override
        public void onResume() {
            hooks.add("resume");
        }

        @Override
        public void onDestroy() {
            hooks.add("destroy");
        }
    }

    static class Screen implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void lifecycleHooksFollowTheObservedScreen() {
        Screen screen = new Screen();
        HookViewModel viewModel = new HookViewModel(RuntimeEnvironment.getApplication());
        screen.registry.addObserver(viewModel);

        screen.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        screen.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);

        assertEquals(List.of("create", "resume", "destroy"), viewModel.hooks);
    }
}
