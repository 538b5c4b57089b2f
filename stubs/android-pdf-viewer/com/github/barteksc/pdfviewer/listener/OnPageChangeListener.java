// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), not served here: told when the shown page changed (0-based page).
package com.github.barteksc.pdfviewer.listener;

/** Told when the shown page changed (0-based page). */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
