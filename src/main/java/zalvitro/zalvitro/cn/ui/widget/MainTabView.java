/*
 * Builds its views in code: a centred vertical column holding a 24 dp icon over a 12 sp label, and
 * on top of it a red pill badge pinned to the top right. Callers set the label colour, the icon
 * and the badge text afterwards; the label's text is read only once, in the constructor.
 */
package zalvitro.zalvitro.cn.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One bottom tab of MainActivity: an icon above a label, with a small red badge at the top right
 * that is hidden while its text is empty. The label is the layout's android:text.
 */
public class MainTabView extends FrameLayout {
    private ImageView icon;
    private TextView label;
    private TextView dot;

    public MainTabView(Context context) {
        this(context, null);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp to px: at density 2 (xhdpi) the 24 dp icon is 48 px.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        label = new TextView(context);
        label.setTextSize(12);
        label.setGravity(Gravity.CENTER);
        // With no attributes, as from the one-argument constructor, getText gives null and the
        // label starts empty; recycle must follow the read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        label.setText(a.getText(0));
        a.recycle();
        column.addView(icon, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        column.addView(label);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        GradientDrawable red = new GradientDrawable();
        red.setColor(Color.RED);
        // A radius of 8 dp is half the 16 dp badge height, so the ends are round. With the 16 dp
        // minimum width a single digit gives a circle, and longer texts give a pill.
        red.setCornerRadius(8 * density);
        dot = new TextView(context);
        dot.setBackground(red);
        dot.setTextColor(Color.WHITE);
        dot.setTextSize(10);
        dot.setGravity(Gravity.CENTER);
        dot.setMinWidth((int) (16 * density));
        dot.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        dot.setVisibility(GONE);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density),
                Gravity.TOP | Gravity.RIGHT);
        dotParams.rightMargin = (int) (8 * density);
        // Added last, so the frame draws the badge over the column.
        addView(dot, dotParams);
    }

    /** @param color a colour value for the label */
    public void setTextColor(int color) {
        label.setTextColor(color);
    }

    /** @param resId a drawable or mipmap id */
    public void setIconDrable(int resId) {
        icon.setImageResource(resId);
    }

    /** Shows the text in the red badge; an empty or null text hides the badge. */
    public void setDotText(String text) {
        dot.setText(text);
        dot.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }
}
