// Stand-in for Forge's ModelFormatException.
package net.minecraftforge.client.model;

public class ModelFormatException extends RuntimeException {
	public ModelFormatException(String message) {
		super(message);
	}
}
