/*
 * Stock-side marker that adds nothing beyond the RegulatorD5 notched regulator methods.
 */
package net.garvomex.stock.core.plugin;

public interface IRSRegulatorD5 extends RegulatorD5 {}
