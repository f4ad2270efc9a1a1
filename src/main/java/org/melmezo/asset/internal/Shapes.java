package org.melmezo.asset.internal;

/**
 * Symbolic names for resource shapes.
 */
public enum Shapes{
	/**
	 * The only shape defined; its name() is "ASSET".
	 */
	ASSET;
}
