package org.melmezo.asset.internal.query.ast;

/**
 * Base language node. No behavior is defined here, but it allows the Query
 * object to be generic enough to contain all the kinds of conditions we need -
 * basic equality conditions within an OPTIONAL group and a list of such
 * conditions with an implicit AND, UNION conditions and singleton conditions.
 *
 */
public abstract class Node {
}
