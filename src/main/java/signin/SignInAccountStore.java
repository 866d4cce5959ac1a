/*
 * Process-wide store that reads a saved Google sign-in account from a private SharedPreferences
 * file. getInstance lazily creates the single instance under a static lock and binds it to the
 * application context rather than the caller's context. getSavedAccount looks the account up in
 * two steps: a default key yields an id, and that id is appended to a prefix to find the
 * serialized account, which is then parsed.
 */
package signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

import com.google.android.gms.common.internal.Preconditions;

public final class SignInAccountStore {
    private static SignInAccountStore INSTANCE;
    private static final ReentrantLock LOCK = new ReentrantLock();
    private final ReentrantLock lock = new ReentrantLock();
    private final SharedPreferences prefs;

    SignInAccountStore(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInAccountStore getInstance(Context context) {
        Preconditions.checkNotNull(context);
        ReentrantLock lock = LOCK;
        lock.lock();
        try {
            // Later calls return the first instance, even if they pass a different context.
            if (INSTANCE == null)
                INSTANCE = new SignInAccountStore(context.getApplicationContext());
            return INSTANCE;
        } finally {
            lock.unlock();
        }
    }

    public final GoogleSignInAccount getSavedAccount() {
        SharedPreferences prefs = this.prefs;
        ReentrantLock lock = this.lock;
        // The per-instance lock is held only around each preferences read, never while parsing.
        lock.lock();
        String str;
        try {
            str = prefs.getString("defaultGoogleSignInAccount", null);
        } finally {
            lock.unlock();
        }

        GoogleSignInAccount account = null;
        GoogleSignInAccount parsed = null;
        // A missing or empty default entry returns null without a second read. For example, a
        // stored id "abc" leads to the key "googleSignInAccount:abc".
        if (!TextUtils.isEmpty(str)) {
            String str2 = "googleSignInAccount:" + str;
            prefs = this.prefs;
            lock = this.lock;
            lock.lock();
            try {
                str = prefs.getString(str2, null);
            } finally {
                lock.unlock();
            }

            // A missing second entry also yields null, the same as unparseable JSON.
            if (str != null) {
                try {
                    parsed = GoogleSignInAccount.zab(str);
                } catch (JSONException e) {
                    // a stored account that cannot be parsed counts as none
                }
            }

            account = parsed;
        }
        return account;
    }
}
