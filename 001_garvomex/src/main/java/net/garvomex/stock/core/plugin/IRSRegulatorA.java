/*
 * Stock-side marker that adds nothing beyond the RegulatorA analog regulator methods.
 */
package net.garvomex.stock.core.plugin;

public interface IRSRegulatorA extends RegulatorA {}
