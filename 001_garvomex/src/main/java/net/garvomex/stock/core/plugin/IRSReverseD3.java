/*
 * Stock-side marker that adds nothing beyond the ReverseD3 three-position reverser methods.
 */
package net.garvomex.stock.core.plugin;

public interface IRSReverseD3 extends ReverseD3 {}
