package app.emoji;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps an InputConnection so that surrounding-text deletes are first offered
 * to emoji-aware deletion before falling back to the wrapped connection.
 */
final class EmojiInputConnection extends InputConnectionWrapper 
{
    private final TextView textView;
    private final EmojiCompatHelper stateHolder;

    /**
     * The wrapper is built with mutable set to false. Editor info goes to the emoji processor only
     * when EmojiCompat.isConfigured() holds.
     */
    EmojiInputConnection(EditText editText, InputConnection base, EditorInfo editorInfo) 
    {
        super(base, false);
        this.textView = editText;
        this.stateHolder = new EmojiCompatHelper();

        if (EmojiCompat.isConfigured()) 
        	EmojiCompat.get().updateEditorInfo(editorInfo);
    }

    /**
     * The emoji handler runs first. Only when it returns false does the wrapped connection delete,
     * so a delete it handled is not applied twice.
     */
    @Override public final boolean deleteSurroundingText(int beforeLength, int afterLength) 
    {
        Editable editable = textView.getEditableText();
        return 
    			EmojiCompat.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, false) 
        		|| super.deleteSurroundingText(beforeLength, afterLength);
    }

    /**
     * Same order as above, with the last flag true for the code-point variant.
     */
    @Override public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) 
    {
        Editable editable = textView.getEditableText();
        return EmojiCompat.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
