package com.zenmevan.util;

/**
 * What a resident ID number tells (kept per number in IdcardValidator's cache): the region, the
 * birthday and the sex.
 */
public class IDCodeInfo {
    private String region;
    private String birthday;
    private String sex;
}
