/*
 * Tests the system-property screen reached from home, and the property loading behind it. The
 * first test waits for the list to fill, checks the kernel rows and the count label, then types a
 * filter and clears it; after each change it waits on the adapter's count, because the list
 * updates later. The second test puts a script named getprop first on a child JVM's PATH and
 * checks which of the script's lines AppSearcher turns into properties.
 */
package com.torbefen.helper.ui.device;

import static com.torbefen.helper.TestSupport.idle;
import static com.torbefen.helper.TestSupport.idleUntil;
import static com.torbefen.helper.TestSupport.layOutFully;
import static com.torbefen.helper.TestSupport.openFromHome;
import static com.torbefen.helper.TestSupport.startMain;
import static com.torbefen.helper.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.device.AppSearcher;
import com.torbefen.helper.R;
import com.torbefen.helper.ui.main.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoScreenTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String count(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvPropertyCount)).getText().toString();
    }

    @Test
    public void listsTheStandInsPropertiesAndFiltersThemAsTheUserTypes() {
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity activity = c.get();
            openFromHome(activity, R.string.prop_info);
            RecyclerView list = activity.findViewById(R.id.propertyRecyclerView);
            // Loading fills the adapter after the screen opens, so the test waits for a first row.
            idleUntil(() -> list.getAdapter().getItemCount() > 0);
            layOutFully(list);
            int all = list.getAdapter().getItemCount();
            // After layOutFully binds every row, texts gives each row's key followed by its value,
            // which is why a key's value sits at the next index.
            List<String> shown = texts(list);
            // The stand-in reports this machine's kernel, as uname does.
            int at = shown.indexOf("os.kernel.name");
            assertTrue(shown.toString(), at >= 0);
            assertEquals(System.getProperty("os.name"), shown.get(at + 1));
            assertTrue(shown.contains("os.kernel.release"));
            assertEquals(all + " properties", count(activity));

            EditText search = activity.findViewById(R.id.searchEditText);
            View clear = activity.findViewById(R.id.clearSearchButton);
            assertEquals(View.GONE, clear.getVisibility());
            // Upper-case input still matches both lower-case kernel keys, so the filter ignores
            // case.
            search.setText("OS.KERNEL.");
            idleUntil(() -> list.getAdapter().getItemCount() == 2);
            layOutFully(list);
            // Two rows of key then value put the keys at indices 0 and 2.
            assertEquals(Arrays.asList("os.kernel.name", "os.kernel.release"),
                    Arrays.asList(texts(list).get(0), texts(list).get(2)));
            assertEquals("2 properties", count(activity));
            assertEquals(View.VISIBLE, clear.getVisibility());

            clear.performClick();
            // Clearing the search brings back the full list, the same count as before filtering.
            idleUntil(() -> list.getAdapter().getItemCount() == all);
            assertEquals("", search.getText().toString());
            assertEquals(all + " properties", count(activity));
            assertEquals(View.GONE, clear.getVisibility());
        }
    }

    /** Runs AppSearcher in a JVM whose PATH starts with the given folder, printing each property. */
    public static final class LoadWithPath {
        public static void main(String[] args) throws InterruptedException {
            // runBlocking runs the suspending loader to completion; each property's toString is
            // printed on its own line for the parent to compare.
            List<?> properties = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new AppSearcher().loadSystemProperties(continuation));
            for (Object property : properties) System.out.println(property);
        }
    }

    @Test
    public void parsingKeepsBracketedLinesSkipsOthersAndKeepsASeparatorInsideTheValue() throws Exception {
        File bin = tmp.newFolder("bin");
        Path getprop = bin.toPath().resolve("getprop");
        // One line per case: a plain pair, a line with no separator, a value without brackets, a
        // value that itself holds ']: [', padding outside and inside the brackets, and an empty
        // value.
        Files.write(getprop, ("#!/bin/sh\n"
                + "printf '%s\\n' '[ro.a]: [1]' 'no separator here' '[ro.half]: value' "
                + "'[ro.b]: [x]: [y]' '  [ro.c]: [ spaced ]  ' '[ro.empty]: []'\n").getBytes(StandardCharsets.UTF_8));
        assertTrue(getprop.toFile().setExecutable(true));

        // The JVM finds programs on the PATH it started with, so the search runs in a child JVM.
        ProcessBuilder child = new ProcessBuilder(
                System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), LoadWithPath.class.getName());
        // The folder goes first on PATH, so this getprop is found before any other.
        child.environment().put("PATH", bin + File.pathSeparator + System.getenv("PATH"));
        // Error output is merged in, so a failing child's stack trace shows up in the assertion
        // message.
        child.redirectErrorStream(true);
        Process process = child.start();
        // The whole output is read before waitFor, so the child cannot stall writing into a full
        // pipe.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, process.waitFor());

        // Four of the six lines survive: the line without a separator and the unbracketed value
        // are dropped, ro.b splits at the first separator and keeps the rest, ro.c loses padding
        // both outside and inside its brackets, and ro.empty keeps an empty value.
        assertEquals(Arrays.asList(
                "Property(key=ro.a, value=1)",
                "Property(key=ro.b, value=x]: [y)",
                "Property(key=ro.c, value=spaced)",
                "Property(key=ro.empty, value=)"), Arrays.asList(out.trim().split("\n")));
    }
}
