/*
 * Declares four verbosity constants, in order NONE, BASIC, HEADERS, BODY.
 */
package com.taotao.driver.api.logging;

public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
