// Replacement of android-pdf-viewer (com.github.barteksc.pdfviewer) for this app, not served here: renders pages through pdfium (com.shockwave.pdfium) where its native code runs (a device); where it cannot (the JVM under Robolectric), a plain stand-in view that lays out and labels blank pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a PDF file's pages one under another, each as wide as the view, scrolled by dragging or
 * flinging (when swipe is enabled). The page whose area holds the middle of the view is the
 * current page; each change is reported (0-based) to the {@link OnPageChangeListener}.
 *
 * <p>Loading ({@code fromFile(file)...load()}) runs on a worker thread; the load-complete and
 * error listeners are called on the main thread. With pdfium's native library loaded, pages are
 * rendered by pdfium as they come into view (annotations too when enabled) and the document's
 * metadata is pdfium's. Without it (the JVM under Robolectric), the file is still checked to be a
 * PDF and read for its page count, page size and Info strings, and each page is a labelled blank
 * sheet: the stand-in.
 */
public class PDFView extends View {

    private static final String TAG = "PDFView";
    private static final float A4_WIDTH = 595f;
    private static final float A4_HEIGHT = 842f;
    private static Boolean pdfiumUsable;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final OverScroller scroller;
    private final GestureDetector gestures;
    private final Paint pagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Bitmap> rendered = new SparseArray<>();
    private final List<Integer> rendering = new ArrayList<>();

    private ExecutorService worker;
    private int generation;
    private PdfiumCore core;
    private PdfDocument document;
    private PdfDocument.Meta meta;
    /** Page sizes in points (or pdfium's pixels): only the ratio is used. */
    private final List<float[]> pageSizes = new ArrayList<>();
    private float[] pageTops = new float[0];
    private float contentHeight;
    private int scrollOffset;
    private int currentPage = -1;
    private int pendingPage = -1;
    private boolean swipeEnabled = true;
    private boolean annotationRendering;
    private OnPageChangeListener onPageChangeListener;
    private boolean loaded;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        pagePaint.setColor(Color.WHITE);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        borderPaint.setStyle(Paint.Style.STROKE);
        labelPaint.setColor(Color.parseColor("#999999"));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        setBackgroundColor(Color.parseColor("#EEEEEE"));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollToOffset(scrollOffset + (int) dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                scroller.fling(0, scrollOffset, 0, (int) -vy, 0, 0, 0, maxOffset());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    /** Starts configuring the load of this file. */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The document's metadata once loaded (null before). */
    public PdfDocument.Meta getDocumentMeta() {
        return meta;
    }

    public int getPageCount() {
        return pageSizes.size();
    }

    /** The current page, 0-based (-1 before a document is shown). */
    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isRecycled() {
        return !loaded;
    }

    /** Scrolls so that this page (0-based) starts at the top. */
    public void jumpTo(int page) {
        if (!loaded || pageSizes.isEmpty()) {
            pendingPage = page;
            return;
        }
        page = Math.max(0, Math.min(pageSizes.size() - 1, page));
        if (getWidth() == 0) {
            pendingPage = page;
            return;
        }
        scroller.forceFinished(true);
        scrollToOffset((int) pageTops[page]);
    }

    /** The settings of one load, ended by {@link #load()}. */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean swipe = true;
        private boolean annotations;
        private OnPageChangeListener pageChange;
        private OnLoadCompleteListener loadComplete;
        private OnErrorListener error;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            swipe = enable;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            annotations = enable;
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

        /** Drops any document shown and loads this one. */
        public void load() {
            recycle();
            swipeEnabled = swipe;
            annotationRendering = annotations;
            onPageChangeListener = pageChange;
            startLoad(file, defaultPage, loadComplete, error);
        }
    }

    // ------------------------------------------------------------------ loading

    private static synchronized boolean pdfiumUsable(Context context) {
        if (pdfiumUsable == null) {
            try {
                new PdfiumCore(context).newDocument(new byte[]{'%', 'P', 'D', 'F'});
                pdfiumUsable = true;
            } catch (LinkageError e) {
                pdfiumUsable = false;
            } catch (Throwable e) {
                // the native code ran and refused the probe bytes
                pdfiumUsable = true;
            }
            Log.i(TAG, pdfiumUsable ? "rendering with pdfium" : "pdfium cannot run here: stand-in pages");
        }
        return pdfiumUsable;
    }

