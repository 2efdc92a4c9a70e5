/*
 * Masks password text by handing the view a character sequence of the same length whose characters
 * all read as an asterisk.
 */
package com.taotao.driver.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {

        // Creates a new wrapper on each call; the source text itself is kept unchanged.
        return new MaskedCharSequence(source);

    }

    public class MaskedCharSequence implements CharSequence {

        public CharSequence mSource;

        public MaskedCharSequence(CharSequence source) {

            this.mSource = source;

        }

        // every character is displayed as an asterisk
        @Override
        public char charAt(int i) {
            return '*';
        }

        @Override
        public int length() {
            // The length follows the source, so the mask shows one asterisk for each typed
            // character.
            return mSource.length();
        }

        @Override
        public CharSequence subSequence(int i, int i1) {
            return mSource.subSequence(i, i1);
        }
    }
}
