/*
 * Holds typed references to a frame container, a radio group and four radio buttons, and passes
 * the binding component, root view and local field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes the tab container, the radio group and its four buttons; the fields are final and set
 * only in this constructor.
 */
public abstract class RadioGroupBinding extends ViewDataBinding {
  public final RadioGroup rgMain;

  public final RadioButton rbBsMonitoring;

  public final FrameLayout frContainer;

  public final RadioButton rbDailyBloodSugar;

  public final RadioButton rbDailyTrendChart;

  public final RadioButton rbPersonalCenter;

  public RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RadioGroup group, RadioButton firstButton, RadioButton secondButton,
      RadioButton thirdButton, RadioButton fourthButton) {
    // Parameter order differs from field order: the container comes before the group, and each
    // button goes to the field in its position, firstButton to rbBsMonitoring through fourthButton
    // to rbPersonalCenter.
    super(_bindingComponent, _root, _localFieldCount);
    this.rgMain = group;
    this.rbBsMonitoring = firstButton;
    this.frContainer = container;
    this.rbDailyBloodSugar = secondButton;
    this.rbDailyTrendChart = thirdButton;
    this.rbPersonalCenter = fourthButton;
  }
}
