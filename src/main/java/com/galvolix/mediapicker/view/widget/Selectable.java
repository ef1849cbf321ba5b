package com.galvolix.mediapicker.view.widget;

/**
 * An adapter whose rows can be selected by id.
 */
public interface Selectable {

    boolean isSelected(long id);

    /**
     * The path is passed along with the id, but isSelected looks rows up by id alone.
     */
    void toggleSelection(long id, String path);

    void clearSelection();

    int getSelectedCount();
}
