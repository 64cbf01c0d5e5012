package net.garvomex.stock.core.plugin;

/**
 * Stock that carries a furnace, opened through RSContainerSmelting.
 */
public interface IRSFurnace {
	RSFurnace getFurnace();
}
