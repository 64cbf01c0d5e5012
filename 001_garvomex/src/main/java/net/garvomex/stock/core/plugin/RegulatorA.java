/*
 * Declares the analog regulator a locomotive exposes; the OV renderer divides its value by
 * getRegulatorMax() to set the cab lever's angle.
 */
package net.garvomex.stock.core.plugin;

/**
 * Analog regulator from 0 to getRegulatorMax().
 */
public interface RegulatorA {
	int getRegulator();
	void setRegulator(int regulator);
	int getRegulatorMax();
	boolean getIsRegulatorZeroed();
	void setIsRegulatorZeroed(boolean zeroed);
	void regulatorGoUp(int step);
	void regulatorGoDown(int step);
	boolean canRegulatorGoDown();
}
