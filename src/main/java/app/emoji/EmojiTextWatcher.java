/*
 * Watches an EditText and asks EmojiCompat to add emoji spans to the range just inserted, when the
 * watcher is enabled and EmojiCompat is configured. If the emoji data is not yet in the state that
 * allows processing, an init callback built for the same EditText is registered. reprocessText
 * then runs over the whole text, and setEnabled also calls it when the watcher is turned back on.
 * The enabled flag and the single cached init callback are the state these paths share.
 */
package app.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Adds emoji spans to changed text, and reprocesses the whole text once the
 * emoji data has finished loading.
 */
final class EmojiTextWatcher implements TextWatcher 
{

    private final EditText editText;
    private boolean enabled;
    private final boolean emojiSpansAlreadyAdded;
    private EmojiCompat.InitCallback initCallback;

    EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
        this.emojiSpansAlreadyAdded = false;
    }

    /**
     * Does nothing unless state is 1, the same load state in which onTextChanged processes spans,
     * and the view is attached. The selection is read before processing and put back afterwards.
     * With both ends valid it is restored as a range; with only one valid end it collapses to a
     * cursor there.
     */
    static void reprocessText(EditText editText, int state) {
        if (state != 1 || editText == null || !editText.isAttachedToWindow())
            return;

        Editable text = editText.getEditableText();
        int selectionStart = Selection.getSelectionStart(text);
        int selectionEnd = Selection.getSelectionEnd(text);

        EmojiCompat processor = EmojiCompat.get();
        processor.process(text, 0, text == null ? 0 : text.length());

        if (selectionStart >= 0 && selectionEnd >= 0) 
        	Selection.setSelection(text, selectionStart, selectionEnd);
        
        else if (selectionStart >= 0) 
        	Selection.setSelection(text, selectionStart);
        
        else if (selectionEnd >= 0) 
        	Selection.setSelection(text, selectionEnd);
    }

    @Override public final void afterTextChanged(Editable editable) {}

    @Override public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}
    
    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean isEnabled) {
        if (enabled != isEnabled) 
        {
            if (initCallback != null) 
            	EmojiCompat.get().unregisterInitCallback(initCallback);
            
            enabled = isEnabled;
            if (enabled) 
            {
                int emojiState = EmojiCompat.get().getLoadState();
                reprocessText(editText, emojiState);
            }
        }
    }

    @Override public final void onTextChanged(CharSequence text, int start, int before, int count) {
        if (editText.isInEditMode())
            return;

        boolean needsProcessing = false;
        // emojiSpansAlreadyAdded is always false, so this skips when disabled or when EmojiCompat.isConfigured() is
        // false.
        if (!enabled || !emojiSpansAlreadyAdded && !EmojiCompat.isConfigured())
            needsProcessing = true;

        // Skips edits that remove more than they add, such as before 3 with count 1, and text that
        // cannot hold spans.
        if (needsProcessing || before > count || !(text instanceof Spannable))
            return;

        int emojiState = EmojiCompat.get().getLoadState();
        switch (emojiState) 
        {
            case 0:
            case 3:
                EmojiCompat processor = EmojiCompat.get();
                if (initCallback == null) 
                	initCallback = new EditTextInitCallback(editText);
                
                processor.registerInitCallback(initCallback);
                break;
                
            case 1:
                Spannable spannable = (Spannable) text;
                EmojiCompat.get().process(spannable, start, count + start);
                break;
        }
    }
}
