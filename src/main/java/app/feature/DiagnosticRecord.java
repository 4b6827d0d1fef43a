/*
 * Immutable value holding one diagnostic entry: an epoch-millisecond timestamp plus five non-null
 * strings for tool, request, status, summary and raw output. DiagnosticStore writes these six
 * fields to JSON and reads them back, so equality and hashing cover all six.
 */
package app.feature;

import androidx.annotation.NonNull;

/** A single diagnostic result entry. */
public final class DiagnosticRecord {

    /**
     * Passed to new Date by the store's text export; zero or negative values are printed there as
     * "Unknown".
     */
    private final long timestamp;
    @NonNull
    private final String tool;
    @NonNull
    private final String request;
    @NonNull
    private final String status;
    @NonNull
    private final String summary;
    @NonNull
    private final String raw;

    public DiagnosticRecord(
            long timestamp,
            @NonNull String tool,
            @NonNull String request,
            @NonNull String status,
            @NonNull String summary,
            @NonNull String raw) {
        this.timestamp = timestamp;
        this.tool = tool;
        this.request = request;
        this.status = status;
        this.summary = summary;
        this.raw = raw;
    }

    @NonNull public String getRaw() { return raw; }
    @NonNull public String getRequest() { return request; }
    @NonNull public String getStatus() { return status; }
    @NonNull public String getSummary() { return summary; }
    public long getTimestamp() { return timestamp; }
    @NonNull public String getTool() { return tool; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DiagnosticRecord)) return false;
        DiagnosticRecord other = (DiagnosticRecord) o;
        // The string fields are compared without null checks because the constructor takes them as
        // non-null; two records that differ only in raw are unequal.
        return timestamp == other.timestamp
                && tool.equals(other.tool)
                && request.equals(other.request)
                && status.equals(other.status)
                && summary.equals(other.summary)
                && raw.equals(other.raw);
    }

    @Override
    public int hashCode() {
        // Folds every field that equals compares with the usual multiply-by-31 step, so equal
        // records always hash alike.
        int result = Long.hashCode(timestamp);
        result = 31 * result + tool.hashCode();
        result = 31 * result + request.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + summary.hashCode();
        result = 31 * result + raw.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "NetworkDiagnosticRecord(timestamp=" + timestamp
                + ", tool=" + tool
                + ", request=" + request
                + ", status=" + status
                + ", summary=" + summary
                + ", raw=" + raw
                + ")";
    }
}
