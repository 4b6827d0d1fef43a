package app.feature;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Persists the chosen app language and applies it to contexts.
 */
public final class LanguageHelper {

    public static final LanguageHelper INSTANCE = new LanguageHelper();

    private LanguageHelper() {}

    // ── Persistence ────────────────────────────────────────

    private String loadLanguage(Context context, String defaultLangCode) {
        SharedPreferences prefs = context.getSharedPreferences(
                "settings_prefs", Context.MODE_PRIVATE);
        // The stored value wins; the default applies only when nothing has been saved.
        String stored = prefs.getString("key_language", defaultLangCode);
        return stored != null ? stored : defaultLangCode;
    }

    private void saveLanguage(Context context, String langCode) {
        context.getSharedPreferences("settings_prefs", Context.MODE_PRIVATE)
                .edit()
                .putString("key_language", langCode)
                .apply();
    }

    // ── Context wrapping ───────────────────────────────────

    /**
     * Wraps [base] with the user's preferred locale from storage.
     *
     * Fallback order: storage value → system locale.
     */
    public Context wrapContext(Context base) {
        // Locale.getDefault is changed by applyLocale, so after the first call this fallback is
        // the last applied language, not necessarily the system one.
        String fallback = Locale.getDefault().getLanguage();
        String langCode = loadLanguage(base, fallback);
        return applyLocale(base, langCode);
    }

    /**
     * Persists the new language and returns a context using it.
     */
    public Context setLanguage(Context base, String langCode) {
        // apply() writes asynchronously, but the returned context does not depend on the write
        // finishing.
        saveLanguage(base, langCode);
        return applyLocale(base, langCode);
    }

    // ── Internal ───────────────────────────────────────────

    private Context applyLocale(Context base, String langCode) {
        // Only a language code is used, so the locale has no country; for example, "pt" gives no
        // regional variant.
        Locale locale = new Locale(langCode);
        // This changes the process-wide default, which also affects locale-sensitive formatting
        // outside this context.
        Locale.setDefault(locale);
        // A copy, so the base context's configuration is not modified.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        // Callers must use the returned context; base itself keeps its original locale.
        return base.createConfigurationContext(config);
    }
}
