/*
 * Generic builder contract: an implementation returns a constructed T from build().
 */
package com.taotao.driver.utils.tts;

public interface IBuilder<T> {
    T build();
}
