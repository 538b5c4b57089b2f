package com.beltavia.client.customview.flowtag;

import java.util.List;

/**
 * Told the checked tags each time a tap changes them.
 */
public interface OnTagSelectListener {

    /**
     * @param selectedList adapter positions of the checked tags, in ascending order; empty
     *                     when none is checked
     */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
