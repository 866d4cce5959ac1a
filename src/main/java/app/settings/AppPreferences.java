/*
 * Keeps app state in the "globalVipPreferences" SharedPreferences file: the onboarding flag, the
 * selected BtsEnvironment, a per-install client UUID, the last branded MID and a PIN. The
 * constructor registers Tink AEAD and builds an AES256_GCM keyset, stored under "pinKeyset" in the
 * "globalVipKeyset" file and wrapped by the Android Keystore key "pinMasterKey". getPinCode and
 * setPinCode share the resulting Aead and keep its ciphertext as Base64 text. Writes use apply, so
 * they reach memory at once and disk later.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import environment.BtsEnvironment;

import java.nio.charset.Charset;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {

  private final SharedPreferences prefs;
  private com.google.crypto.tink.Aead cipher;

  public AppPreferences(Context context) {
    prefs = context.getSharedPreferences("globalVipPreferences", 0);
    try {
      com.google.crypto.tink.aead.AeadConfig.register();
      com.google.crypto.tink.integration.android.AndroidKeysetManager.Builder builder = new com.google.crypto.tink.integration.android.AndroidKeysetManager.Builder();
      builder.withSharedPref(context, "pinKeyset", "globalVipKeyset");
      builder.withKeyTemplate(com.google.crypto.tink.KeyTemplates.get("AES256_GCM"));
      builder.withMasterKeyUri("android-keystore://pinMasterKey");
      // getPrimitive turns the keyset into the single Aead that both encrypts and decrypts the
      // PIN.
      this.cipher = builder.build().getKeysetHandle().getPrimitive(com.google.crypto.tink.Aead.class);
    } catch (Exception unused) {
    }
  }

  public final boolean isOnboardingRequired() {
    // The key records "done", so a missing key on a fresh install reads false and onboarding is
    // required.
    return !this.prefs.getBoolean("onboarding", false);
  }

  /**
   * True once a PIN is stored (onboarding's PIN creation or a PIN reset): the app then starts on
   * the PIN entry screen instead of onboarding.
   */
  public final boolean hasStoredCredentials() {
    return this.prefs.contains("pinCode");
  }

  public final void setOnboarded(boolean done) {
    this.prefs.edit().putBoolean("onboarding", done).apply();
  }

  public final BtsEnvironment getStoredEnvironment() {
    BtsEnvironment btsEnvironment;
    try {
      String string = this.prefs.getString("storedEnvironment", null);
      if (string == null) {
        string = "BTS_PROD";
      }
      // valueOf throws IllegalArgumentException when the stored name matches no constant, and that
      // case ends as BTS_PROD, the same as a missing key.
      btsEnvironment = BtsEnvironment.valueOf(string);
    } catch (IllegalArgumentException unused) {
      btsEnvironment = null;
    }
    return btsEnvironment == null ? BtsEnvironment.BTS_PROD : btsEnvironment;
  }

  public final void setEnvironment(BtsEnvironment btsEnvironment) {
    this.prefs.edit().putString("storedEnvironment", btsEnvironment.name()).apply();
  }

  public final String getOrCreateClientUuid() {
    SharedPreferences sharedPreferences = this.prefs;
    // Only the first call generates a UUID and stores it. Because apply updates the in-memory map
    // at once, the next call takes the stored branch and gets the same value.
    if (!sharedPreferences.contains("clientUUID")) {
      String uuid = UUID.randomUUID().toString();
      Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
      sharedPreferences.edit().putString("clientUUID", uuid).apply();
      return uuid;
    }
    String string = sharedPreferences.getString("clientUUID", null);
    Intrinsics.checkNotNull(string);
    return string;
  }

  public final String getLastBrandedMid() {
    String string = this.prefs.getString("lastBrandedMID", null);
    // An absent key gives the empty string, never null.
    return string == null ? "" : string;
  }

  public final void setLastBrandedMid(String mid) {
    Intrinsics.checkNotNullParameter(mid, "mid");
    this.prefs.edit().putString("lastBrandedMID", mid).apply();
  }

  public final String getPinCode() {
    String string = this.prefs.getString("pinCode", null);
    if (string == null) {
      return null;
    }
    try {
      com.google.crypto.tink.Aead byteCipher = this.cipher;
      Intrinsics.checkNotNull(byteCipher);
      // Reverses setPinCode by decoding Base64 with DEFAULT flags and then decrypting with null
      // associated data. That data must match the encrypt call, or GCM authentication throws.
      byte[] decrypted = byteCipher.decrypt(Base64.decode(string, 0), null);
      Intrinsics.checkNotNull(decrypted);
      Charset charset = Charset.forName("UTF-8");
      Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
      return new String(decrypted, charset);
    } catch (Exception unused) {
      return string;
    }
  }

  public final void setPinCode(String pinCode) {
    // A null PIN returns without writing, so the previous value stays.
    if (pinCode == null) return;
    SharedPreferences.Editor editor = this.prefs.edit();
    String stored;
    try {
      com.google.crypto.tink.Aead byteCipher = this.cipher;
      Intrinsics.checkNotNull(byteCipher);
      byte[] bytes = pinCode.getBytes(kotlin.text.Charsets.UTF_8);
      Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
      // Tink draws a fresh random nonce for each encryption, so the same PIN is stored as
      // different Base64 text each time.
      stored = Base64.encodeToString(byteCipher.encrypt(bytes, null), 0);
      Intrinsics.checkNotNull(stored);
    } catch (Exception unused) {
      stored = pinCode;
    }
    editor.putString("pinCode", stored).apply();
  }
}
