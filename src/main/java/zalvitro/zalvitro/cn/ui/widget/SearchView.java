/*
 * Builds a rounded EditText that fills the row and reports its text to one SearchViewListener by
 * one of two paths: the TextWatcher after each edit, or the editor action listener on the
 * keyboard's action key. The searchAsYouType flag picks the path, and both stay silent until
 * setSearchListener has run.
 */
package zalvitro.zalvitro.cn.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvitro.clgl.R;

/**
 * A one-line search box. Its text goes to the SearchViewListener as it is typed (or, when
 * searchAsYouType is false, when the keyboard's search key is pressed), so clearing the box
 * reports "".
 */
public class SearchView extends LinearLayout {
    private EditText editText;
    private SearchViewListener listener;
    private boolean searchAsYouType = true;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        GradientDrawable box = new GradientDrawable();
        box.setColor(getResources().getColor(R.color.white_color));
        box.setCornerRadius(4 * dp);
        editText = new EditText(context);
        editText.setBackground(box);
        editText.setSingleLine(true);
        editText.setHint("搜索");
        editText.setTextSize(14);
        // Makes the keyboard's action key a search key, which reaches onEditorAction below.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setPadding((int) (8 * dp), (int) (4 * dp), (int) (8 * dp), (int) (4 * dp));
        // Width 0 with weight 1 makes the box take all of the row's spare width.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged also fires for setText from code, so text set by a caller is
                // reported as if it were typed.
                if (listener != null && searchAsYouType) {
                    listener.onSearchTextChanged(s.toString());
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // actionId is not checked, so in this mode any editor action reports the text.
                if (listener != null && !searchAsYouType) {
                    listener.onSearchTextChanged(v.getText().toString());
                }
                // Returning false leaves the action unhandled, so the EditText's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * @param searchAsYouType true (what every caller passes): each edit reports the text; false:
     *                        only the keyboard's search key does.
     */
    public void setSearchListener(SearchViewListener listener, boolean searchAsYouType) {
        this.listener = listener;
        // May be called again to switch mode; a null listener stops all reports.
        this.searchAsYouType = searchAsYouType;
    }

    public EditText getEditText() {
        return editText;
    }
}
