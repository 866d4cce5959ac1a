package app.emoji;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Registered by EmojiTextWatcher while the emoji data loads; once it has loaded, the whole text of
 * the view is processed.
 */
final class EditTextInitCallback extends EmojiCompat.InitCallback {
    private final EditText editText;

    EditTextInitCallback(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onInitialized() {
        EmojiTextWatcher.reprocessText(editText, EmojiCompat.LOAD_STATE_SUCCEEDED);
    }
}
