// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), not served here: told when the document has loaded.
package com.github.barteksc.pdfviewer.listener;

/** Told when the document has loaded. */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
