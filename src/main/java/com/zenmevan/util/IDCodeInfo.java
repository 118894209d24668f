package com.zenmevan.util;

/**
 * What a resident ID number tells (region, birthday, sex); IdcardValidator keeps a cache of them
 * by number, which its check does not use yet.
 */
public class IDCodeInfo {
}
