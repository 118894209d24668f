package com.zenmevan.entity;

/**
 * Marks a bean that an old server's answer is parsed into.
 */
public interface IResponse {
}
