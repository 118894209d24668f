/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixleto.common.mvp.model.api;

public class Teast {
}
