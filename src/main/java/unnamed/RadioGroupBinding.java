package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes the radio group and its first button; both fields are final and set only in this
 * constructor.
 */
public abstract class RadioGroupBinding extends ViewDataBinding {
  public final RadioGroup radioGroup;

  public final RadioButton firstButton;

  public RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RadioGroup group, RadioButton firstButton, RadioButton secondButton,
      RadioButton thirdButton, RadioButton fourthButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = group;
    this.firstButton = firstButton;
  }
}
