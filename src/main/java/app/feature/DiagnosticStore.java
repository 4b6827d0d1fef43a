/*
 * Keeps a newest-first list of DiagnosticRecord entries as one JSON array string in a private
 * SharedPreferences file, and exports that list as a pair of report files. addRecord reads the
 * whole list through loadRecords, puts the new entry at the front, trims the list and writes it
 * back through saveRecords, so each write replaces the full array. loadRecords skips non-object
 * elements, fills defaults for missing fields and returns an empty list on any error. exportReport
 * reads the same list and writes a JSON copy and a readable text copy into the cache directory.
 */
package app.feature;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * SharedPreferences storage for network diagnostic records.
 * Preferences file "network_diagnostic_records", stored as JSON array under key "records".
 * Keeps latest 120 entries.
 */
public final class DiagnosticStore {

    /**
     * The single shared instance holds no fields; all state lives in the preferences file.
     */
    public static final DiagnosticStore INSTANCE = new DiagnosticStore();

    private DiagnosticStore() {}

    public void addRecord(Context context, DiagnosticRecord record) {
        // Copied into an ArrayList because the list from loadRecords may be read-only, such as the
        // empty list returned on a parse failure.
        List<DiagnosticRecord> mutable = new ArrayList<>(loadRecords(context));
        mutable.add(0, record);
        // Index 0 holds the newest entry, so take keeps the newest 120: with 120 stored, adding
        // one gives 121 and the oldest is dropped.
        saveRecords(context, CollectionsKt.take(mutable, 120));
    }

    public List<DiagnosticRecord> loadRecords(Context context) {
        String raw = context.getSharedPreferences(
                "network_diagnostic_records", Context.MODE_PRIVATE)
                .getString("records", "[]");
        // A missing key already yields "[]"; a null becomes "", which fails to parse and ends in
        // the catch with an empty list.
        String actualRaw = raw != null ? raw : "";
        try {
            JSONArray array = new JSONArray(actualRaw);
            List<DiagnosticRecord> result = new ArrayList<>();
            for (int i = 0, count = array.length(); i < count; i++) {
                // optJSONObject gives null for elements that are not objects, and those are
                // skipped rather than failing the whole load.
                JSONObject json = array.optJSONObject(i);
                if (json == null) continue;
                // Missing fields take defaults: timestamp 0, which the text export shows as
                // "Unknown", status "unknown", and "" for the other strings.
                DiagnosticRecord record = new DiagnosticRecord(
                    json.optLong("timestamp", 0L),
                    json.optString("tool", ""),
                    json.optString("request", ""),
                    json.optString("status", "unknown"),
                    json.optString("summary", ""),
                    json.optString("raw", ""));
                result.add(record);
            }
            return CollectionsKt.toList(result);
        } catch (Exception e) {
            // Any exception, including malformed JSON, gives an empty list instead of an error, so
            // the next addRecord overwrites the unreadable value.
            return CollectionsKt.emptyList();
        }
    }

    private void saveRecords(Context context, List<DiagnosticRecord> records) {
        try {
            JSONArray array = new JSONArray();
            for (DiagnosticRecord r : records) {
                // Uses the same six keys that loadRecords reads; renaming one here without
                // changing the other makes saved values come back as defaults.
                array.put(new JSONObject()
                    .put("timestamp", r.getTimestamp())
                    .put("tool", r.getTool())
                    .put("request", r.getRequest())
                    .put("status", r.getStatus())
                    .put("summary", r.getSummary())
                    .put("raw", r.getRaw()));
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following loadRecords already sees the new list.
            context.getSharedPreferences("network_diagnostic_records",
                            Context.MODE_PRIVATE)
                .edit()
                .putString("records", array.toString())
                .apply();
        } catch (JSONException e) {
            // rethrow passes the checked JSONException up unchanged.
            throw rethrow(e);
        }
    }

    /**
     * Export all diagnostic records as JSON and text report files to cache.
     * Returns null if no records exist.
     */
    public Pair<File, File> exportReport(Context context) {
        List<DiagnosticRecord> records = loadRecords(context);
        // With no records, nothing is created on disk and the caller gets null.
        if (records.isEmpty()) return null;

        File dir = new File(context.getCacheDir(), "reports");
        if (!dir.exists()) dir.mkdirs();

        // Both files share one stamp with one-second resolution, so they can be paired; two
        // exports within the same second get the same names and the later one overwrites the
        // earlier files.
        String ts = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
            .format(new Date());
        File jsonFile = new File(dir, "network_report_" + ts + ".json");
        File textFile = new File(dir, "network_report_" + ts + ".txt");

        try {
            JSONArray array = new JSONArray();
            for (DiagnosticRecord r : records) {
                array.put(new JSONObject()
                    .put("timestamp", r.getTimestamp())
                    .put("tool", r.getTool())
                    .put("request", r.getRequest())
                    .put("status", r.getStatus())
                    .put("summary", r.getSummary())
                    .put("raw", r.getRaw()));
            }
            // toString(2) pretty-prints the array with two-space indents.
            FilesKt.writeText(
                jsonFile, array.toString(2), Charsets.UTF_8);

            StringBuilder text = new StringBuilder();
            text.append("CocoHelper Network Diagnostic Report\n");
            text.append("Generated At: ").append(new Date()).append("\n");
            text.append("Total Records: ").append(records.size()).append("\n");
            text.append(StringsKt.repeat("=", 56)).append("\n\n");
            // Entries are numbered from 1 in list order, which is newest first.
            int index = 1;
            for (DiagnosticRecord record : records) {
                text.append("#").append(index++)
                    .append(" ").append(record.getTool()).append("\n");
                text.append("Time: ")
                    .append(formatTimestamp(record.getTimestamp()))
                    .append("\n");
                text.append("Request: ").append(record.getRequest()).append("\n");
                text.append("Status: ").append(record.getStatus()).append("\n");
                text.append("Summary: ").append(record.getSummary()).append("\n");
                text.append("Raw:\n");
                // A blank raw value prints as "(empty)" so the Raw section never appears empty.
                text.append(
                    StringsKt.isBlank(record.getRaw())
                        ? "(empty)" : record.getRaw()).append("\n");
                text.append(StringsKt.repeat("-", 56)).append("\n\n");
            }
            FilesKt.writeText(
                textFile, text.toString(), Charsets.UTF_8);
        } catch (JSONException e) {
            throw rethrow(e);
        }

        // The first element is the JSON file and the second is the text file.
        return new Pair<>(jsonFile, textFile);
    }

    private String formatTimestamp(long timestamp) {
        // Covers the 0 default that loadRecords uses for a missing timestamp; other values print
        // in local time with the default locale.
        if (timestamp <= 0) return "Unknown";
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            .format(new Date(timestamp));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unwrapped; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
