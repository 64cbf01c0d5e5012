package net.garvomex.helpers;

public class GeomHelper {
	/**
	 * Foot of the perpendicular from (px, pz) to the line z - z0 = k * (x - x0), as {x, z}.
	 */
	public static float[] projectD2L(float x0, float z0, float k, float px, float pz) {
		float t = ((px - x0) + k * (pz - z0)) / (1 + k * k);
		return new float[] { x0 + t, z0 + k * t };
	}
}
