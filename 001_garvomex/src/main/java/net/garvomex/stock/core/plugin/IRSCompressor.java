/*
 * Stock-side marker that adds nothing to the Compressor contract it extends.
 */
package net.garvomex.stock.core.plugin;

public interface IRSCompressor extends Compressor {}
