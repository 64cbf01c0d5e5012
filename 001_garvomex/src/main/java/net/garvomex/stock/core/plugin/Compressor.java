package net.garvomex.stock.core.plugin;

/**
 * Air compressor: runs while triggered and powered, up to getPressureCap(); brake releases bleed
 * the pressure.
 */
public interface Compressor {
	float getPressure();
	void setPressure(float pressure);
	boolean getTriggered();
	void setTriggered(boolean triggered);
	void bleed(float amount);
	float getPressureCap();
	void runCompressor(boolean powered, float rate);
}
