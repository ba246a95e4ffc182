/*
 * Wires the about-us rows to the screen's click handler.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solvelin.personalcenter.activity.AboutUsActivity;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

    public ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public void setClickHandler(AboutUsActivity.ClickHandler clickHandler) {
        // Both rows share one listener, so the handler must tell them apart by the view it
        // receives. Passing null removes both listeners.
        View.OnClickListener click = clickHandler == null ? null : clickHandler::onClick;
        getRoot().findViewById(R.id.rl_use_agreement).setOnClickListener(click);
        getRoot().findViewById(R.id.rl_privacy_policy).setOnClickListener(click);
    }
}
