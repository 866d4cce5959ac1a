package app.emoji;

/**
 * The stateless helper that EmojiInputConnection and EmojiKeyListener each hold (the library's own
 * helpers of that kind are not public); their emoji handling calls EmojiCompat directly.
 */
final class EmojiCompatHelper {
}
