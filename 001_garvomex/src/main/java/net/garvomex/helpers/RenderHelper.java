/*
 * Renders an OBJ model into an already started tessellator, turned about Y by rotY, with a zero
 * offset.
 */
package net.garvomex.helpers;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraftforge.client.model.obj.WavefrontObject;

public class RenderHelper {
	/** Same as RenderHelperRoW.renderRT with no offset. */
	public static void renderWithIconAndRotation(WavefrontObject model, float rotY, IIcon icon, Tessellator t) {
		RenderHelperRoW.renderRT(model, rotY, 0, 0, 0, icon, t);
	}
}
