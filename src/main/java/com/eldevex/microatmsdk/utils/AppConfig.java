/*
 * Holds one process-wide key and value pair as public static strings that any code may read or
 * overwrite.
 */
package com.eldevex.microatmsdk.utils;

public class AppConfig
{
    public static String key;
    public static String value;
}
