/*
 * Wraps a KeyListener so that EmojiCompat gets the first chance at each key-down, while input
 * type, key-up, other key events and meta-state clearing go straight to the wrapped listener. Only
 * onKeyDown adds behaviour; every other method returns or does exactly what the delegate does.
 */
package app.emoji;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Delegates to the original KeyListener, but lets emoji-aware handling
 * consume key-down events first.
 */
final class EmojiKeyListener implements KeyListener {
    private final KeyListener delegateListener;
    private final EmojiCompatHelper metaStateHelper;

    /**
     * The listener passed in is kept as the delegate and is not checked for null, so a null
     * delegate fails on the first forwarded call.
     */
    EmojiKeyListener(KeyListener listener) {
        this.delegateListener = listener;
        this.metaStateHelper = new EmojiCompatHelper();
    }

    @Override public final int getInputType() {
        return delegateListener.getInputType();
    }

    /**
     * Only key-down goes through EmojiCompat.handleOnKeyDown. When it returns true, the delegate never sees that event.
     */
    @Override public final boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent keyEvent) {
        return EmojiCompat.handleOnKeyDown(content, keyCode, keyEvent)
                || delegateListener.onKeyDown(view, content, keyCode, keyEvent);
    }

    @Override public final boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent keyEvent) {
        return delegateListener.onKeyUp(view, content, keyCode, keyEvent);
    }

    @Override public final boolean onKeyOther(View view, Editable content, KeyEvent keyEvent) {
        return delegateListener.onKeyOther(view, content, keyEvent);
    }

    @Override public final void clearMetaKeyState(View view, Editable content, int states) {
        delegateListener.clearMetaKeyState(view, content, states);
    }
}
