package net.garvomex.stock.core.plugin;

/**
 * Three-position reverser. The ordinal minus 1 gives the direction, so NEUTRAL must stay in the
 * middle.
 */
public interface ReverseD3 {
	EnumReserveP3 getReverse();
	void setReverse(EnumReserveP3 reverse);

	enum EnumReserveP3 {
		BACKWARD, NEUTRAL, FORWARD;

		public boolean canGoUp() { return ordinal() < values().length - 1; }
		public EnumReserveP3 goUp() { return canGoUp() ? values()[ordinal() + 1] : this; }
		public boolean canGoDown() { return ordinal() > 0; }
		public EnumReserveP3 goDown() { return canGoDown() ? values()[ordinal() - 1] : this; }
	}
}
