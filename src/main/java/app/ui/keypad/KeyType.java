/*
 * Lists the kinds of key press that the keypad adapters report to their listeners.
 */
package app.ui.keypad;

public enum KeyType {
    NORMAL,
    DELETE,
    NUM_TO_WORD,
    WORD_TO_NUM,
    DONE,
    SPACE
}
