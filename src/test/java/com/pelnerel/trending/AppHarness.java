/*
 * Helpers shared by the Robolectric app tests. A test usually copies the shipped feed records with
 * copyFeeds, edits the copy, serves it with startFeeds and builds an activity. It then calls
 * settle with a condition built on rows or texts, which walk only the shown view tree. settle
 * alternates idling the main looper with short sleeps, so answers produced on network threads are
 * posted and handled before the condition is checked.
 */
package com.pelnerel.trending;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import feeds.FeedServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app as its host does: the stand-in feed servers answer, the main looper runs. */
public final class AppHarness {
    private AppHarness() {
    }

    public static void startFeeds(File data) throws Exception {
        FeedServer.start(data);
    }

    /** A folder target/name holding a copy of the shipped feed records, for a test to change. */
    public static File copyFeeds(String name) throws Exception {
        File dir = new File("target", name);
        dir.mkdirs();
        // The path is relative, so the tests must run from the project root; if stubs/feeds/data
        // is not a folder, listFiles gives null and the loop throws.
        for (File f : new File("stubs/feeds/data").listFiles()) {
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return dir;
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    public static void settle(BooleanSupplier until) throws InterruptedException {
        // A 15-second budget; at 20 ms of sleep per round that is at most about 750 rounds before
        // the AssertionError.
        long end = System.currentTimeMillis() + 15000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (until.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("The app did not settle");
    }

    /** The texts of the shown text views under root, in drawing order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // A hidden subtree yields nothing, even for children whose own visibility is VISIBLE.
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The rows of the first shown list under root, or an empty list when none shows rows. */
    public static List<View> rows(View root) {
        List<View> rows = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return rows;
        }
        if (root instanceof RecyclerView) {
            // Rows are read as the children of the RecyclerView's first child; with no child yet,
            // items is null and the list stays empty.
            ViewGroup items = (ViewGroup) ((RecyclerView) root).getChildAt(0);
            for (int i = 0; items != null && i < items.getChildCount(); i++) {
                rows.add(items.getChildAt(i));
            }
        } else if (root instanceof ViewGroup) {
            // Depth first, stopping at the first child subtree that yields any rows.
            for (int i = 0; i < ((ViewGroup) root).getChildCount() && rows.isEmpty(); i++) {
                rows = rows(((ViewGroup) root).getChildAt(i));
            }
        }
        return rows;
    }

    static void screenshot(View root, File file) throws Exception {
        // root must already be laid out, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
