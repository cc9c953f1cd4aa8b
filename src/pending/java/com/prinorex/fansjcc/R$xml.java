/*
 * Declares an empty final class with no fields or methods.
 */
package com.prinorex.fansjcc;

public final class R$xml {
}
