/*
 * Data-binding class for the settings screen. mapBindings gathers seven views into an index array,
 * and the constructor hands them to the superclass. dirtyFlags records pending work:
 * setClickHandler sets 0x1, and invalidateAll resets the flags to 0x4. executeBindings takes and
 * clears the flags under the lock. When either bit is set, it attaches one shared ClickListener to
 * four views, or clears their listeners if no handler is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.titlebar.widget.TitleBar;

import com.solvelin.personalcenter.activity.SettingActivity;
import com.solvelin.personalcenter.viewmodel.SettingViewModel;

public class SettingBinding extends ActivitySettingBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // These two views are found by id and stored at slots 5 and 6; the title bar and the top
        // layout are passed to the superclass from there.
        VIEW_ID_MAP.put(R.id.titleBar, 5);
        VIEW_ID_MAP.put(R.id.ll_top, 6);
    }

    public final LinearLayout rootLayout;
    /**
     * Starts with all bits set so hasPendingBindings() reports pending work before
     * invalidateAll() runs. Bit 0x1 marks a handler change, 0x4 the initial full bind.
     */
    public long dirtyFlags = -1L;

    public SettingBinding(DataBindingComponent bindingComponent, View rootView) {
        // The 7 is the size of the index array that mapBindings fills, covering slots 0 to 6.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, INCLUDES, VIEW_ID_MAP));
    }

    public SettingBinding(DataBindingComponent bindingComponent, View anchor, Object[] indices) {
        super(bindingComponent, anchor, 0, (LinearLayout) indices[6],
                (RelativeLayout) indices[3], (RelativeLayout) indices[1],
                (RelativeLayout) indices[2], (TitleBar) indices[5],
                (TextView) indices[4]
        );
        this.rootLayout = (LinearLayout) indices[0];
        // Clears the binding tag that mapBindings used to find the view. The same applies to the
        // four views below.
        this.rootLayout.setTag(null);

        this.rlAboutUs.setTag(null);

        this.rlClearCache.setTag(null);

        this.rlModifyPwd.setTag(null);

        this.tvLoginOut.setTag(null);

        setRootTag(anchor);
        // Replaces the initial all-ones value with 0x4, so the first executeBindings attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int branchId, Object instance, int branchIndex) {
        // Nothing in this binding is observed, so no field change marks it dirty.
        return false;
    }

    @Override
    public boolean setVariable(int propertyId, Object instance) {
        // Returns true only for the clickHandler and viewModel ids. Any other id is rejected.
        boolean flag = true;
        if (BR.clickHandler == propertyId) {
            setClickHandler((SettingActivity.ClickHandler) instance);
        } else {
            if (BR.viewModel != propertyId) {
                flag = false;
            } else {
                setViewModel((SettingViewModel) instance);
            }
        }
        return flag;
    }

    @Override
    public void executeBindings() {
        long currentFlags;
        synchronized (this) {
            currentFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        SettingActivity.ClickHandler currentClickHandler = clickHandler;
        ClickListener listener = null;

        // For example, after invalidateAll with no handler set, 0x4 & 0x5 is 4, but the listener
        // stays null. The four views then get a null listener.
        if ((currentFlags & 0x5L) != 0L && currentClickHandler != null) {
            // The listener is created once and reused on later rebinds; only its handler is
            // swapped.
            ClickListener cachedListener = clickListener;
            if (cachedListener == null) {
                cachedListener = new ClickListener();
                clickListener = cachedListener;
            }
            listener = cachedListener.setHandler(currentClickHandler);
        }

        if ((currentFlags & 0x5L) != 0L) {
            this.rlAboutUs.setOnClickListener(listener);
            this.rlClearCache.setOnClickListener(listener);
            this.rlModifyPwd.setOnClickListener(listener);
            this.tvLoginOut.setOnClickListener(listener);
        }
    }


    /**
     * Setting the view model stores nothing and sets no dirty bit, so it triggers no rebind.
     */
    public void setViewModel(SettingViewModel viewModel) {

    }

    public ClickListener clickListener;

    @Override
    public void setClickHandler(SettingActivity.ClickHandler handler) {
        this.clickHandler = handler;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and clear the flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public static class ClickListener implements View.OnClickListener {
        public SettingActivity.ClickHandler handler;

        public ClickListener setHandler(SettingActivity.ClickHandler handler) {
            this.handler = handler;
            // Returning null for a null handler lets callers use the result directly as the
            // listener to attach.
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            handler.onClick(v);
        }
    }
}
