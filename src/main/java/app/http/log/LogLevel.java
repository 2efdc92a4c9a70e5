/*
 * Four constants declared in the order NONE, BASIC, HEADERS, BODY, which ordinal() follows.
 */
package app.http.log;

public enum LogLevel
{
    NONE,

    BASIC,

    HEADERS,

    BODY;
}
