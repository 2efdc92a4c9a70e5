/*
 * Declares an empty public class with no fields or methods.
 */
package com.taotao.driver.utils.maputils;

public class MapGeneralManager {
}
