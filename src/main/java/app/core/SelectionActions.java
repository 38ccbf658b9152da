package app.core;

/**
 * The actions on a text field's selection that its toolbar offers.
 */
public interface SelectionActions {
    void paste();

    void copy(boolean cancelSelection);

    void cut(boolean cancelSelection);

    void selectAll();

    void hideToolbar();

    void refresh();
}
