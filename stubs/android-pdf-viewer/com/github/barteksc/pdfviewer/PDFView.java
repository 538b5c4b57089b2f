// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), not served here, and a renderer, which is not rebuilt: it checks that the file is a PDF, counts its pages, reports them (or any file it cannot load) to the listeners and shows the current page as a blank labelled sheet.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PdfDocument.Meta meta = new PdfDocument.Meta();
    private int pageCount;
    private int currentPage;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(48);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The stand-in reads no metadata: every field is null. */
    public PdfDocument.Meta getDocumentMeta() {
        return meta;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount > 0) {
            canvas.drawText((currentPage + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, labelPaint);
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener pageChange;
        private OnLoadCompleteListener loadComplete;
        private OnErrorListener error;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /**
         * Ignores its argument here, as does enableAnnotationRendering, unlike the library, where
         * these turn page swiping and annotation rendering on or off.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChange = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadComplete = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            error = listener;
            return this;
        }

        /**
         * Reads the file and calls the listeners synchronously before returning, unlike the
         * library, which decodes in the background and reports later. It draws only a page label
         * instead of the page.
         */
        public void load() {
            try {
                pageCount = countPages(file);
            } catch (Exception e) { // a missing (null), unreadable or non-PDF file
                pageCount = 0;
                if (error != null) {
                    error.onError(e);
                }
                invalidate();
                return;
            }
            currentPage = Math.max(0, Math.min(defaultPage, pageCount - 1));
            invalidate();
            if (loadComplete != null) {
                loadComplete.loadComplete(pageCount);
            }
            if (pageChange != null) {
                pageChange.onPageChanged(currentPage, pageCount);
            }
        }
    }

    private static int countPages(File file) throws IOException {
        byte[] data = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } finally {
            in.close();
        }
        String text = new String(data, "ISO-8859-1");
        if (!text.startsWith("%PDF-")) {
            throw new IOException("not a PDF file: " + file);
        }
        int pages = 0;
        Matcher m = PAGE.matcher(text);
        while (m.find()) {
            pages++;
        }
        if (pages == 0) {
            throw new IOException("no pages in " + file);
        }
        return pages;
    }
}
