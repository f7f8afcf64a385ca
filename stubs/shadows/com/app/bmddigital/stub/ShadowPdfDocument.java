/*
 * Android's PdfDocument writes vector pages, but here every page is rasterized and saved as a
 * lossy JPEG, so text in the output cannot be selected or searched.
 */
package com.app.bmddigital.stub;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android's native PDF writer, which Robolectric does not have: each page is a bitmap
 * that the page's canvas draws into, and writeTo saves every page as a JPEG image filling a PDF page
 * of the page's size. Needs Robolectric's native graphics, which the pom's surefire argLine sets.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private static Bitmap startedPage;
    private final List<Bitmap> pages = new ArrayList<>();

    @Implementation
    protected long nativeCreateDocument() {
        // Every document gets the same fixed handle of 1, where Android returns a native pointer,
        // and the methods here ignore the document argument.
        return 1;
    }

    /** A canvas over a new bitmap of the page's size; the PdfCanvas made over it owns and frees it. */
    @Implementation
    protected static long nativeStartPage(long document, int width, int height,
                                          int left, int top, int right, int bottom) {
        startedPage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        return ReflectionHelpers.callStaticMethod(Canvas.class, "nInitRaster",
                ClassParameter.from(long.class, startedPage.getNativeInstance()));
    }

    @Implementation
    protected void nativeFinishPage(long document) {
        pages.add(startedPage);
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>", null);
        object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>", null);
        for (int i = 0; i < pages.size(); i++) {
            Bitmap page = pages.get(i);
            int w = page.getWidth(), h = page.getHeight();
            object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Contents "
                    + (4 + 3 * i) + " 0 R /Resources << /XObject << /Im0 " + (5 + 3 * i) + " 0 R >> >> >>", null);
            byte[] draw = ("q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q").getBytes(StandardCharsets.US_ASCII);
            object(pdf, offsets, "<< /Length " + draw.length + " >>", draw);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            page.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            object(pdf, offsets, "<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.size() + " >>",
                    jpeg.toByteArray());
        }
        int xref = pdf.size();
        write(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            write(pdf, String.format("%010d 00000 n \n", offset));
        }
        write(pdf, "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String dictionary, byte[] stream)
            throws IOException {
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + dictionary + "\n");
        if (stream != null) {
            write(pdf, "stream\n");
            pdf.write(stream);
            write(pdf, "\nendstream\n");
        }
        write(pdf, "endobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) throws IOException {
        pdf.write(text.getBytes(StandardCharsets.US_ASCII));
    }
}
