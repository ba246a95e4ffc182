/*
 * Draws its text as eight boxes in place of the usual edit field, and reports edits to a single
 * listener. The length filter keeps the text to eight characters at most, which the drawing relies
 * on. The text watcher turns a full code into onCodeChanged. The highlighted box is the one at the
 * current length, so filling the last box leaves none highlighted.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An input of 8 characters, each shown in its own box; the next box to fill is highlighted.
 */
public class VerificationCodeInputView extends AppCompatEditText {
    private static final int BOX_COUNT = 8;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private VerificationCodeChangedListener listener;

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Input filters apply to typed and set text alike, so onDraw never meets a character past
        // the last box.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOX_COUNT)});
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2dp, for example 4 px at density 2; onDraw insets each box by half of it.
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onCodeTextChanged(s, start, before, count);
                    // Any edit that leaves eight characters fires this, so replacing one character
                    // of a full code reports the code again. With no listener set, nothing is
                    // reported, including edits made before it was set.
                    if (s.length() == BOX_COUNT) {
                        listener.onCodeChanged(s);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnVerificationCodeChangedListener(VerificationCodeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Draws the boxes and characters in place of the edit text's own line.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getResources().getDisplayMetrics().density * 6;
        // The eight boxes share the width left after seven gaps: a 400 px view at density 2 has 12
        // px gaps and boxes of (400 - 84) / 8 = 39.5 px.
        float width = (getWidth() - gap * (BOX_COUNT - 1)) / BOX_COUNT;
        // Half of a stroke lies outside the rectangle it outlines, so insetting by that half keeps
        // each outline within its slot.
        float inset = boxPaint.getStrokeWidth() / 2;
        textPaint.set(getPaint());
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so this puts the middle of the glyphs at the middle of the view.
        float baseline = (getHeight() - textPaint.descent() - textPaint.ascent()) / 2;
        CharSequence code = getText();
        int length = code == null ? 0 : code.length();
        for (int i = 0; i < BOX_COUNT; i++) {
            float left = i * (width + gap);
            boxPaint.setColor(ContextCompat.getColor(getContext(), i == length ? R.color.color_00D5B8 : R.color.color_cccccc));
            canvas.drawRect(left + inset, inset, left + width - inset, getHeight() - inset, boxPaint);
            if (i < length) {
                canvas.drawText(code, i, i + 1, left + width / 2, baseline, textPaint);
            }
        }
    }
}