    private void startLoad(final File file, final int defaultPage, final OnLoadCompleteListener loadComplete,
                           final OnErrorListener error) {
        final int loadId = ++generation;
        worker = Executors.newSingleThreadExecutor();
        final Context context = getContext();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                final List<float[]> sizes = new ArrayList<>();
                PdfiumCore openedCore = null;
                PdfDocument openedDocument = null;
                PdfDocument.Meta readMeta;
                try {
                    if (file == null || !file.isFile()) {
                        throw new IOException("No such file: " + file);
                    }
                    if (pdfiumUsable(context)) {
                        openedCore = new PdfiumCore(context);
                        openedDocument = openedCore.newDocument(
                                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                        int count = openedCore.getPageCount(openedDocument);
                        for (int i = 0; i < count; i++) {
                            Size size = openedCore.getPageSize(openedDocument, i);
                            sizes.add(new float[]{size.getWidth(), size.getHeight()});
                        }
                        readMeta = openedCore.getDocumentMeta(openedDocument);
                    } else {
                        readMeta = readStandIn(file, sizes);
                    }
                } catch (final Throwable t) {
                    if (openedCore != null && openedDocument != null) {
                        openedCore.closeDocument(openedDocument);
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (loadId != generation) {
                                return;
                            }
                            Log.e(TAG, "load failed", t);
                            if (error != null) {
                                error.onError(t);
                            }
                        }
                    });
                    return;
                }
                final PdfiumCore finalCore = openedCore;
                final PdfDocument finalDocument = openedDocument;
                final PdfDocument.Meta finalMeta = readMeta;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadId != generation) {
                            if (finalCore != null) {
                                finalCore.closeDocument(finalDocument);
                            }
                            return;
                        }
                        core = finalCore;
                        document = finalDocument;
                        meta = finalMeta;
                        pageSizes.clear();
                        pageSizes.addAll(sizes);
                        loaded = true;
                        layoutPages();
                        if (loadComplete != null) {
                            loadComplete.loadComplete(pageSizes.size());
                        }
                        jumpTo(defaultPage);
                        updateCurrentPage();
                        invalidate();
                    }
                });
            }
        });
    }

    /** Drops the document shown, its rendered pages and the pending load. */
    public void recycle() {
        generation++;
        if (worker != null) {
            final ExecutorService oldWorker = worker;
            final PdfiumCore oldCore = core;
            final PdfDocument oldDocument = document;
            if (oldCore != null && oldDocument != null) {
                oldWorker.execute(new Runnable() {
                    @Override
                    public void run() {
                        oldCore.closeDocument(oldDocument);
                    }
                });
            }
            oldWorker.shutdown();
            worker = null;
        }
        core = null;
        document = null;
        meta = null;
        loaded = false;
        pageSizes.clear();
        pageTops = new float[0];
        contentHeight = 0;
        scrollOffset = 0;
        currentPage = -1;
        pendingPage = -1;
        rendering.clear();
        for (int i = 0; i < rendered.size(); i++) {
            rendered.valueAt(i).recycle();
        }
        rendered.clear();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    // ------------------------------------------------------------------ stand-in reading

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern COUNT = Pattern.compile("/Type\\s*/Pages\\b[^>]*?/Count\\s+(\\d+)|/Count\\s+(\\d+)[^>]*?/Type\\s*/Pages\\b");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*\\]");

    /** Checks the file is a PDF, finds its page count and page size, and reads its Info strings. */
    private static PdfDocument.Meta readStandIn(File file, List<float[]> sizes) throws IOException {
        byte[] bytes = readAll(file);
        String text = new String(bytes, Charset.forName("ISO-8859-1"));
        int header = text.indexOf("%PDF-");
        if (header < 0 || header > 1024) {
            throw new IOException("Not a PDF file: " + file.getName());
        }
        int pages = 0;
        Matcher count = COUNT.matcher(text);
        while (count.find()) {
            String n = count.group(1) != null ? count.group(1) : count.group(2);
            pages = Math.max(pages, Integer.parseInt(n));
        }
        if (pages == 0) {
            Matcher page = PAGE.matcher(text);
            while (page.find()) {
                pages++;
            }
        }
        pages = Math.max(1, pages);
        float width = A4_WIDTH;
        float height = A4_HEIGHT;
        Matcher box = MEDIA_BOX.matcher(text);
        if (box.find()) {
            float w = Math.abs(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)));
            float h = Math.abs(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)));
            if (w > 0 && h > 0) {
                width = w;
                height = h;
            }
        }
        for (int i = 0; i < pages; i++) {
            sizes.add(new float[]{width, height});
        }
        PdfDocument.Meta meta = new PdfDocument.Meta();
        String[][] keys = {{"title", "Title"}, {"author", "Author"}, {"subject", "Subject"},
                {"keywords", "Keywords"}, {"creator", "Creator"}, {"producer", "Producer"},
                {"creationDate", "CreationDate"}, {"modDate", "ModDate"}};
        for (String[] key : keys) {
            String value = infoString(text, key[1]);
            if (value != null) {
                setMeta(meta, key[0], value);
            }
        }
        return meta;
    }

    /** The literal string after {@code /Key} (the first one in the file), unescaped; or null. */
    private static String infoString(String text, String key) {
        Matcher m = Pattern.compile("/" + key + "\\s*\\(").matcher(text);
        if (!m.find()) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        int depth = 1;
        for (int i = m.end(); i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                char next = text.charAt(++i);
                switch (next) {
                    case 'n': out.append('\n'); break;
                    case 'r': out.append('\r'); break;
                    case 't': out.append('\t'); break;
                    default: out.append(next); break;
                }
                continue;
            }
            if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                break;
            }
            out.append(c);
        }
        String raw = out.toString();
        if (raw.length() >= 2 && raw.charAt(0) == '\u00FE' && raw.charAt(1) == '\u00FF') {
            // UTF-16BE with a byte order mark
            return new String(raw.substring(2).getBytes(Charset.forName("ISO-8859-1")), Charset.forName("UTF-16BE"));
        }
        return raw;
    }

    private static void setMeta(PdfDocument.Meta meta, String field, String value) {
        try {
            Field f = PdfDocument.Meta.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(meta, value);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // left null
        }
    }

    private static byte[] readAll(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.min(file.length(), Integer.MAX_VALUE));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    // ------------------------------------------------------------------ layout and scrolling

    private int spacing() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    private void layoutPages() {
        int width = getWidth();
        pageTops = new float[pageSizes.size()];
        float top = 0;
        for (int i = 0; i < pageSizes.size(); i++) {
            pageTops[i] = top;
            float[] size = pageSizes.get(i);
            top += width * size[1] / size[0] + spacing();
        }
        contentHeight = Math.max(0, top - spacing());
    }

    private float pageHeight(int page) {
        float[] size = pageSizes.get(page);
        return getWidth() * size[1] / size[0];
    }

    private int maxOffset() {
        return (int) Math.max(0, contentHeight - getHeight());
    }

    private void scrollToOffset(int offset) {
        int clamped = Math.max(0, Math.min(maxOffset(), offset));
        if (clamped != scrollOffset) {
            scrollOffset = clamped;
            invalidate();
        }
        updateCurrentPage();
    }

    private void updateCurrentPage() {
        if (!loaded || pageTops.length == 0 || getWidth() == 0) {
            return;
        }
        float middle = scrollOffset + getHeight() / 2f;
        int page = 0;
        for (int i = 0; i < pageTops.length; i++) {
            if (pageTops[i] <= middle) {
                page = i;
            }
        }
        if (scrollOffset == 0) {
            page = 0;
        } else if (scrollOffset >= maxOffset() && maxOffset() > 0) {
            page = pageTops.length - 1;
        }
        if (page != currentPage) {
            currentPage = page;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(page, pageTops.length);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!loaded) {
            return;
        }
        int page = pendingPage >= 0 ? pendingPage : Math.max(0, currentPage);
        pendingPage = -1;
        for (int i = 0; i < rendered.size(); i++) {
            rendered.valueAt(i).recycle();
        }
        rendered.clear();
        layoutPages();
        if (!pageSizes.isEmpty() && w > 0) {
            scrollOffset = 0;
            scrollToOffset((int) pageTops[Math.min(page, pageTops.length - 1)]);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollToOffset(scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!loaded || !swipeEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    // ------------------------------------------------------------------ drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loaded || getWidth() == 0) {
            return;
        }
        int width = getWidth();
        for (int i = 0; i < pageTops.length; i++) {
            float top = pageTops[i] - scrollOffset;
            float height = pageHeight(i);
            if (top + height < 0 || top > getHeight()) {
                continue;
            }
            RectF area = new RectF(0, top, width, top + height);
            Bitmap bitmap = rendered.get(i);
            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, null, area, null);
            } else {
                canvas.drawRect(area, pagePaint);
                canvas.drawRect(area, borderPaint);
                if (core == null) {
                    canvas.drawText("第 " + (i + 1) + " 页 / 共 " + pageTops.length + " 页",
                            area.centerX(), area.centerY(), labelPaint);
                } else {
                    render(i, width, (int) height);
                }
            }
        }
        dropFarPages();
    }

    private void dropFarPages() {
        for (int i = rendered.size() - 1; i >= 0; i--) {
            int page = rendered.keyAt(i);
            float top = pageTops[page] - scrollOffset;
            float height = pageHeight(page);
            if (top + height < -getHeight() || top > 2 * getHeight()) {
                rendered.valueAt(i).recycle();
                rendered.removeAt(i);
            }
        }
    }

    private void render(final int page, final int width, final int height) {
        if (rendering.contains(page) || worker == null || width <= 0 || height <= 0) {
            return;
        }
        rendering.add(page);
        final int loadId = generation;
        final PdfiumCore renderCore = core;
        final PdfDocument renderDocument = document;
        final boolean annotations = annotationRendering;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    renderCore.openPage(renderDocument, page);
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    bitmap.eraseColor(Color.WHITE);
                    renderCore.renderPageBitmap(renderDocument, bitmap, page, 0, 0, width, height, annotations);
                } catch (RuntimeException e) {
                    Log.e(TAG, "page " + page + " not rendered", e);
                }
                final Bitmap done = bitmap;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        rendering.remove(Integer.valueOf(page));
                        if (loadId != generation || done == null) {
                            if (done != null) {
                                done.recycle();
                            }
                            return;
                        }
                        Bitmap old = rendered.get(page);
                        if (old != null) {
                            old.recycle();
                        }
                        rendered.put(page, done);
                        invalidate();
                    }
                });
            }
        });
    }

    @Override
    protected int computeVerticalScrollRange() {
        return (int) contentHeight;
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return scrollOffset;
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }
}
