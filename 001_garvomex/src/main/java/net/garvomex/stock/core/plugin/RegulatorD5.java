package net.garvomex.stock.core.plugin;

/**
 * Notched regulator: STOP and five notches. The ordinal is the force share in fifths and the fuel
 * burned per tick.
 */
public interface RegulatorD5 {
	EnumRegulatorP5 getRegulator();
	void setRegulator(EnumRegulatorP5 regulator);

	enum EnumRegulatorP5 {
		STOP, P1, P2, P3, P4, P5;

		public boolean canGoUp() { return ordinal() < values().length - 1; }
		public EnumRegulatorP5 goUp() { return canGoUp() ? values()[ordinal() + 1] : this; }
		public boolean canGoDown() { return ordinal() > 0; }
		public EnumRegulatorP5 goDown() { return canGoDown() ? values()[ordinal() - 1] : this; }
	}
}
