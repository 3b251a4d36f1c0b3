/*
 * Builds its row in code: the back button, then the title and SearchView sharing the middle, then
 * a right text button and a right icon button, with all but the title hidden at first. initTitle
 * chooses what shows, and setMainClickListener sets the one listener and the tags that every tap
 * reports. The texts are white on the theme colour until setTitleBackGroud swaps them.
 */
package zalvitro.zalvitro.cn.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.f.ViewClickListener;

/**
 * The screens' title row: a back button on the left, the title (or a SearchView) in the middle, and
 * a text or icon button on the right. Taps are reported with the tags given to setMainClickListener.
 */
public class TitleBar extends LinearLayout {
    private TextView leftBtn;
    private TextView titleView;
    private SearchView searchView;
    private TextView rightTextBtn;
    private ImageView rightIconBtn;
    private ViewClickListener listener;
    private String leftTag = "";
    private String rightTag = "";

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp truncates: at density 2, 12 dp is 24 px; at density 1.5 it is 18 px.
        int dp12 = dp(12);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        setBackgroundColor(getResources().getColor(R.color.theme_color));
        // Starts GONE like every button made by newButton, holding the back word, which stays as
        // its text when initTitle gets no left text.
        leftBtn = newButton(context, dp12);
        leftBtn.setText(R.string.public_back);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setSingleLine(true);
        searchView = new SearchView(context);
        searchView.setPadding(dp(8), 0, dp(8), 0);
        searchView.setVisibility(GONE);
        rightTextBtn = newButton(context, dp12);
        rightIconBtn = new ImageView(context);
        rightIconBtn.setPadding(dp12, dp12, dp12, dp12);
        rightIconBtn.setVisibility(GONE);
        addView(leftBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Title and SearchView each take weight 1 of the spare width. initTitle keeps exactly one
        // of them visible, and a GONE view takes no space, so the visible one gets it all.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(searchView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightTextBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // A 48 dp square with 12 dp padding on each side leaves 24 dp for the icon.
        addView(rightIconBtn, new LayoutParams(dp(48), dp(48)));
        applyTextColor(getResources().getColor(R.color.white_color));
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Both right buttons report rightTag, so a listener that must tell them apart
                    // has to look at the view; with no listener the tap is ignored.
                    listener.onViewClick(v == leftBtn ? leftTag : rightTag, v);
                }
            }
        };
        leftBtn.setOnClickListener(click);
        rightTextBtn.setOnClickListener(click);
        rightIconBtn.setOnClickListener(click);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private TextView newButton(Context context, int padding) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(15);
        button.setPadding(padding, 0, padding, 0);
        button.setVisibility(GONE);
        return button;
    }

    private void applyTextColor(int color) {
        leftBtn.setTextColor(color);
        titleView.setTextColor(color);
        rightTextBtn.setTextColor(color);
    }

    /**
     * @param leftType   1 shows the back button (leftText, or the back word when empty)
     * @param rightText  shown as the right text button when not empty
     * @param rightIcon  a drawable id shown as the right icon button when not 0
     * @param showSearch shows the SearchView in place of the title
     */
    public void initTitle(String title, String leftText, int leftType, String rightText, int rightIcon,
                          boolean showSearch) {
        titleView.setText(title);
        // An empty or null left text keeps whatever the button already says: the back word or an
        // earlier call's text.
        if (leftText != null && leftText.length() > 0) {
            leftBtn.setText(leftText);
        }
        leftBtn.setVisibility(leftType == 1 ? VISIBLE : GONE);
        // A null right text clears the button and hides it.
        rightTextBtn.setText(rightText);
        rightTextBtn.setVisibility(rightText != null && rightText.length() > 0 ? VISIBLE : GONE);
        // With rightIcon 0 the old image stays set, but the button is hidden.
        if (rightIcon != 0) {
            rightIconBtn.setImageResource(rightIcon);
        }
        rightIconBtn.setVisibility(rightIcon != 0 ? VISIBLE : GONE);
        searchView.setVisibility(showSearch ? VISIBLE : GONE);
        titleView.setVisibility(showSearch ? GONE : VISIBLE);
    }

    /**
     * A tap on the left button calls onViewClick(leftTag, view), on either right button
     * onViewClick(rightTag, view). A later call replaces the listener and tags.
     */
    public void setMainClickListener(ViewClickListener listener, String leftTag, String rightTag) {
        // The tags default to empty strings; null tags are passed on as null.
        this.listener = listener;
        this.leftTag = leftTag;
        this.rightTag = rightTag;
    }

    public SearchView getSearchView() {
        return searchView;
    }

    /** @param color a colour value */
    public void setRightTextColor(int color) {
        rightTextBtn.setTextColor(color);
    }

    /**
     * Paints the bar in the given colour resource; its texts then take the theme colour.
     */
    public void setTitleBackGroud(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
        // This also resets the right button's colour, so setRightTextColor must come after it.
        applyTextColor(getResources().getColor(R.color.theme_color));
    }

    /** @param hide true hides the right text button, false shows it (as MessageFragment calls it) */
    public void setRightTextBtnShow(boolean hide) {
        rightTextBtn.setVisibility(hide ? GONE : VISIBLE);
    }

    public void setRightBtnText(String text) {
        // Changes the text only: a right button hidden by initTitle stays hidden until
        // setRightTextBtnShow(false).
        rightTextBtn.setText(text);
    }
}
