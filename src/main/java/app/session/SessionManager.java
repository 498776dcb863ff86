package app.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in session: the access token under "enc_session_token" and the mobile number
 * that is the user id. An empty token means the OTP was requested but not yet verified.
 */
public final class SessionManager {

    public static final String PREFS_NAME = "secure_session_prefs";

    public static final String KEY_TOKEN = "enc_session_token";

    public static final String KEY_MOBILE = "enc_user_mobile";

    public final SharedPreferences prefs;

    public SessionManager(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void saveSession(String accessToken, String mobile) {
        // Both keys are written in one edit, so token and mobile change together. apply() updates
        // the in-memory values at once and writes to disk later.
        prefs.edit().putString(KEY_TOKEN, accessToken).putString(KEY_MOBILE, mobile).apply();
    }

    /**
     * userId, getPhoneNumber and getMobileNumber read the same key. Each gives null when no
     * session has been saved.
     */
    public String userId() {
        return prefs.getString(KEY_MOBILE, null);
    }

    public String getPhoneNumber() {
        return prefs.getString(KEY_MOBILE, null);
    }

    public String getMobileNumber() {
        return prefs.getString(KEY_MOBILE, null);
    }

    public void clear() {
        // Removes every key in this preferences file, not only the two above.
        prefs.edit().clear().apply();
    }
}
