/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.taotao.driver.utils.tts;

public class ALiTTS {
}
