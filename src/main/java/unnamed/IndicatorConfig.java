/*
 * Mutable holder of drawing options that IndicatorView reads on every draw. The setters only
 * assign fields, in pairs where two values go together. All fields start at zero, so an
 * unconfigured indicator draws bars of no width or height. The fields are public, so direct
 * changes show only on the next redraw.
 */
package unnamed;

/**
 * How an IndicatorView draws its sliders: colours, widths of a normal and the checked slider, gap,
 * height, slide mode and style.
 */
public class IndicatorConfig {
    public int normalColor;
    public int checkedColor;
    public float normalWidth;
    public float checkedWidth;
    public float gap;
    public float height;
    public int slideMode;
    public int indicatorStyle;

    public void setSliderColors(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    public void setSliderWidths(float normalWidth, float checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
    }

    public void setSliderGap(float gap) {
        this.gap = gap;
    }

    public void setSliderHeight(float height) {
        this.height = height;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }
}
