// Stand-in for MPAndroidChart's XAxis: MPAndroidChart is not served.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
