// Replacement of android-pdf-viewer (com.github.barteksc.pdfviewer) for this app, not served here: told when the document could not be loaded.
package com.github.barteksc.pdfviewer.listener;

/** Told when the document could not be loaded. */
public interface OnErrorListener {
    void onError(Throwable t);
}
