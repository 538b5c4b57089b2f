// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), not served here: told when the document could not be loaded.
package com.github.barteksc.pdfviewer.listener;

/** Told when the document could not be loaded. */
public interface OnErrorListener {
    void onError(Throwable t);
}
