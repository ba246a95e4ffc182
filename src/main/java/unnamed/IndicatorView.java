/*
 * Draws one rounded bar per adapter page and tracks the selected page through a page-change
 * listener. setupWithViewPager reads the page count and current item and registers the listener.
 * setIndicatorOptions swaps the config. Both request a redraw, and onDraw lays the bars out left
 * to right from a centred start.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page indicator under a ViewPager: one rounded slider per page, the current one wider and in the
 * checked colour, centred in the view.
 */
public class IndicatorView extends View {
    private IndicatorConfig config = new IndicatorConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF slider = new RectF();
    private int pageCount;
    private int currentPage;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorOptions(IndicatorConfig config) {
        this.config = config;
        invalidate();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // The count is taken once; pages added to the adapter later are not drawn until this is
        // called again.
        pageCount = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        currentPage = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no adapter or no pages, nothing is drawn.
        if (pageCount == 0) {
            return;
        }
        // Bars are never taller than the view.
        float height = Math.min(config.height, getHeight());
        // Example: 4 pages, checked width 20, normal width 8 and gap 6 give 20 + 3 × 14 = 62. In a
        // 100-wide view the first bar starts at 19.
        float total = config.checkedWidth + (pageCount - 1) * (config.normalWidth + config.gap);
        float left = (getWidth() - total) / 2;
        float top = (getHeight() - height) / 2;
        for (int i = 0; i < pageCount; i++) {
            float width = i == currentPage ? config.checkedWidth : config.normalWidth;
            paint.setColor(i == currentPage ? config.checkedColor : config.normalColor);
            slider.set(left, top, left + width, top + height);
            // A corner radius of half the height gives round ends.
            canvas.drawRoundRect(slider, height / 2, height / 2, paint);
            // Each bar's width plus the gap moves the next one along, so the wider checked bar
            // shifts the bars after it.
            left += width + config.gap;
        }
    }
}
