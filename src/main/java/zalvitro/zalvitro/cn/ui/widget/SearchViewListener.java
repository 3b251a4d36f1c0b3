/*
 * One callback, given the SearchView's whole current text each time it reports.
 */
package zalvitro.zalvitro.cn.ui.widget;

/**
 * Receives the text of a SearchView; an empty string means the box was cleared.
 */
public interface SearchViewListener {
    public void onSearchTextChanged(String text);
}
